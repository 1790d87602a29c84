/*
 * Holds one row of a college's admission-score list as plain strings, with no parsing or checks;
 * CommonEnrollFragment wraps a list of these in ListItems and hands each to its row's data
 * binding, which reads the fields through the getters.
 */
package com.prinetra.university.component_univ.bean;

public class CommonEnrollBean {

	private String college_code;
	/**
	 * Every value, scores and averages included, is kept as the text it was set with, so any
	 * arithmetic needs parsing first.
	 */
	private String score;
	private String zdwc;
	private String xc;
	private String max_score;
	private String avg_score;
	private String avg_zdwc;

	public String getCollege_code() {
		return college_code;
	}

	public void setCollege_code(String college_code) {
		this.college_code = college_code;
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

	public void setZdwc(String zdwc) {
		this.zdwc = zdwc;
	}

	public String getXc() {
		return xc;
	}

	public void setXc(String xc) {
		this.xc = xc;
	}

	public String getMax_score() {
		return max_score;
	}

	public void setMax_score(String max_score) {
		this.max_score = max_score;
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
