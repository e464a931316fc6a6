/*
 * Wraps the jobs list; each entry holds an id and a jobs_name, entries default to empty strings
 * and the list defaults to null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 公司职位列表 (manage_jobs)
 */
public class ModelJobsList {
	private List<ModelXueLiListSon> jobs;

	public List<ModelXueLiListSon> getJobs() {
		return jobs;
	}

	public static class ModelXueLiListSon {
		private String id = "";
		private String jobs_name = "";

		public String getId() {
			return id;
		}

		public String getJobs_name() {
			return jobs_name;
		}
	}
}
