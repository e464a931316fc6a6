/*
 * Holds the trade list of c_id/c_name entries, with empty-string defaults in each entry and a null
 * default for the list.
 */
package com.solritec.model;

import java.util.List;

/**
 * 行业列表 (get_trade_list)
 */
public class ModelHangYeList {
	private List<ModelXueLiListSon> trade;

	public List<ModelXueLiListSon> getTrade() {
		return trade;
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
