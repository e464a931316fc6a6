/*
 * Holds interview invitations, each naming a company, a resume, notes and the company's uid, all
 * as strings defaulting to empty. The interview list starts as an empty ArrayList rather than
 * null.
 */
package com.solritec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * personal.php interview reply: invitations received.
 */
public class ModelMianShiYaoQing {
	private List<ModelXueLiListSon> interview = new ArrayList<ModelXueLiListSon>();

	public List<ModelXueLiListSon> getInterview() {
		return interview;
	}

	public static class ModelXueLiListSon {
		private String company_name = "";
		private String resume_name = "";
		private String notes = "";
		private String company_uid = "";

		public String getCompany_name() {
			return company_name;
		}

		public String getResume_name() {
			return resume_name;
		}

		public String getNotes() {
			return notes;
		}

		public String getCompany_uid() {
			return company_uid;
		}
	}
}
