/*
 * Holds a company's profile as strings, all empty by default, exposed through getters only.
 * Nature, trade, scale and district appear twice, as _cn fields and as plain fields; the class
 * does nothing to keep the two forms in step, so code that changes one has to update the other
 * itself.
 */
package com.solritec.model;

/**
 * 企业资料 (company.php company_profile)
 */
public class ModelQiYeZiLiao {
	private String companyname = "";
	private String nature_cn = "";
	private String trade_cn = "";
	private String scale_cn = "";
	private String district_cn = "";
	private String street_cn = "";
	private String website = "";
	private String contents = "";
	private String contact = "";
	private String email = "";
	private String qq = "";
	private String telephone = "";
	private String mobile = "";
	private String address = "";
	/**
	 * These are the plain counterparts of the _cn fields above; district's counterpart is named
	 * sdistrict, and street_cn has no counterpart here.
	 */
	private String nature = "";
	private String trade = "";
	private String scale = "";
	private String sdistrict = "";

	public String getCompanyname() {
		return companyname;
	}

	public String getNature_cn() {
		return nature_cn;
	}

	public String getTrade_cn() {
		return trade_cn;
	}

	public String getScale_cn() {
		return scale_cn;
	}

	public String getDistrict_cn() {
		return district_cn;
	}

	public String getStreet_cn() {
		return street_cn;
	}

	public String getWebsite() {
		return website;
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

	public String getNature() {
		return nature;
	}

	public String getTrade() {
		return trade;
	}

	public String getScale() {
		return scale;
	}

	public String getSdistrict() {
		return sdistrict;
	}
}
