package com.prinetra.university.find.bean;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Vector;

/**
 * Serializable record for one post. It holds String fields, a Vector of AT user references, a
 * Vector of Topic entries and an image array. Only dtzan, pl, isdz, isgz and issc have setters, so
 * these are the values that can change locally after loading. Everything else is read-only. Counts
 * and flags are all kept as Strings.
 */
public class Update implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id, uid, title, time, nickname, head, city, dtzan, pl, fx, isdz, isgz, issc,role;
	private Vector<AT> at;
	private Vector<Topic> ht;
	private String img[];

	public String getRole() {
		return role;
	}

	public Vector<AT> getAt() {
		return at;
	}

	public Vector<Topic> getHt() {
		return ht;
	}

	public String getCity() {
		return city;
	}

	public String getDtzan() {
		return dtzan;
	}

	public void setDtzan(String dtzan) {
		this.dtzan = dtzan;
	}

	public String getFx() {
		return fx;
	}

	public String getHead() {
		return head;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the field's own array, not a copy, so changing its elements changes this object.
	 */
	public String[] getImg() {
		return img;
	}

	public String getIsdz() {
		return isdz;
	}

	public void setIsdz(String isdz) {
		this.isdz = isdz;
	}

	public String getIsgz() {
		return isgz;
	}

	public void setIsgz(String isgz) {
		this.isgz = isgz;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPl() {
		return pl;
	}

	public void setPl(String pl) {
		this.pl = pl;
	}

	public String getIssc() {
		return issc;
	}

	public void setIssc(String issc) {
		this.issc = issc;
	}

	public String getTime() {
		return time;
	}

	public String getTitle() {
		return title;
	}

	public String getUid() {
		return uid;
	}

	@Override
	public String toString() {
		// role is not part of this text.
		return "Update{" +
				"at=" + at +
				", id='" + id + '\'' +
				", uid='" + uid + '\'' +
				", title='" + title + '\'' +
				", time='" + time + '\'' +
				", nickname='" + nickname + '\'' +
				", head='" + head + '\'' +
				", city='" + city + '\'' +
				", img=" + Arrays.toString(img) +
				", dtzan='" + dtzan + '\'' +
				", pl='" + pl + '\'' +
				", fx='" + fx + '\'' +
				", ht=" + ht +
				", isdz='" + isdz + '\'' +
				", isgz='" + isgz + '\'' +
				", issc='" + issc + '\'' +
				'}';
	}
}
