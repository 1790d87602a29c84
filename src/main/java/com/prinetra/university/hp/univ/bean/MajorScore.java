/*
 * Read-only holder for one set of text fields about a major. This class never assigns its fields
 * and offers getters only, so every value is whatever was written into the fields from outside, or
 * null. All values are strings, so callers parse any numbers themselves.
 */
package com.prinetra.university.hp.univ.bean;

import java.io.Serializable;

/**
 * 报考专业预测分数（对某年对某专业）
 */
public class MajorScore implements Serializable{

	private static final long serialVersionUID = 1L;

	// 专业
	private String major;

	private String pici2;

	// 年份
	private String year;

	// 批次
	private String pc;

	// 最低位次
	private String difen;

	// 最高位次
	private String gaofen;

	// 平均位次
	private String pjfen;

	// 最底位次
	private String zdwc;

	public String getZdwc() {
		return zdwc;
	}

	public String getYear() {
		return year;
	}

	public String getPc() {
		return pc;
	}

	public String getDifen() {
		return difen;
	}

	public String getGaofen() {
		return gaofen;
	}

	public String getMajor() {
		return major;
	}

	public String getPjfen() {
		return pjfen;
	}

	public String getPici2() {
		return pici2;
	}
}
