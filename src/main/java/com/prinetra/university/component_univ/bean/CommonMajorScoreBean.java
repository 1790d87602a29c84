/*
 * Groups a list of CommonRecruitBean rows under one college_code and major_mark;
 * CommonEnrollFragment shows each group as a row and feeds info into a nested list inside that
 * row.
 */
package com.prinetra.university.component_univ.bean;

import java.util.List;

public class CommonMajorScoreBean {

	private String college_code;
	private String major_mark;
	private List<CommonRecruitBean> info;

	public String getCollege_code() {
		return college_code;
	}

	public void setCollege_code(String college_code) {
		this.college_code = college_code;
	}

	public String getMajor_mark() {
		return major_mark;
	}

	public void setMajor_mark(String major_mark) {
		this.major_mark = major_mark;
	}

	public List<CommonRecruitBean> getInfo() {
		return info;
	}

	public void setInfo(List<CommonRecruitBean> info) {
		this.info = info;
	}
}
