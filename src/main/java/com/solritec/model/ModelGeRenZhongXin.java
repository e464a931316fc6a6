/*
 * Holds six strings, all starting as "": the avatars value and five counters kept as text, so any
 * counter must be parsed before arithmetic.
 */
package com.solritec.model;

/**
 * personal.php user_profile reply.
 */
public class ModelGeRenZhongXin {
	private String avatars = "";
	private String count_resume = "";
	private String jobs_down = "";
	private String count_interview = "";
	private String jobs_apply = "";
	private String jobs_interest = "";

	public String getAvatars() {
		return avatars;
	}

	public String getCount_resume() {
		return count_resume;
	}

	public String getJobs_down() {
		return jobs_down;
	}

	public String getCount_interview() {
		return count_interview;
	}

	public String getJobs_apply() {
		return jobs_apply;
	}

	public String getJobs_interest() {
		return jobs_interest;
	}
}
