/*
 * Holds a list of resume entries whose id, title, name, add time, refresh time and
 * complete_percent are all strings, so a caller must parse any number, the completion percentage
 * included. Entry strings start empty; resume_list starts null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 管理简历列表
 */
public class ModelGuanLiJianLi {
	private List<ModelResume> resume_list;

	public List<ModelResume> getResume_list() {
		return resume_list;
	}

	public static class ModelResume {
		private String id = "";
		private String title = "";
		private String fullname = "";
		private String addtime = "";
		private String refreshtime = "";
		private String complete_percent = "";

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getFullname() {
			return fullname;
		}

		public String getAddtime() {
			return addtime;
		}

		public String getRefreshtime() {
			return refreshtime;
		}

		public String getComplete_percent() {
			return complete_percent;
		}
	}
}
