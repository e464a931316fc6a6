/*
 * Holds a creation reply: an int flag that defaults to 0, plus pid and title strings that start
 * empty.
 */
package com.solritec.model;

/**
 * 创建简历的返回
 */
public class ModelZhenCreatJianLi {
	private int flag;
	private String pid = "";
	private String title = "";

	public int getFlag() {
		return flag;
	}

	public String getPid() {
		return pid;
	}

	public String getTitle() {
		return title;
	}
}
