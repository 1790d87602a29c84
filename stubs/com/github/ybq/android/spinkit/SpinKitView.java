/*
 * Stand-in for SpinKit (com.github.ybq.android.spinkit): a progress bar that shows a Sprite spinner in the
 * given color.
 */
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.sprite.Sprite;

public class SpinKitView extends ProgressBar {
    private int color = 0xFFFFFFFF;
    private Sprite sprite;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        // No style attribute is read, so no Sprite is shown until setIndeterminateDrawable is
        // called; SpinKit sets one while constructing.
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }

    public void setColor(int color) {
        this.color = color;
        if (sprite != null) {
            sprite.setColor(color);
        }
    }

    public void setIndeterminateDrawable(Sprite sprite) {
        this.sprite = sprite;
        sprite.setColor(color);
        // ProgressBar starts and stops an Animatable indeterminate drawable itself.
        super.setIndeterminateDrawable(sprite);
    }
}
