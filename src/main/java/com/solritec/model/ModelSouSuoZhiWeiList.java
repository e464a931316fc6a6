/*
 * Holds a list of job entries with id, company_uid, jobs_name, district, companyname, addtime,
 * education, experience, compay_type and contents, all empty strings by default. jobs_list starts
 * as an empty ArrayList, so iterating it needs no null check unless null is later assigned.
 */
package com.solritec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * personal.php jobs_search / jobs_recent reply.
 */
public class ModelSouSuoZhiWeiList {
	private List<ModelXueLiListSon> jobs_list = new ArrayList<ModelXueLiListSon>();

	public List<ModelXueLiListSon> getJobs_list() {
		return jobs_list;
	}

	public static class ModelXueLiListSon {
		private String id = "";
		private String company_uid = "";
		private String jobs_name = "";
		private String district = "";
		private String companyname = "";
		private String addtime = "";
		private String education = "";
		private String experience = "";
		/**
		 * The getter getCompay_type follows this field name exactly, so renaming one means
		 * renaming the other.
		 */
		private String compay_type = "";
		private String contents = "";

		public String getId() {
			return id;
		}

		public String getCompany_uid() {
			return company_uid;
		}

		public String getJobs_name() {
			return jobs_name;
		}

		public String getDistrict() {
			return district;
		}

		public String getCompanyname() {
			return companyname;
		}

		public String getAddtime() {
			return addtime;
		}

		public String getEducation() {
			return education;
		}

		public String getExperience() {
			return experience;
		}

		public String getCompay_type() {
			return compay_type;
		}

		public String getContents() {
			return contents;
		}
	}
}
