// Stand-in for the Polyv video player: the cover shown while audio plays; an empty view, as nothing plays.
package com.easefun.polyvsdk.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PolyvPlayerAudioCoverView extends FrameLayout {

    public PolyvPlayerAudioCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
