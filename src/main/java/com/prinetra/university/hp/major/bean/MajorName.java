/*
 * Leaf of the major tree: a serializable entry with code, code_id, level and name; the constructor
 * sets only name, so the other fields stay null.
 */
package com.prinetra.university.hp.major.bean;

import java.io.Serializable;

public class MajorName implements Serializable {
	private static final long serialVersionUID = 1;
	private String code;
	private String code_id;
	private String level;
	private String name;

	public String getCode() {
		return code;
	}

	public String getCode_id() {
		return code_id;
	}

	public String getLevel() {
		return level;
	}

	public String getName() {
		return name;
	}

	public MajorName(String name) {
		this.name = name;
	}
}
