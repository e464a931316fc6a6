/*
 * Holds a job's requirements: category, experience, wage and education as _cn strings, plus
 * contents and a tag list of ModelTag entries. subclass, education, experience and wage are kept
 * as separate plain fields, and nothing ties them to the _cn ones.
 */
package com.solritec.model;

import java.util.List;

/**
 * 职位要求 (company.php intention_request)
 */
public class ModelXianShiZhiWei {
	private String category_cn = "";
	private String experience_cn = "";
	private String wage_cn = "";
	private String education_cn = "";
	private String contents = "";
	/**
	 * Unlike the strings, tag has no initializer and reads as null until set.
	 */
	private List<ModelTag> tag;
	private String subclass = "";
	private String education = "";
	private String experience = "";
	private String wage = "";

	public String getCategory_cn() {
		return category_cn;
	}

	public String getExperience_cn() {
		return experience_cn;
	}

	public String getWage_cn() {
		return wage_cn;
	}

	public String getEducation_cn() {
		return education_cn;
	}

	public String getContents() {
		return contents;
	}

	public List<ModelTag> getTag() {
		return tag;
	}

	public String getSubclass() {
		return subclass;
	}

	public String getEducation() {
		return education;
	}

	public String getExperience() {
		return experience;
	}

	public String getWage() {
		return wage;
	}

	public static class ModelTag {
		private String tag_value = "";

		public String getTag_value() {
			return tag_value;
		}
	}
}
