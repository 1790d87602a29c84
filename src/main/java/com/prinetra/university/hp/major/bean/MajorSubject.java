/*
 * Top of the major tree: a serializable subject with code and name whose childData holds
 * MajorCategory entries, each of which holds MajorName entries; childData starts empty and
 * setChildData replaces it.
 */
package com.prinetra.university.hp.major.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MajorSubject implements Serializable {
	private static final long serialVersionUID = 1;
	private String code;
	private String name;
	ArrayList<MajorCategory> childData = new ArrayList<MajorCategory>();

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public ArrayList<MajorCategory> getChildData() {
		return childData;
	}

	public void setChildData(ArrayList<MajorCategory> childData) {
		this.childData = childData;
	}
}
