/*
 * Serializable comment record whose fields are all Strings, so counts and flags such as zan and
 * isdz stay as text and readers must parse them. Setters exist for every field except nickname_a
 * and isdz's counterpart pairs are mutable: zan and isdz have setters, so like state can be
 * changed locally. The fixed serialVersionUID keeps serialized instances compatible across builds
 * as long as the field layout stays readable.
 */
package com.prinetra.university.find.bean;

import java.io.Serializable;

public class Comment implements Serializable {
	private static final long serialVersionUID = 1L;
	private String id,uid,hf,pl_id,nickname,nickname_a,content,content_a,time,head,zan,reply,isdz;

	public void setId(String id) {
		this.id = id;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setPl_id(String pl_id) {
		this.pl_id = pl_id;
	}

	public void setHead(String head) {
		this.head = head;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setHf(String hf) {
		this.hf = hf;
	}

	public void setContent_a(String content_a) {
		this.content_a = content_a;
	}

	public void setNickname_a(String nickname_a) {
		this.nickname_a = nickname_a;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	public String getContent() {
		return content;
	}

	public String getContent_a() {
		return content_a;
	}

	public String getZan() {
		return zan;
	}

	public void setZan(String zan) {
		this.zan = zan;
	}

	public String getHead() {
		return head;
	}

	public String getHf() {
		return hf;
	}

	public String getId() {
		return id;
	}

	public String getIsdz() {
		return isdz;
	}

	public void setIsdz(String isdz) {
		this.isdz = isdz;
	}

	public String getNickname() {
		return nickname;
	}

	public String getNickname_a() {
		return nickname_a;
	}

	public String getPl_id() {
		return pl_id;
	}

	public String getReply() {
		return reply;
	}

	public String getTime() {
		return time;
	}

	public String getUid() {
		return uid;
	}
}
