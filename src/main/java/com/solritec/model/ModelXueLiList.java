/*
 * Holds the education list of c_id/c_name entries; entry strings start empty and the list starts
 * null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 学历列表 (get_education_list)
 */
public class ModelXueLiList {
	private List<ModelXueLiListSon> education;

	public List<ModelXueLiListSon> getEducation() {
		return education;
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
