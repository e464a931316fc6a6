/*
 * Holds eight strings for a job's basic details, each starting as "". There are no setters, so the
 * values have to be written into the fields directly, such as by a JSON reader.
 */
package com.solritec.model;

/**
 * 职位基本信息 (company.php addjobs_basic)
 */
public class ModelFaBuZhiWei {
	private String sex_cn = "";
	private String district_cn = "";
	private String nature_cn = "";
	private String jobs_name = "";
	private String amount = "";
	private String sex = "";
	private String sdistrict = "";
	private String nature = "";

	public String getSex_cn() {
		return sex_cn;
	}

	public String getDistrict_cn() {
		return district_cn;
	}

	public String getNature_cn() {
		return nature_cn;
	}

	public String getJobs_name() {
		return jobs_name;
	}

	public String getAmount() {
		return amount;
	}

	public String getSex() {
		return sex;
	}

	public String getSdistrict() {
		return sdistrict;
	}

	public String getNature() {
		return nature;
	}
}
