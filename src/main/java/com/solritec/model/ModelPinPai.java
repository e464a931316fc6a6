/*
 * Holds a company list in which each entry has an id and a companyname, both empty by default; the
 * list starts null.
 */
package com.solritec.model;

import java.util.List;

/**
 * 品牌企业 (brand_company)
 */
public class ModelPinPai {
	private List<ModelXueLiListSon> company;

	public List<ModelXueLiListSon> getCompany() {
		return company;
	}

	public static class ModelXueLiListSon {
		private String id = "";
		private String companyname = "";

		public String getId() {
			return id;
		}

		public String getCompanyname() {
			return companyname;
		}
	}
}
