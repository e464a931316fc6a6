/*
 * Wraps the experience list of c_id/c_name entries. Its nested ModelXueLiListSon is a class of its
 * own, distinct from the same-named nested classes in the other models.
 */
package com.solritec.model;

import java.util.List;

/**
 * 工作经验列表 (get_experience_list)
 */
public class ModelGongZuoJinYanList {
	private List<ModelXueLiListSon> experience;

	public List<ModelXueLiListSon> getExperience() {
		return experience;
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
