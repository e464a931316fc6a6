/*
 * Holds a company account summary: avatars, points, jobs and four count_ values. The counts are
 * strings, not numbers, so any arithmetic or comparison needs parsing first, and the empty default
 * would be rejected by Integer.parseInt.
 */
package com.solritec.model;

/**
 * 企业中心 (company.php user_profile)
 */
public class ModelQiYeZhongXin {
	private String avatars = "";
	private String points = "";
	private String jobs = "";
	private String count_down_resume = "";
	private String count_jobs_apply = "";
	private String count_interview = "";
	private String count_favorites = "";

	public String getAvatars() {
		return avatars;
	}

	public String getPoints() {
		return points;
	}

	public String getJobs() {
		return jobs;
	}

	public String getCount_down_resume() {
		return count_down_resume;
	}

	public String getCount_jobs_apply() {
		return count_jobs_apply;
	}

	public String getCount_interview() {
		return count_interview;
	}

	public String getCount_favorites() {
		return count_favorites;
	}
}
