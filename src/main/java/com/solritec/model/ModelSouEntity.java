/*
 * Carries search criteria as ten nullable strings, each with a getter and setter; a caller sets
 * only the fields it needs and leaves the rest null. It implements Serializable with a fixed
 * serialVersionUID, so it can travel in an Intent extra or a Bundle.
 */
package com.solritec.model;

import java.io.Serializable;

/**
 * 简历搜索条件
 */
public class ModelSouEntity implements Serializable {
	/**
	 * Kept at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private String key;
	private String district;
	/**
	 * sdistrict is a field of its own beside district; setting one does not touch the other.
	 */
	private String sdistrict;
	private String category;
	private String subclass;
	private String experience;
	private String refreshtime;
	private String sex;
	private String marriage;
	private String education;
	public String getKey() {
		return key;
	}
	public void setKey(String key) {
		this.key = key;
	}
	public String getDistrict() {
		return district;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public String getSdistrict() {
		return sdistrict;
	}
	public void setSdistrict(String sdistrict) {
		this.sdistrict = sdistrict;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getSubclass() {
		return subclass;
	}
	public void setSubclass(String subclass) {
		this.subclass = subclass;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getRefreshtime() {
		return refreshtime;
	}
	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getMarriage() {
		return marriage;
	}
	public void setMarriage(String marriage) {
		this.marriage = marriage;
	}
	public String getEducation() {
		return education;
	}
	public void setEducation(String education) {
		this.education = education;
	}
}
