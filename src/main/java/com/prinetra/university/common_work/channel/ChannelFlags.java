/*
 * Flags come from substring checks on one fixed channel name, so each result is constant. Only
 * isGk is true, because "gk_student" contains "gk_" but none of the other markers.
 */
package com.prinetra.university.common_work.channel;

/**
 * Checks the build's channel name for known channel markers.
 */
public class ChannelFlags {

	public static boolean isBkdx() {
		return "gk_student".contains("bkdx");
	}

	public static boolean isExpert() {
		return "gk_student".contains("expert");
	}

	public static boolean isBaidu() {
		return "gk_student".contains("baidu");
	}

	public static boolean isCucc() {
		return "gk_student".contains("cucc");
	}

	public static boolean isGk() {
		return "gk_student".contains("gk_");
	}

	public static boolean isMjStudent() {
		return "gk_student".contains("mj_student");
	}

	public static boolean isMjBaokao() {
		return "gk_student".contains("mj_baokao");
	}

}
