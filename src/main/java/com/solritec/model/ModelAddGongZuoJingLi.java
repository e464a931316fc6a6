/*
 * Holds a list of work-history entries, each with id, start, endtime, companyname, jobs and
 * achievements as strings that start as "".
 */
package com.solritec.model;

import java.io.Serializable;
import java.util.List;

/**
 * 工作经历列表
 */
public class ModelAddGongZuoJingLi {
	/**
	 * It has no initializer, so getWork returns null until the list is filled.
	 */
	private List<ModelWork> work;

	public List<ModelWork> getWork() {
		return work;
	}

	/**
	 * Entries are Serializable, so a single one can travel in an Intent; the outer class is not.
	 */
	public static class ModelWork implements Serializable {
		private static final long serialVersionUID = 1L;
		private String id = "";
		private String start = "";
		private String endtime = "";
		private String companyname = "";
		private String jobs = "";
		private String achievements = "";

		public String getId() {
			return id;
		}

		public String getStart() {
			return start;
		}

		public String getEndtime() {
			return endtime;
		}

		public String getCompanyname() {
			return companyname;
		}

		public String getJobs() {
			return jobs;
		}

		public String getAchievements() {
			return achievements;
		}
	}
}
