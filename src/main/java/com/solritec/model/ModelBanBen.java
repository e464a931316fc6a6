/*
 * Holds two strings, app_vesion and url, both null until filled.
 */
package com.solritec.model;

/**
 * 版本信息 (index.php act=get_app_version)
 */
public class ModelBanBen {
	private String app_vesion;
	private String url;

	public String getApp_vesion() {
		return app_vesion;
	}

	public String getUrl() {
		return url;
	}
}
