/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): makes the footer of a layout that has none.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {

    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
