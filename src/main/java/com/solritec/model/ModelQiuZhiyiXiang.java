/*
 * Holds a job intention as three values, district, trade and intention_jobs, each with an _id
 * partner field; all six default to empty strings and are read through getters only.
 */
package com.solritec.model;

/**
 * 求职意向
 */
public class ModelQiuZhiyiXiang {
	private String district = "";
	private String trade = "";
	private String intention_jobs = "";
	private String district_id = "";
	private String trade_id = "";
	private String intention_jobs_id = "";

	public String getDistrict() {
		return district;
	}

	public String getTrade() {
		return trade;
	}

	public String getIntention_jobs() {
		return intention_jobs;
	}

	public String getDistrict_id() {
		return district_id;
	}

	public String getTrade_id() {
		return trade_id;
	}

	public String getIntention_jobs_id() {
		return intention_jobs_id;
	}
}
