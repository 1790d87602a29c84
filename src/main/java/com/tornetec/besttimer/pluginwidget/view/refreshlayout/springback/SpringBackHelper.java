/*
 * Polls a view's vertical scroll offset on every animation frame between start and cancel. The
 * Runnable frame, start and cancel share target, listener and the last offset, delta and idle
 * count. start resets them and posts the first frame, and each frame posts itself again until it
 * stops. cancel removes a pending frame and clears target, so a frame that still runs returns at
 * once.
 */
package com.tornetec.besttimer.pluginwidget.view.refreshlayout.springback;

import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.tornetec.besttimer.pluginwidget.view.refreshlayout.RefreshLayoutDelegate;

/**
 * Follows a flinging view frame by frame. When the fling runs into the top or bottom edge, the
 * speed it still had is turned into an overshoot offset and handed to the listener, which bounces
 * the content by that much.
 */
public class SpringBackHelper {

    /** Overshoot per pixel of movement in the last frame. */
    private static final int OVERSHOOT_FACTOR = 6;
    /** Frames without movement after which the fling counts as finished. */
    private static final int IDLE_FRAMES = 3;

    private View target;
    private RefreshLayoutDelegate.OffsetListener listener;
    private int lastOffset;
    /**
     * Last non-zero per-frame movement, kept through still frames; its sign picks which edge to
     * test.
     */
    private int lastDelta;
    private int idleFrames;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (target == null) {
                return;
            }
            int offset = offsetOf(target);
            int delta = offset - lastOffset;
            lastOffset = offset;
            if (delta != 0) {
                lastDelta = delta;
                idleFrames = 0;
            } else if (++idleFrames > IDLE_FRAMES) {
                // Reached on the fourth still frame in a row, since the count must exceed
                // IDLE_FRAMES.
                cancel();
                return;
            }
            boolean atTop = lastDelta < 0 && !ViewCompat.canScrollVertically(target, -1);
            boolean atBottom = lastDelta > 0 && !ViewCompat.canScrollVertically(target, 1);
            if (atTop || atBottom) {
                // Copied before cancel, which clears the field.
                RefreshLayoutDelegate.OffsetListener l = listener;
                // Opposite in sign to the movement: a last step of -12 px at the top gives 72, and
                // a last step of +8 px at the bottom gives -48.
                int overshoot = -lastDelta * OVERSHOOT_FACTOR;
                cancel();
                l.slideTo(overshoot);
                return;
            }
            ViewCompat.postOnAnimation(target, this);
        }
    };

    public void start(View target, RefreshLayoutDelegate.OffsetListener listener) {
        cancel();
        this.target = target;
        this.listener = listener;
        this.lastOffset = offsetOf(target);
        this.lastDelta = 0;
        this.idleFrames = 0;
        ViewCompat.postOnAnimation(target, frame);
    }

    public void cancel() {
        if (target != null) {
            target.removeCallbacks(frame);
        }
        target = null;
        listener = null;
    }

    private static int offsetOf(View view) {
        if (view instanceof ScrollingView) {
            return ((ScrollingView) view).computeVerticalScrollOffset();
        }
        return view.getScrollY();
    }
}
