/*
 * Holds one specialty string, empty by default, read through a getter.
 */
package com.solritec.model;

/**
 * 自我介绍
 */
public class ModelXianShiJiNengTeChang {
	private String specialty = "";

	public String getSpecialty() {
		return specialty;
	}
}
