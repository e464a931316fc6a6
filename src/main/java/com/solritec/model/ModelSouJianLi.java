/*
 * Holds resume search results; each entry has pid, fullname, intention_jobs, experience, sex, age,
 * education, district and specialty. All are strings without initializers, so they, and
 * resume_list itself, read as null until set; age must be parsed before any comparison.
 */
package com.solritec.model;

import java.util.List;

/**
 * 搜索简历结果
 */
public class ModelSouJianLi {
	private List<ModelXueLiListSon> resume_list;
	public List<ModelXueLiListSon> getResume_list() {
		return resume_list;
	}

	public static class ModelXueLiListSon {
		private String pid;
		private String fullname;
		private String intention_jobs;
		private String experience;
		private String sex;
		private String age;
		private String education;
		private String district;
		private String specialty;
		public String getPid() {
			return pid;
		}
		public String getFullname() {
			return fullname;
		}
		public String getIntention_jobs() {
			return intention_jobs;
		}
		public String getExperience() {
			return experience;
		}
		public String getSex() {
			return sex;
		}
		public String getAge() {
			return age;
		}
		public String getEducation() {
			return education;
		}
		public String getDistrict() {
			return district;
		}
		public String getSpecialty() {
			return specialty;
		}
	}
}
