/*
 * Carries thirteen string search filters from one screen to another as a Serializable Intent
 * extra. Each starts as "", so an unset filter reads as an empty string rather than null.
 */
package com.solritec.entity;

import java.io.Serializable;

/**
 * Job search filters, passed to the results screen in an Intent.
 */
public class EntityZhiWeiSouSuo implements Serializable {
	/**
	 * A fixed version id keeps the serialized form readable across builds as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String key = "";
	private String district = "";
	private String sdistrict = "";
	private String trade = "";
	private String category = "";
	private String subclass = "";
	private String settr = "";
	private String emergency = "";
	private String education = "";
	private String wage = "";
	private String scale = "";
	private String compay_type = "";
	private String nature = "";

	public String getKey() {
		return key;
	}

	/**
	 * Setters store the value as given, so passing null replaces the "" default with null.
	 */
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

	public String getTrade() {
		return trade;
	}

	public void setTrade(String trade) {
		this.trade = trade;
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

	public String getSettr() {
		return settr;
	}

	public void setSettr(String settr) {
		this.settr = settr;
	}

	public String getEmergency() {
		return emergency;
	}

	public void setEmergency(String emergency) {
		this.emergency = emergency;
	}

	public String getEducation() {
		return education;
	}

	public void setEducation(String education) {
		this.education = education;
	}

	public String getWage() {
		return wage;
	}

	public void setWage(String wage) {
		this.wage = wage;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getCompay_type() {
		return compay_type;
	}

	public void setCompay_type(String compay_type) {
		this.compay_type = compay_type;
	}

	public String getNature() {
		return nature;
	}

	public void setNature(String nature) {
		this.nature = nature;
	}
}
