package com.prinetra.university.find.bean;

import java.io.Serializable;

/**
 * Serializable holder for a single image string, read through its only getter.
 */
public class HT  implements Serializable {
	private static final long serialVersionUID = 1L;
	private String tjimg;

	public String getTjimg() {
		return tjimg;
	}
}
