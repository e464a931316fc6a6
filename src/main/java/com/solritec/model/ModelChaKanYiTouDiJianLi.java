/*
 * Holds a list of applications, each with did, company_name, jobs_name, resume_name,
 * personal_look, notes and company_uid as strings.
 */
package com.solritec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * personal.php apply_jobs reply: the user's applications.
 */
public class ModelChaKanYiTouDiJianLi {
	/**
	 * The list starts empty and every entry field starts as "", so readers get empty values rather
	 * than null unless null is assigned.
	 */
	private List<ModelApply> apply_jobs = new ArrayList<ModelApply>();

	public List<ModelApply> getApply_jobs() {
		return apply_jobs;
	}

	public static class ModelApply {
		private String did = "";
		private String company_name = "";
		private String jobs_name = "";
		private String resume_name = "";
		private String personal_look = "";
		private String notes = "";
		private String company_uid = "";

		public String getDid() {
			return did;
		}

		public String getCompany_name() {
			return company_name;
		}

		public String getJobs_name() {
			return jobs_name;
		}

		public String getResume_name() {
			return resume_name;
		}

		public String getPersonal_look() {
			return personal_look;
		}

		public String getNotes() {
			return notes;
		}

		public String getCompany_uid() {
			return company_uid;
		}
	}
}
