/*
 * Holds one major's row of recruit-plan or score data as strings, with no parsing or checks.
 * CommonRecruitFragment binds a list of these as its main rows, and CommonEnrollFragment binds
 * them as the nested rows inside each CommonMajorScoreBean group.
 */
package com.prinetra.university.component_univ.bean;

public class CommonRecruitBean {

	/**
	 * CommonRecruitFragment calls equals on this value to group neighbouring rows, so rows shown
	 * there need it non-null, and rows of one college must sit next to each other to form one
	 * group.
	 */
	private String college_code;
	private String major_name;
	private String major_code;
	private String major_mark;
	private String jhrs;
	private String major_year;
	private String major_money;
	private String score;
	private String zdwc;
	private String avg_score;
	private String avg_zdwc;

	public String getCollege_code() {
		return college_code;
	}

	public void setCollege_code(String college_code) {
		this.college_code = college_code;
	}

	public String getMajor_name() {
		return major_name;
	}

	public void setMajor_name(String major_name) {
		this.major_name = major_name;
	}

	public String getMajor_code() {
		return major_code;
	}

	public void setMajor_code(String major_code) {
		this.major_code = major_code;
	}

	public String getMajor_mark() {
		return major_mark;
	}

	public void setMajor_mark(String major_mark) {
		this.major_mark = major_mark;
	}

	public String getJhrs() {
		return jhrs;
	}

	public void setJhrs(String jhrs) {
		this.jhrs = jhrs;
	}

	public String getMajor_year() {
		return major_year;
	}

	public void setMajor_year(String major_year) {
		this.major_year = major_year;
	}

	public String getMajor_money() {
		return major_money;
	}

	public void setMajor_money(String major_money) {
		this.major_money = major_money;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getZdwc() {
		return zdwc;
	}

	public String getAvg_score() {
		return avg_score;
	}

	public void setAvg_score(String avg_score) {
		this.avg_score = avg_score;
	}

	public String getAvg_zdwc() {
		return avg_zdwc;
	}

	public void setAvg_zdwc(String avg_zdwc) {
		this.avg_zdwc = avg_zdwc;
	}
}
