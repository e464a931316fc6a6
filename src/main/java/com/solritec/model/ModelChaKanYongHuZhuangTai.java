/*
 * Holds a single status string, null until assigned.
 */
package com.solritec.model;

/**
 * 账户状态 (personal.php act=user_status)
 */
public class ModelChaKanYongHuZhuangTai {
	private String status;

	public String getStatus() {
		return status;
	}
}
