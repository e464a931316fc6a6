/*
 * Holds the favourites list. AdaZhiWeiShouCang shows jobs_name, companyname and addtime in each
 * row and passes jobs_id and company_uid to the job screen.
 */
package com.solritec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * personal.php favorites reply: the user's favourite jobs.
 */
public class ModelChaKanShouCangZhiWei {
	/**
	 * getFavorites returns an empty list rather than null unless null is assigned.
	 */
	private List<ModelApply> favorites = new ArrayList<ModelApply>();

	public List<ModelApply> getFavorites() {
		return favorites;
	}

	public static class ModelApply {
		private String did = "";
		private String jobs_id = "";
		private String jobs_name = "";
		private String companyname = "";
		private String company_uid = "";
		private String addtime = "";

		public String getDid() {
			return did;
		}

		public String getJobs_id() {
			return jobs_id;
		}

		public String getJobs_name() {
			return jobs_name;
		}

		public String getCompanyname() {
			return companyname;
		}

		public String getCompany_uid() {
			return company_uid;
		}

		public String getAddtime() {
			return addtime;
		}
	}
}
