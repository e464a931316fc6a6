/*
 * Holds district entries, and AdaAddressList shows each entry's categoryname. The list has no
 * default and is null until assigned, while the entry fields start as "".
 */
package com.solritec.model;

import java.util.List;

/**
 * 地区列表 (get_district_list)
 */
public class ModelDiQu {
	private List<ModelXueLiListSon> district_list;

	public List<ModelXueLiListSon> getDistrict_list() {
		return district_list;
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
