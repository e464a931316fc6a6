/*
 * Holds one reply list of c_id/c_name entries; entry fields start empty, wage_list is null until
 * filled, and no setters are exposed for either.
 */
package com.solritec.model;

import java.util.List;

/**
 * 工资范围列表 (get_wage_list)
 */
public class ModelGongZiFanWeiList {
	private List<ModelXueLiListSon> wage_list;

	public List<ModelXueLiListSon> getWage_list() {
		return wage_list;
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
