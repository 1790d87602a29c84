// Stand-in for the Polyv video player: the audition (voice question) panel; an empty view, as nothing plays.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerAuditionView extends FrameLayout {

    public PolyvPlayerAuditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
