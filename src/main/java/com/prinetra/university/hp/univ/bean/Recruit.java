/*
 * Mutable holder for one recruitment entry about a major, with every value kept as a string.
 * Gson's SerializedName lets the major code come from either "major_code" or "majorCode" and the
 * fee from "major_money" or "money"; serialization writes the first name of each pair.
 */
package com.prinetra.university.hp.univ.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 招生信息
 */
public class Recruit implements Serializable {

	private static final long serialVersionUID = 1L;
	// 专业
	private String major;
	
	// 计划招收人数
	private String jhrs;
	
	// 类别
	private String type;
	
	// 批次
	private String pici;
	
	// 专业代码
	@SerializedName(value = "major_code", alternate = "majorCode")
	private String major_code;
	
	// 学费
	@SerializedName(value = "major_money", alternate = "money")
	private String major_money;
	
	// 学制
	private String xz;
	
	
	public String getMajor() {
		return major;
	}
	public void setMajor(String major) {
		this.major = major;
	}
	
	public String getJhrs() {
		return jhrs;
	}
	public void setJhrs(String jhrs) {
		this.jhrs = jhrs;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	
	public String getPici() {
		return pici;
	}
	public void setPici(String pici) {
		this.pici = pici;
	}
	
	
	/**
	 * Returns the code whichever of its two JSON names supplied it, or null if neither was
	 * present.
	 */
	public String getMajor_code() {
		return major_code;
	}
	public void setMajor_code(String major_code) {
		this.major_code = major_code;
	}
	
	/**
	 * Holds the fee from "major_money" or "money"; when a JSON object has both names, Gson keeps
	 * the value that appears last.
	 */
	public String getMajor_money() {
		return major_money;
	}
	public void setMajor_money(String major_money) {
		this.major_money = major_money;
	}
	
	
	public String getXz() {
		return xz;
	}
	public void setXz(String xz) {
		this.xz = xz;
	}
}
