/*
 * Holds a company's job entries, each with an id, name, district, amount and refresh time as
 * strings. Unlike most list models here, company_jobs starts as an empty ArrayList, so a caller
 * can iterate it without a null check unless null is later assigned.
 */
package com.solritec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * index.php get_company_jobs reply.
 */
public class ModelGongSiZhiWei {
	private List<ModelZhiWeiListSon> company_jobs = new ArrayList<ModelZhiWeiListSon>();

	public List<ModelZhiWeiListSon> getCompany_jobs() {
		return company_jobs;
	}

	public static class ModelZhiWeiListSon {
		private String id = "";
		private String jobs_name = "";
		private String district = "";
		private String amount = "";
		private String refreshtime = "";

		public String getId() {
			return id;
		}

		public String getJobs_name() {
			return jobs_name;
		}

		public String getDistrict() {
			return district;
		}

		public String getAmount() {
			return amount;
		}

		public String getRefreshtime() {
			return refreshtime;
		}
	}
}
