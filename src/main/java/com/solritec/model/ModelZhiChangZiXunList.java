/*
 * Holds news_list entries of id and title, both empty strings by default; news_list stays null
 * until assigned.
 */
package com.solritec.model;

import java.util.List;

/**
 * 职场资讯列表 (get_news_list)
 */
public class ModelZhiChangZiXunList {
	private List<ModelXueLiListSon> news_list;

	public List<ModelXueLiListSon> getNews_list() {
		return news_list;
	}

	public static class ModelXueLiListSon {
		private String id = "";
		private String title = "";

		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}
	}
}
