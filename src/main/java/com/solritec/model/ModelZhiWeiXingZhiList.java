/*
 * Holds the nature list of c_id/c_name entries; each entry starts with empty strings and the list
 * starts with null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 职位性质列表 (get_nature_list)
 */
public class ModelZhiWeiXingZhiList {
	private List<ModelXueLiListSon> nature;

	public List<ModelXueLiListSon> getNature() {
		return nature;
	}

	public static class ModelXueLiListSon {
		private String c_id = "";
		private String c_name = "";

		public String getC_id() {
			return c_id;
		}

		public String getC_name() {
			return c_name;
		}
	}
}
