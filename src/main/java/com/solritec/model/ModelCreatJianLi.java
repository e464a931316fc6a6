/*
 * Holds four int flags, one per resume section; each starts at 0, so a section that is never set
 * reads as not complete.
 */
package com.solritec.model;

/**
 * 简历各部分是否完整，1 为完整
 */
public class ModelCreatJianLi {
	private int resume_basic;
	private int intension_jobs;
	private int resume_work;
	private int resume_specialty;

	public int getResume_basic() {
		return resume_basic;
	}

	public int getIntension_jobs() {
		return intension_jobs;
	}

	public int getResume_work() {
		return resume_work;
	}

	public int getResume_specialty() {
		return resume_specialty;
	}
}
