package com.solritec.model;

/**
 * 发布职位 (company.php jobs_create): the new job's id, or with pid the sections' state
 */
public class ModelFaBuZhiWeiZhen {
	private int flag;
	private String id = "";
	private int basic;
	private int intention;
	private int contact;

	public int getFlag() {
		return flag;
	}

	public String getId() {
		return id;
	}

	public int getBasic() {
		return basic;
	}

	public int getIntention() {
		return intention;
	}

	public int getContact() {
		return contact;
	}
}
