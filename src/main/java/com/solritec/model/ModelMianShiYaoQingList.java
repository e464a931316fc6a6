/*
 * Holds interview entries with resume id and name, intention jobs, job name, personal_look and
 * notes. No entry field has an initializer, so each getter returns null until a value is set,
 * unlike the models that default to empty strings.
 */
package com.solritec.model;

import java.util.List;

/**
 * 我发起的面试邀请
 */
public class ModelMianShiYaoQingList {
	private List<ModelXueLiListSon> interview;
	public List<ModelXueLiListSon> getInterview() {
		return interview;
	}

	public static class ModelXueLiListSon {
		private String resume_id;
		private String resume_name;
		private String intention_jobs;
		private String jobs_name;
		private String personal_look;
		private String notes;
		public String getResume_id() {
			return resume_id;
		}
		public String getResume_name() {
			return resume_name;
		}
		public String getIntention_jobs() {
			return intention_jobs;
		}
		public String getJobs_name() {
			return jobs_name;
		}
		public String getPersonal_look() {
			return personal_look;
		}
		public String getNotes() {
			return notes;
		}
	}
}
