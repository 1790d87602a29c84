/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): makes the header of a layout that has none.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshHeaderCreater {

    RefreshHeader createRefreshHeader(Context context, RefreshLayout layout);
}
