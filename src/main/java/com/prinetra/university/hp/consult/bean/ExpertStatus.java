/*
 * Serializable expert availability reply holding a chat flag, a list of experts and a text
 * message.
 */
package com.prinetra.university.hp.consult.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ExpertStatus implements Serializable{
	private static final long serialVersionUID= 1L;
	private String tochat;//是否是正常的请求还是因为在忙
	private ArrayList<Expert> info;
	private String text;
	public boolean canChat(){
		// Only the exact string "1" allows chat; null, "01" or any other value returns false.
		return "1".equals(tochat);
	}
	public ArrayList<Expert> getAvailable(){
		return info;
	}
	public String getText(){
		return text;
	}
	@Override
	public String toString() {
		return "ExpertStatus{" +
				"tochat='" + tochat + '\'' +
				", info=" + info +
				'}';
	}
}
