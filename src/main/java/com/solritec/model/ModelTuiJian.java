/*
 * Holds a company list whose entries carry company_id and companyname, both empty by default,
 * while the list itself starts null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 推荐企业 (recommend_company)
 */
public class ModelTuiJian {
	private List<ModelXueLiListSon> company;

	public List<ModelXueLiListSon> getCompany() {
		return company;
	}

	public static class ModelXueLiListSon {
		private String company_id = "";
		private String companyname = "";

		public String getCompany_id() {
			return company_id;
		}

		public String getCompanyname() {
			return companyname;
		}
	}
}
