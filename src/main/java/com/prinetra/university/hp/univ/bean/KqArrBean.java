/*
 * Holds a single list of strings under the JSON-style name kq_arr, with a plain getter and setter.
 */
package com.prinetra.university.hp.univ.bean;

import java.util.List;

public class KqArrBean {

	private List<String> kq_arr;

	public List<String> getKq_arr() {
		return kq_arr;
	}

	public void setKq_arr(List<String> kq_arr) {
		this.kq_arr = kq_arr;
	}
}
