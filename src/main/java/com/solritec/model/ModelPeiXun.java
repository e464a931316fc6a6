/*
 * Wraps train_list, whose entries each carry an id and a title as strings; the list is null until
 * assigned.
 */
package com.solritec.model;

import java.util.List;

/**
 * 培训列表 (get_train_list)
 */
public class ModelPeiXun {
	private List<ModelJobs> train_list;

	public List<ModelJobs> getTrain_list() {
		return train_list;
	}

	public static class ModelJobs {
		private String id = "";
		private String title = "";

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}
	}
}
