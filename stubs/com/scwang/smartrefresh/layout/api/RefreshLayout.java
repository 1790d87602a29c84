/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): the refresh layout as header, footer and
 * listeners see it.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout setPrimaryColors(int... primaryColors);
}
