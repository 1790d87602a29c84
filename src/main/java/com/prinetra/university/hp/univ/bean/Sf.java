/*
 * Read-only holder for a named entry with an id, a flag, an introduction, a portrait value and
 * job-related text fields. Only getters exist and nothing in the class assigns the fields, so each
 * value comes from outside or stays null.
 */
package com.prinetra.university.hp.univ.bean;

import java.io.Serializable;

/**
 * 质性的优势或劣势(sf)
 */
public class Sf implements Serializable {

	private static final long serialVersionUID = 1L;

	// id
	private String id;

	// 质性的优势或劣势名称
	private String name;

	// 属性
	private String nflag;

	// 介绍
	private String intr;

	private String portrait;

	// 工作
	private String gname;

	// 学历
	private String xueli;

	// 职位
	private String zhiwei;

	// 总额
	private String zonge;

	public String getId() {
		return id;
	}

	public String getIntr() {
		return intr;
	}

	public String getName() {
		return name;
	}

	public String getNflag() {
		return nflag;
	}

	public String getPortrait() {
		return portrait;
	}

	public String getGname() {
		return gname;
	}

	public String getXueli() {
		return xueli;
	}

	public String getZhiwei() {
		return zhiwei;
	}

	public String getZonge() {
		return zonge;
	}

}
