package com.solritec.model;

/**
 * 求职意向
 */
public class ModelQiuZhiyiXiang {
	private String district = "";
	private String trade = "";
	private String intention_jobs = "";

	public String getDistrict() {
		return district;
	}

	public String getTrade() {
		return trade;
	}

	public String getIntention_jobs() {
		return intention_jobs;
	}
}
