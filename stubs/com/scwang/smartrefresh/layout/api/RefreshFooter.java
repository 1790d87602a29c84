/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a view shown below the content when pulled up.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** While the finger pulls up: percent is offset / height. */
    void onPullingUp(float percent, int offset, int footerHeight, int extendHeight);

    /** While the footer goes back after the finger let go. */
    void onPullReleasing(float percent, int offset, int footerHeight, int extendHeight);

    /** Shows or clears the "no more data" look; returns whether the footer shows it. */
    boolean setNoMoreData(boolean noMoreData);
}
