/*
 * Wraps one list of c_id/c_name entries that are read through getters only; entry strings default
 * to empty while company_type_list defaults to null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 公司性质列表 (get_company_type_list)
 */
public class ModelGongSiXingZhiList {
	private List<ModelXueLiListSon> company_type_list;

	public List<ModelXueLiListSon> getCompany_type_list() {
		return company_type_list;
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
