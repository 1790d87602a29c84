/*
 * Serializable report row whose name, time, score and kq are all set once by the constructor, and
 * no field can be changed afterwards. id is never assigned in this class and has no getter.
 */
package com.prinetra.university.mine.bean;

import java.io.Serializable;

public class Report implements Serializable {

	private static final long serialVersionUID = 1L;
	private String name;
    private String time;
	private String score;
    private String id;
	private String kq;

	public Report(String name, String time, String score, String kq) {
		this.name = name;
        this.time = time;
		this.score = score;
		this.kq = kq;
	}

	public String getName() {
		return name;
	}

	public String getKq() {
		return kq;
	}

	public String getTime() {
		return time;
	}

	public String getScore() {
		return score;
	}

}
