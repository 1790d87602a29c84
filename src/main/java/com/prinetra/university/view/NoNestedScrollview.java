/*
 * A NestedScrollView that never scrolls itself to bring a child's rectangle into view.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class NoNestedScrollview extends NestedScrollView {
    public NoNestedScrollview(Context context) {
        super(context);
    }

    public NoNestedScrollview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NoNestedScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //重写NestedScrollView的computeScrollDeltaToGetChildRectOnScreen方法，屏蔽其功能
    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect arg0) {
        // Returning 0 turns every such automatic adjustment, for example when a focused child lies
        // off screen, into a zero scroll; explicit scroll calls are unaffected.
        return 0;
    }
}
