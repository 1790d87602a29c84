/*
 * Listener asked to load data, told whether this is the first load.
 */
package com.prinetra.university.callback;

public interface DataInitListener {
	void initData(boolean isFirstInit);
}
