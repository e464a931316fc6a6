/*
 * Wraps a list of jobs, each only an id and a name as strings; the list is null until assigned.
 */
package com.solritec.model;

import java.util.List;

/**
 * 管理职位 (company.php manage_jobs)
 */
public class ModelGuanLiZhiWei {
	private List<ModelJobs> jobs;

	public List<ModelJobs> getJobs() {
		return jobs;
	}

	public static class ModelJobs {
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
