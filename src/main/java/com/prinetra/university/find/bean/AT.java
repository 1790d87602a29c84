/*
 * Serializable user reference holding an id and nickname, with getters only.
 */
package com.prinetra.university.find.bean;

import java.io.Serializable;

public class AT implements Serializable {
	private static final long serialVersionUID = 1L;
	private String uid, nickname;

	public String getNickname() {
		return nickname;
	}

	public String getUid() {
		return uid;
	}
}
