/*
 * Holds one resume's basic details as strings, all defaulting to empty and read through getters
 * only. Education and experience each come in two forms, a plain value and an _id value, kept in
 * separate fields.
 */
package com.solritec.model;

/**
 * 简历基本信息
 */
public class ModelJiBen {
	private String fullname = "";
	private String identity = "";
	private String telephone = "";
	private String email = "";
	private String address = "";
	private String sex = "";
	private String birthdate = "";
	private String marriage = "";
	private String education = "";
	private String experience = "";
	/**
	 * The _id forms are independent fields; nothing in this class keeps them in step with
	 * education and experience.
	 */
	private String education_id = "";
	private String experience_id = "";

	public String getFullname() {
		return fullname;
	}

	public String getIdentity() {
		return identity;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}

	public String getSex() {
		return sex;
	}

	public String getBirthdate() {
		return birthdate;
	}

	public String getMarriage() {
		return marriage;
	}

	public String getEducation() {
		return education;
	}

	public String getExperience() {
		return experience;
	}

	public String getEducation_id() {
		return education_id;
	}

	public String getExperience_id() {
		return experience_id;
	}
}
