package com.tornetec.besttimer.pluginwidget.view.framelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame that holds case pictures; it lays them out as a plain FrameLayout.
 */
public class FrameLayoutScale extends FrameLayout {

    public FrameLayoutScale(Context context) {
        super(context);
    }

    public FrameLayoutScale(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
