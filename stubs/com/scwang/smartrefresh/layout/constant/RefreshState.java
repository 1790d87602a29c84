/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the states the layout goes through.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullToUpLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish
}
