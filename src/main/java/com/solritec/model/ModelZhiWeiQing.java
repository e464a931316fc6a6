/*
 * Holds one job's details as sixteen strings, all empty by default and read through getters only:
 * the job and company names, display values with _cn suffixes, amount, refreshtime, contents and
 * contact fields. Because every value is text, amount and refreshtime need parsing before any
 * arithmetic or date handling.
 */
package com.solritec.model;

/**
 * index.php jobs_show reply: one job.
 */
public class ModelZhiWeiQing {
	private String jobs_name = "";
	private String companyname = "";
	private String wage_cn = "";
	private String district_cn = "";
	private String nature_cn = "";
	private String sex_cn = "";
	private String amount = "";
	private String education_cn = "";
	private String experience_cn = "";
	private String category_cn = "";
	private String refreshtime = "";
	private String contents = "";
	/**
	 * These contact fields match part of ModelXianShiLianXiFangShi, without qq and mobile; the two
	 * classes share no code, so a change to one does not reach the other.
	 */
	private String contact = "";
	private String telephone = "";
	private String email = "";
	private String address = "";

	public String getJobs_name() {
		return jobs_name;
	}

	public String getCompanyname() {
		return companyname;
	}

	public String getWage_cn() {
		return wage_cn;
	}

	public String getDistrict_cn() {
		return district_cn;
	}

	public String getNature_cn() {
		return nature_cn;
	}

	public String getSex_cn() {
		return sex_cn;
	}

	public String getAmount() {
		return amount;
	}

	public String getEducation_cn() {
		return education_cn;
	}

	public String getExperience_cn() {
		return experience_cn;
	}

	public String getCategory_cn() {
		return category_cn;
	}

	public String getRefreshtime() {
		return refreshtime;
	}

	public String getContents() {
		return contents;
	}

	public String getContact() {
		return contact;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}
}
