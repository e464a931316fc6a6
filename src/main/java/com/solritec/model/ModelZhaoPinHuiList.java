/*
 * Holds jobfair_list, whose entries carry an id and a title as empty-default strings; the list
 * starts null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 招聘会列表 (get_jobfair_list)
 */
public class ModelZhaoPinHuiList {
	private List<ModelXueLiListSon> jobfair_list;

	public List<ModelXueLiListSon> getJobfair_list() {
		return jobfair_list;
	}

	public static class ModelXueLiListSon {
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
