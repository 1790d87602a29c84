/*
 * Read-only holder for a university's detail text fields: id, supervising body, province, student
 * count, type, city, two image values and an introduction. Only getters exist and nothing in the
 * class assigns the fields, so each value is filled from outside or stays null.
 */
package com.prinetra.university.hp.univ.bean;

import java.io.Serializable;

/**
 * 院校详情
 */
public class UnivDetail implements Serializable{

	private static final long serialVersionUID = 1L;
	// id
	private String cid;
	//主管部
	private String bsd;
	//省市
	private String ssd;
	//学生数
	private String students;
	//院校类型
	private String schooltype;
	//所在城市
	private String city;
	private String cjsj;
	//图片
	private String img;
	//简介
	private String intr;
	//图片
	private String tupian;

	public String getBsd() {
		return bsd;
	}

	public String getCid() {
		return cid;
	}

	public String getCity() {
		return city;
	}

	public String getCjsj() {
		return cjsj;
	}

	public String getImg() {
		return img;
	}

	public String getIntr() {
		return intr;
	}

	public String getSchooltype() {
		return schooltype;
	}

	public String getSsd() {
		return ssd;
	}

	public String getStudents() {
		return students;
	}

	/**
	 * Kept separately from img even though both are labelled as images; the two are never derived
	 * from each other.
	 */
	public String getTupian() {
		return tupian;
	}
}
