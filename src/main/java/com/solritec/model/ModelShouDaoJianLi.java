/*
 * Holds job application entries: resume id and name, sex, job name, experience, education and
 * apply_addtime. Neither jobs_apply nor the entry fields have initializers, so a caller gets null,
 * not an empty string or list, for anything never set.
 */
package com.solritec.model;

import java.util.List;

/**
 * 我收到的简历
 */
public class ModelShouDaoJianLi {
	private List<ModelXueLiListSon> jobs_apply;
	public List<ModelXueLiListSon> getJobs_apply() {
		return jobs_apply;
	}

	public static class ModelXueLiListSon {
		private String resume_id;
		private String resume_name;
		private String sex;
		private String jobs_name;
		private String experience;
		private String education;
		private String apply_addtime;
		public String getResume_id() {
			return resume_id;
		}
		public String getResume_name() {
			return resume_name;
		}
		public String getSex() {
			return sex;
		}
		public String getJobs_name() {
			return jobs_name;
		}
		public String getExperience() {
			return experience;
		}
		public String getEducation() {
			return education;
		}
		public String getApply_addtime() {
			return apply_addtime;
		}
	}
}
