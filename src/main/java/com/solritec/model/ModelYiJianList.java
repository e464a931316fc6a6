/*
 * Holds feedback entries, each an id and a feedback string defaulting to empty; the outer list is
 * null until set.
 */
package com.solritec.model;

import java.util.List;

/**
 * 意见反馈列表 (get_feedback_list)
 */
public class ModelYiJianList {
	private List<ModelXueLiListSon> feedback;

	public List<ModelXueLiListSon> getFeedback() {
		return feedback;
	}

	public static class ModelXueLiListSon {
		private String id = "";
		private String feedback = "";

		public String getId() {
			return id;
		}

		public String getFeedback() {
			return feedback;
		}
	}
}
