/*
 * Carries a username and password between screens; the registration test reads it from the Intent
 * extra mModelUser. Both fields are null until set.
 */
package com.solritec.model;

import java.io.Serializable;

/**
 * 注册成功后带回登录页的用户名和密码
 */
public class ModelUser implements Serializable {
	private static final long serialVersionUID = 1L;
	private String username;
	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
