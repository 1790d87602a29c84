/*
 * Listener for choosing a NatureTestBean and for moving on a step.
 */
package com.prinetra.university.callback;

import com.prinetra.university.hp.bean.NatureTestBean;

public interface NatureTestListener {
	void onChoose(NatureTestBean bean);
	
	// 下一步
	void stepNext();
}
