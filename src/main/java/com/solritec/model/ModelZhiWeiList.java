/*
 * Holds intension_list, whose entries carry an id and a categoryname as empty-default strings; the
 * list is null until assigned.
 */
package com.solritec.model;

import java.util.List;

/**
 * 职位类别列表 (get_intention_jobs_list)
 */
public class ModelZhiWeiList {
	private List<ModelXueLiListSon> intension_list;

	public List<ModelXueLiListSon> getIntension_list() {
		return intension_list;
	}

	public static class ModelXueLiListSon {
		private String id = "";
		private String categoryname = "";

		public String getId() {
			return id;
		}

		public String getCategoryname() {
			return categoryname;
		}
	}
}
