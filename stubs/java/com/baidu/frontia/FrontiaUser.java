// Stand-in for Baidu Frontia's FrontiaUser (com.baidu.frontia): a signed-in social account.
package com.baidu.frontia;

public class FrontiaUser {

	private String id;
	private String accessToken;
	private long expiresIn;

	public FrontiaUser(String id, String accessToken, long expiresIn) {
		this.id = id;
		this.accessToken = accessToken;
		this.expiresIn = expiresIn;
	}

	public String getId() {
		return id;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public long getExpiresIn() {
		return expiresIn;
	}
}
