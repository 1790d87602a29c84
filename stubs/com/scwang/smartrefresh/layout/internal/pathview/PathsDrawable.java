/*
 * Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): a tintable drawable of the footer's icons.
 */
package com.scwang.smartrefresh.layout.internal.pathview;

import android.graphics.drawable.PaintDrawable;

public class PathsDrawable extends PaintDrawable {

    /** Paints with the first color given. */
    public void parserColors(int... colors) {
        if (colors.length > 0) {
            getPaint().setColor(colors[0]);
            invalidateSelf();
        }
    }
}
