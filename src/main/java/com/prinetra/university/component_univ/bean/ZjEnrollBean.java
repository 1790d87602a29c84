/*
 * Holds one major's admission row as plain strings (name, major_mark, lq, plan, score and zdwc),
 * set and read only through its accessors with no parsing or checks.
 */
package com.prinetra.university.component_univ.bean;

public class ZjEnrollBean {

	private String major_name;
	private String major_mark;
	private String lq;
	private String plan;
	/**
	 * Score stays text, so an empty or non-numeric value passes through unchanged.
	 */
	private String score;
	private String zdwc;

	public String getMajor_name() {
		return major_name;
	}

	public void setMajor_name(String major_name) {
		this.major_name = major_name;
	}

	public String getMajor_mark() {
		return major_mark;
	}

	public void setMajor_mark(String major_mark) {
		this.major_mark = major_mark;
	}

	public String getLq() {
		return lq;
	}

	public void setLq(String lq) {
		this.lq = lq;
	}

	public String getPlan() {
		return plan;
	}

	public void setPlan(String plan) {
		this.plan = plan;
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
}
