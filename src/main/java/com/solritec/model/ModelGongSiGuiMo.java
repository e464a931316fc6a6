/*
 * Holds a reply list of id and name pairs; each entry's strings start empty, but the list stays
 * null until assigned.
 */
package com.solritec.model;

import java.util.List;

/**
 * 公司规模列表 (get_scale_list)
 */
public class ModelGongSiGuiMo {
	private List<ModelXueLiListSon> scale_list;

	public List<ModelXueLiListSon> getScale_list() {
		return scale_list;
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
