/*
 * Holds three strings that are set through setters and are all null until their setters are
 * called.
 */
package com.solritec.model;

/**
 * 选择结果：名称、编号、上级编号
 */
public class ModelData {
	private String data;
	private String code;
	private String code_big;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getCode_big() {
		return code_big;
	}

	public void setCode_big(String code_big) {
		this.code_big = code_big;
	}
}
