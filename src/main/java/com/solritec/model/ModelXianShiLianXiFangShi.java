/*
 * Holds contact details (contact, email, qq, telephone, mobile and address) as strings that start
 * empty and are read through getters only.
 */
package com.solritec.model;

/**
 * 职位联系方式 (company.php contact_way)
 */
public class ModelXianShiLianXiFangShi {
	private String contact = "";
	private String email = "";
	private String qq = "";
	private String telephone = "";
	private String mobile = "";
	private String address = "";

	public String getContact() {
		return contact;
	}

	public String getEmail() {
		return email;
	}

	public String getQq() {
		return qq;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddress() {
		return address;
	}
}
