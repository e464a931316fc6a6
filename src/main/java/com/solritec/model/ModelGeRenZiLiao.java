/*
 * Holds six contact strings with no defaults, so each getter returns null for a value that was
 * never filled.
 */
package com.solritec.model;

/**
 * 联系方式 (act=user_data)
 */
public class ModelGeRenZiLiao {
	private String phone;
	private String mobile;
	private String email;
	private String micro_mes;
	private String qq;
	private String addresses;

	public String getPhone() {
		return phone;
	}

	public String getMobile() {
		return mobile;
	}

	public String getEmail() {
		return email;
	}

	public String getMicro_mes() {
		return micro_mes;
	}

	public String getQq() {
		return qq;
	}

	public String getAddresses() {
		return addresses;
	}
}
