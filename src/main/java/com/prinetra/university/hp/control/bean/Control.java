/*
 * Serializable row model holding a batch label, a current score and four per-year score strings,
 * with helpers that choose a row background by list position and format the score for display.
 */
package com.prinetra.university.hp.control.bean;

import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.common_work.R;

import java.io.Serializable;

public class Control implements Serializable {

	private static final long	 serialVersionUID	= 1L;
	private String				 batch;
	private String				 score;
	private String				 score2013;
	private String				 score2014;
	private String				 score2015;
	private String				 score2016;

	/**
	 * Even positions (0, 2, …) get the first drawable and odd positions the second, so adjacent
	 * rows alternate backgrounds.
	 */
	public int getBG(int position) {
		return position % 2 == 0 ? R.drawable.shape_solid_ffffff_stroke_lrb_dddddd : R.drawable.shape_solid_f7f7f7_stroke_lrb_dddddd;
	}

	public String getScoreShow() {
		// A score of "0", or one EmptyUtils reports as empty, shows as "--"; for example "512" is
		// returned as is.
		return !"0".equals(getScore()) && !EmptyUtils.isEmpty(getScore()) ? getScore() : "--";
	}

	public String getBatch() {
		return batch;
	}

	public String getScore() {
		return score;
	}

	public String getScore2013() {
		return score2013;
	}

	public String getScore2014() {
		return score2014;
	}

	public String getScore2015() {
		return score2015;
	}

	public String getScore2016() {
		return score2016;
	}

}
