// Stand-in for the Polyv video player: the seek indicator of the swipe gesture; an empty view, as nothing plays.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerProgressView extends FrameLayout {

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
