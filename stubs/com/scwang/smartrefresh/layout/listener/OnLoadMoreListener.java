/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): told when the user asks for the next page.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
