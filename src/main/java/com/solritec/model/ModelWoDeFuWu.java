/*
 * Holds one user's package (我的套餐) as a serializable bean: a validity period given by start and end
 * time strings, and string counts for ordinary job posts, ordinary and senior resume downloads,
 * ordinary interview invitations and the talent pool. Every field starts as "" rather than null,
 * so one never set still reads as empty.
 */
package com.solritec.model;

import java.io.Serializable;

/**
 * 我的套餐
 */
public class ModelWoDeFuWu implements Serializable {
	/**
	 * Explicit serialization version; without it Java derives one from the class members, so any
	 * member change would reject earlier serialized copies.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 0 and has no meaning inside this class; the getter and setter only pass it
	 * through.
	 */
	private int flag=0;//判断可能用的常量

	
	/**
	 * Both bounds are plain strings, so no date format or start-before-end order is checked here.
	 */
	private String starttime="";//套餐有限期的开始时间
	private String endtime="";//套餐有限期的结束时间
	
	/**
	 * The quota fields are strings, so callers must parse them before arithmetic; the default ""
	 * is not a number and would make Integer.parseInt throw.
	 */
	private String jobs_ordinary="";//发布普通招聘次数
    private String download_resume_ordinary ="";//普通简历下载
    private String download_resume_senior ="";//高级简历下载
    private String interview_ordinary ="";//普通邀请面试
    private String talent_pool ="";//面试邀请池
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getStarttime() {
		return starttime;
	}
	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}
	public String getEndtime() {
		return endtime;
	}
	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
	public String getJobs_ordinary() {
		return jobs_ordinary;
	}
	public void setJobs_ordinary(String jobs_ordinary) {
		this.jobs_ordinary = jobs_ordinary;
	}
	public String getDownload_resume_ordinary() {
		return download_resume_ordinary;
	}
	public void setDownload_resume_ordinary(String download_resume_ordinary) {
		this.download_resume_ordinary = download_resume_ordinary;
	}
	public String getDownload_resume_senior() {
		return download_resume_senior;
	}
	public void setDownload_resume_senior(String download_resume_senior) {
		this.download_resume_senior = download_resume_senior;
	}
	public String getInterview_ordinary() {
		return interview_ordinary;
	}
	public void setInterview_ordinary(String interview_ordinary) {
		this.interview_ordinary = interview_ordinary;
	}
	public String getTalent_pool() {
		return talent_pool;
	}
	public void setTalent_pool(String talent_pool) {
		this.talent_pool = talent_pool;
	}
	
	
	
}
