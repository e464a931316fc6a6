/*
 * Holds a company's profile text fields, each starting as "", and a nested Position.
 */
package com.solritec.model;

/**
 * index.php company_profile reply: one company's public page.
 */
public class ModelGongSiDetail {
	private String companyname = "";
	private String nature_cn = "";
	private String scale_cn = "";
	private String trade_cn = "";
	private String street_cn = "";
	private String contents = "";
	private String contact = "";
	private String email = "";
	private String mobile = "";
	private String address = "";
	/**
	 * Created up front, so getPosition() returns an object even when no position was filled in,
	 * unless null is assigned.
	 */
	private Position position = new Position();

	public String getCompanyname() {
		return companyname;
	}

	public String getNature_cn() {
		return nature_cn;
	}

	public String getScale_cn() {
		return scale_cn;
	}

	public String getTrade_cn() {
		return trade_cn;
	}

	public String getStreet_cn() {
		return street_cn;
	}

	public String getContents() {
		return contents;
	}

	public String getContact() {
		return contact;
	}

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getAddress() {
		return address;
	}

	public Position getPosition() {
		return position;
	}

	/** Map position of the company: longitude and latitude, "" when unknown. */
	public static class Position {
		/**
		 * Stored as text; "" is not a number, so code that parses these with Double.parseDouble
		 * has to check for "" first.
		 */
		private String lng = "";
		private String lat = "";

		public String getLng() {
			return lng;
		}

		public String getLat() {
			return lat;
		}
	}
}
