/*
 * Holds a list of downloaded resumes, each with resume_id, fullname, sex_cn, intention_jobs,
 * experience_cn, education_cn and down_addtime.
 */
package com.solritec.model;

import java.util.List;

/**
 * 我下载的简历
 */
public class ModelChaKanXiaZaiJianLi {
	/**
	 * No field here has a default, so the list and every entry field are null until assigned.
	 */
	private List<ModelResumeList> resume_list;
	public List<ModelResumeList> getResume_list() {
		return resume_list;
	}

	public static class ModelResumeList {
		private String resume_id;
		private String fullname;
		private String sex_cn;
		private String intention_jobs;
		private String experience_cn;
		private String education_cn;
		private String down_addtime;
		public String getResume_id() {
			return resume_id;
		}
		public String getFullname() {
			return fullname;
		}
		public String getSex_cn() {
			return sex_cn;
		}
		public String getIntention_jobs() {
			return intention_jobs;
		}
		public String getExperience_cn() {
			return experience_cn;
		}
		public String getEducation_cn() {
			return education_cn;
		}
		public String getDown_addtime() {
			return down_addtime;
		}
	}
}
