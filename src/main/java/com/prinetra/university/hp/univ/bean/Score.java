/*
 * Mutable holder for one score record, with a plain getter and setter for each field. Every value,
 * including the low, high and average figures, is kept as a string and defaults to null, so a
 * caller that compares or sorts must parse it and handle null. pici and pici3 are separate fields
 * with separate accessors.
 */
package com.prinetra.university.hp.univ.bean;

import java.io.Serializable;

/**
 * 分数
 */
public class Score implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tdscore;
	private String id;
	// 批次
	private String pici;
	// 批次
	private String pici3;
	// 年份
	private String year;
	// 类别
	private String type;
	// 经济类型
	private String xc;
	// 最低分数 = 最低位次
	private String difen;
	// 最高分数 = 最高位次
	private String gaofen;
	// 平均分数 = 平均位次
	private String pjfen;
	// 最底分数 = 最底位次
	private String zdwc;
	// 备注
	private String bz;

	public String getTdscore() {
		return tdscore;
	}

	public void setTdscore(String tdscore) {
		this.tdscore = tdscore;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getGaofen() {
		return gaofen;
	}

	public void setGaofen(String gaofen) {
		this.gaofen = gaofen;
	}

	/**
	 * Returns the raw text as stored, with no parsing or trimming; it is null unless a setter or
	 * deserialization filled it.
	 */
	public String getDifen() {
		return difen;
	}

	public void setDifen(String difen) {
		this.difen = difen;
	}

	public String getPjfen() {
		return pjfen;
	}

	public void setPjfen(String pjfen) {
		this.pjfen = pjfen;
	}

	public String getZdwc() {
		return zdwc;
	}

	public void setZdwc(String zdwc) {
		this.zdwc = zdwc;
	}

	public String getBz() {
		return bz;
	}

	public void setBz(String bz) {
		this.bz = bz;
	}

	public String getPici() {
		return pici;
	}

	public void setPici(String pici) {
		this.pici = pici;
	}

	
	/**
	 * Independent of getPici; the two batch fields are never synchronised.
	 */
	public String getPici3() {
		return pici3;
	}

	public void setPici3(String pici3) {
		this.pici3 = pici3;
	}

	public String getXc() {
		return xc;
	}

	public void setXc(String xc) {
		this.xc = xc;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

}
