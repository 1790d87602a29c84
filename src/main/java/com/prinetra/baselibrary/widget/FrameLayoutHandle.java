/*
 * Lets a host observe every touch that reaches this layout: dispatchTouchEvent hands the event to
 * the registered DispatchEvent first and then dispatches it as usual.
 */
package com.prinetra.baselibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A FrameLayout that shows every touch event to a DispatchEvent before dispatching it as usual, so
 * the host sees touches its children consume.
 */
public class FrameLayoutHandle extends FrameLayout {

    /**
     * Null until setDispatchEvent is called; while it is null, touches pass straight through.
     */
    private DispatchEvent dispatchEvent;

    public FrameLayoutHandle(Context context) {
        super(context);
    }

    public FrameLayoutHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameLayoutHandle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDispatchEvent(DispatchEvent dispatchEvent) {
        this.dispatchEvent = dispatchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (dispatchEvent != null) {
            // The listener returns nothing, so it can only watch; the return value always comes
            // from the normal dispatch.
            dispatchEvent.dispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface DispatchEvent {
        void dispatchTouchEvent(MotionEvent event);
    }
}
