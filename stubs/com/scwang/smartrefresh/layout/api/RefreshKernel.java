/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): what the layout offers its header and footer.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    /** The color the layout paints behind the header while it shows. */
    RefreshKernel requestDrawBackgroundForHeader(int backgroundColor);

    /** The color the layout paints behind the footer while it shows. */
    RefreshKernel requestDrawBackgroundForFooter(int backgroundColor);

    RefreshKernel requestRemeasureHeightForHeader();

    RefreshKernel requestRemeasureHeightForFooter();
}
