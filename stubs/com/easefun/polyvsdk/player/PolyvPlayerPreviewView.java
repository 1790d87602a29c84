// Stand-in for the Polyv video player: the cover shown before the first start; an empty view, as nothing plays.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerPreviewView extends FrameLayout {

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
