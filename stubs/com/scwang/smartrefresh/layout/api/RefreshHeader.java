/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a view shown above the content when pulled down.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {

    /** While the finger pulls: percent is offset / height. */
    void onPulling(float percent, int offset, int height, int extendHeight);

    /** While the header goes back after the finger let go. */
    void onReleasing(float percent, int offset, int height, int extendHeight);
}
