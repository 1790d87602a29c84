/*
 * Detects the soft keyboard by watching the window's visible height on every global layout pass. A
 * drop or rise of more than 200 pixels is reported to the listener as the keyboard being shown or
 * hidden.
 */
package com.prinetra.university.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class SoftKeyBoardListener {
    private static final String TAG = "SoftKeyBoardListener";

    private View decorView;
    private OnSoftKeyBoardChangeListener listener;
    /**
     * Visible frame height at the last reported change; zero until the first layout pass.
     */
    int previousHeight;

    /**
     * The new instance stays reachable through the layout listener it registers, so the caller
     * does not need to keep a reference.
     */
    public static void attach(Activity activity, OnSoftKeyBoardChangeListener listener) {
        new SoftKeyBoardListener(activity).setListener(listener);
    }

    public SoftKeyBoardListener(Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int currentHeight = r.height();
                // The first layout pass only records a baseline height.
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }

                if (previousHeight == currentHeight) {
                    return;
                }

                // The baseline moves only when a change exceeds 200, so smaller changes are still
                // measured against the old height. For example, a drop from 1920 to 1100 reports
                // shown with 820.
                int diff = previousHeight - currentHeight;
                if (diff > 200) { // keyboard possibly shown
                    if (listener != null) {
                        listener.onKeyboardShown(diff);
                    }
                    previousHeight = currentHeight;
                } else {
                    diff = currentHeight - previousHeight;
                    if (diff > 200) { // keyboard possibly hidden
                        if (listener != null) {
                            listener.onKeyboardHidden(diff);
                        }
                        previousHeight = currentHeight;
                    }
                }
            }
        });
    }

    private void setListener(OnSoftKeyBoardChangeListener listener) {
        this.listener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void onKeyboardShown(int height);
        void onKeyboardHidden(int height);
    }
}
