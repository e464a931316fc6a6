/*
 * Holds resume_down entries, each with company name, resume name, down_addtime and company_uid as
 * strings that default to empty. The list is created empty at construction, so callers can iterate
 * it without a null check unless null is assigned.
 */
package com.solritec.model;

import java.util.ArrayList;
import java.util.List;

/**
 * personal.php resume_down reply: who downloaded the user's resumes.
 */
public class ModelWhoXiaZai {
	private List<ModelResumeDown> resume_down = new ArrayList<ModelResumeDown>();

	public List<ModelResumeDown> getResume_down() {
		return resume_down;
	}

	public static class ModelResumeDown {
		private String company_name = "";
		private String resume_name = "";
		private String down_addtime = "";
		private String company_uid = "";

		public String getCompany_name() {
			return company_name;
		}

		public String getResume_name() {
			return resume_name;
		}

		public String getDown_addtime() {
			return down_addtime;
		}

		public String getCompany_uid() {
			return company_uid;
		}
	}
}
