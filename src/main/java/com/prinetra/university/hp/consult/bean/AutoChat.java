/*
 * Serializable chat entry typed by one of four int constants; id, title and content only have
 * getters.
 */
package com.prinetra.university.hp.consult.bean;

import java.io.Serializable;

public class AutoChat implements Serializable {
	public static final int ONLINE=1,OFFLINE=2,QUESTION=3,ANSWER=4;
	private static final long serialVersionUID= 1L;
	private String id,title,time,content;
	private int type;
	public AutoChat(int type) {
		this.type = type;
		// Stored as whole epoch seconds, e.g. 12345678 ms gives "12345"; setType restamps the same
		// way.
		time = String.valueOf(System.currentTimeMillis()/1000);
	}
	public String getTime() {
		return time;
	}
	public void setType(int type) {
		this.type = type;
		time = String.valueOf(System.currentTimeMillis()/1000);
	}
	public String getContent() {
		return content;
	}
	public String getId() {
		return id;
	}
	public String getTitle() {
		return title;
	}
	public int getType() {
		return type;
	}
}
