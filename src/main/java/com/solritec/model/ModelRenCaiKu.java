/*
 * Holds favorites entries, each with did, resume_id, fullname, intention_jobs and addtime. No
 * field has an initializer, so the list and every entry value read as null until set.
 */
package com.solritec.model;

import java.util.List;

/**
 * 我的人才库
 */
public class ModelRenCaiKu {
	private List<ModelXueLiListSon> favorites;
	public List<ModelXueLiListSon> getFavorites() {
		return favorites;
	}

	public static class ModelXueLiListSon {
		private String did;
		private String resume_id;
		private String fullname;
		private String intention_jobs;
		private String addtime;
		public String getDid() {
			return did;
		}
		public String getResume_id() {
			return resume_id;
		}
		public String getFullname() {
			return fullname;
		}
		public String getIntention_jobs() {
			return intention_jobs;
		}
		public String getAddtime() {
			return addtime;
		}
	}
}
