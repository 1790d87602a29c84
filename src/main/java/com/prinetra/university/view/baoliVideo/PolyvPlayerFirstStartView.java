package com.prinetra.university.view.baoliVideo;

import android.graphics.Color;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Cover laid over a prepared but not yet started video, with a start button. The button calls the
 * Callback, which starts playback and hides the cover.
 */
public class PolyvPlayerFirstStartView extends FrameLayout {

    public interface Callback {
        void onClickStart();
    }

    private Callback callback;

    public PolyvPlayerFirstStartView(AppCompatActivity activity) {
        super(activity);
        setBackgroundColor(Color.argb(0x80, 0, 0, 0));
        setClickable(true);
        Button start = new Button(activity);
        start.setText("开始播放");
        start.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onClickStart();
                }
            }
        });
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Covers the given container, which shows the video vid. */
    public void show(ViewGroup parent, String vid) {
        if (getParent() != parent) {
            hide();
            parent.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    public boolean isShowing() {
        return getParent() != null && getVisibility() == View.VISIBLE;
    }

    /** Lays the cover out again, e.g. after the screen turned. */
    public void refresh() {
        requestLayout();
    }
}
