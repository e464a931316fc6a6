/*
 * Carries one resume for preview as a serializable bean: personal data, contact details, intended
 * trade, job and district, a self-introduction and a list of work entries built from the inner
 * ModelWork. String fields start as "", but work stays null until setWork is called, so code that
 * iterates it must check first. ModelWork is a non-static inner class, so each entry holds a
 * reference to its enclosing resume.
 */
package com.solritec.model;

import java.io.Serializable;
import java.util.List;

/**
 * 简历的预览 个人预览和企业用户下载预览
 */
public class ModelYuLanJianLi implements Serializable {
	/**
	 * Explicit version so serialized resumes keep reading while the outer class members stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Starts at 0 and is not read anywhere in this class; its meaning is left to callers.
	 */
	private int flag=0;//判断可能用的常量

    private String fullname="";//姓名
    /**
     * sex and sex_cn (below) are separate fields; neither setter updates the other, so the two can
     * differ.
     */
    private String sex="";//性别
    /**
     * Numbers such as age, experience and click are held as strings in whatever form they were
     * set.
     */
    private String age="";//年龄
    private String marriage_cn="";//婚姻状况
    private String identity="";//身份
    private String education_cn="";//学历
    private String experience="";//工龄
    private String hostholdaddress="";//地址
    private String refreshtime="";//刷新时间
    private String click="";//浏览量
    /**
     * Only the string for the photo is held here, no image data.
     */
    private String photo_img="";//头像
    private String trade_cn="";//意向或当前行业
    private String intention_jobs="";//意向或当前职位
    private String district_cn="";//意向或当前地区
    private String telephone="";//意向或当前电话
    private String email="";//意向或当前邮箱
    private String specialty="";//简介
    private String sex_cn="";//性别
    /**
     * Null until setWork; the getter hands back this same list object, so changes made through it
     * show in this resume.
     */
    private List<ModelWork> work;//工作经验
	public int getFlag() {
		return flag;
	}
	public void setFlag(int flag) {
		this.flag = flag;
	}
	public String getFullname() {
		return fullname;
	}
	public void setFullname(String fullname) {
		this.fullname = fullname;
	}
	public String getSex() {
		return sex;
	}
	public void setSex(String sex) {
		this.sex = sex;
	}
	public String getAge() {
		return age;
	}
	public void setAge(String age) {
		this.age = age;
	}
	public String getMarriage_cn() {
		return marriage_cn;
	}
	public void setMarriage_cn(String marriage_cn) {
		this.marriage_cn = marriage_cn;
	}
	public String getIdentity() {
		return identity;
	}
	public void setIdentity(String identity) {
		this.identity = identity;
	}
	public String getEducation_cn() {
		return education_cn;
	}
	public void setEducation_cn(String education_cn) {
		this.education_cn = education_cn;
	}
	public String getExperience() {
		return experience;
	}
	public void setExperience(String experience) {
		this.experience = experience;
	}
	public String getHostholdaddress() {
		return hostholdaddress;
	}
	public void setHostholdaddress(String hostholdaddress) {
		this.hostholdaddress = hostholdaddress;
	}
	public String getRefreshtime() {
		return refreshtime;
	}
	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}
	public String getClick() {
		return click;
	}
	public void setClick(String click) {
		this.click = click;
	}
	
	public String getTrade_cn() {
		return trade_cn;
	}
	public void setTrade_cn(String trade_cn) {
		this.trade_cn = trade_cn;
	}
	public String getIntention_jobs() {
		return intention_jobs;
	}
	public void setIntention_jobs(String intention_jobs) {
		this.intention_jobs = intention_jobs;
	}
	public String getDistrict_cn() {
		return district_cn;
	}
	public void setDistrict_cn(String district_cn) {
		this.district_cn = district_cn;
	}
	public String getTelephone() {
		return telephone;
	}
	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public List<ModelWork> getWork() {
		return work;
	}
	public void setWork(List<ModelWork> work) {
		this.work = work;
	}
	public String getPhoto_img() {
		return photo_img;
	}
	public void setPhoto_img(String photo_img) {
		this.photo_img = photo_img;
	}
	public String getSpecialty() {
		return specialty;
	}
	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
	
	public String getSex_cn() {
		return sex_cn;
	}
	public void setSex_cn(String sex_cn) {
		this.sex_cn = sex_cn;
	}
	/**
	 * Non-static, so creating one needs an enclosing resume (outer.new ModelWork()), and
	 * serializing an entry also serializes that outer resume. It declares no serialVersionUID, so
	 * its version is derived from its members.
	 */
	public class ModelWork implements Serializable {

		/**
		 * start and endtime are free strings; no order between them is checked.
		 */
		private String start="";//开始时间
        private String endtime="";//结束时间
        private String companyname="";//公司名称
       
        private String jobs="";//公司职位
        /**
         * The title of this work entry, separate from the outer fullname, which holds the person's
         * name.
         */
        private String fullname="";//职位名称
        private String achievements="";//业绩
		public String getStart() {
			return start;
		}
		public void setStart(String start) {
			this.start = start;
		}
		public String getEndtime() {
			return endtime;
		}
		public void setEndtime(String endtime) {
			this.endtime = endtime;
		}
		public String getCompanyname() {
			return companyname;
		}
		public void setCompanyname(String companyname) {
			this.companyname = companyname;
		}
		public String getJobs() {
			return jobs;
		}
		public void setJobs(String jobs) {
			this.jobs = jobs;
		}
		public String getFullname() {
			return fullname;
		}
		public void setFullname(String fullname) {
			this.fullname = fullname;
		}
		public String getAchievements() {
			return achievements;
		}
		public void setAchievements(String achievements) {
			this.achievements = achievements;
		}
        
        
        
    }
	
	
	
}
