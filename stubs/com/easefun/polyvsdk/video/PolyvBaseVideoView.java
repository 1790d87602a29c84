// Stand-in for the Polyv video player: the play state both Polyv video views share. A video reports that it is
// prepared (on the main thread, right after it is set) and then plays nothing: no picture, no sound, no progress.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PolyvBaseVideoView extends FrameLayout {
    protected static final int IDLE = 0, PREPARING = 1, PREPARED = 2, PLAYING = 3, PAUSED = 4;

    protected int state = IDLE;
    private long position;
    private boolean startWhenPrepared;
    private View bufferingIndicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable prepared = new Runnable() {
        @Override
        public void run() {
            state = PREPARED;
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.GONE);
            }
            onPrepared();
            if (startWhenPrepared && state == PREPARED) {
                start();
            }
            startWhenPrepared = false;
        }
    };

    public PolyvBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Called on the main thread once a newly set video is prepared. */
    protected abstract void onPrepared();

    /** Called when playing starts (true) or pauses (false). */
    protected void onPlayStateChanged(boolean playing) {
    }

    protected void prepare() {
        handler.removeCallbacks(prepared);
        state = PREPARING;
        position = 0;
        startWhenPrepared = false;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(View.VISIBLE);
        }
        handler.post(prepared);
    }

    protected void setBufferingIndicator(View indicator) {
        bufferingIndicator = indicator;
    }

    public void start() {
        if (state == PREPARING) {
            startWhenPrepared = true;
        } else if (state == PREPARED || state == PAUSED) {
            state = PLAYING;
            onPlayStateChanged(true);
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (state == PLAYING) {
            state = PAUSED;
            onPlayStateChanged(false);
        }
    }

    public void seekTo(int msec) {
        seekTo((long) msec);
    }

    public void seekTo(long msec) {
        if (state >= PREPARED) {
            position = Math.max(0, Math.min(msec, getDuration()));
        }
    }

    public int getCurrentPosition() {
        return (int) position;
    }

    /** Nothing is loaded, so there is nothing to play: the length is 0 ms. */
    public int getDuration() {
        return 0;
    }

    public boolean isPlaying() {
        return state == PLAYING;
    }

    public void destroy() {
        handler.removeCallbacks(prepared);
        state = IDLE;
        position = 0;
        startWhenPrepared = false;
    }
}
