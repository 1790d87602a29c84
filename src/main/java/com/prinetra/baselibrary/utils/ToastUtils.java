/*
 * Shows toasts through the application context from Utils. Every public method ends in show, which
 * records the last toast so that after init(true) it can be cancelled before the next one appears.
 * Only showLongToastSafe moves to the main thread; the other methods run show on the caller's
 * thread, which therefore needs a Looper.
 */
package com.prinetra.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts with the application context. After init(true) a new toast replaces the one still showing.
 */
public class ToastUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * False until init(true) is called; it is read on every show.
     */
    private static boolean replacePrevious;
    /**
     * Updated even while replacement is off, so turning replacement on later still cancels the
     * newest toast.
     */
    private static Toast lastToast;

    private ToastUtils() {
    }

    public static void init(boolean replacePrevious) {
        ToastUtils.replacePrevious = replacePrevious;
    }

    public static void showShortToast(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShortToast(int resId) {
        show(Utils.getContext().getText(resId), Toast.LENGTH_SHORT);
    }

    /**
     * Long toast that may be called from any thread: it is shown on the main thread.
     */
    public static void showLongToastSafe(final int resId) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                // The text is looked up inside the runnable, so the lookup also happens on the
                // main thread.
                show(Utils.getContext().getText(resId), Toast.LENGTH_LONG);
            }
        });
    }

    private static void show(CharSequence text, int duration) {
        // callers pass a failed request's message, which is null when no answer came: nothing to show
        if (text == null) {
            return;
        }
        if (replacePrevious && lastToast != null) {
            lastToast.cancel();
        }
        lastToast = Toast.makeText(Utils.getContext(), text, duration);
        lastToast.show();
    }
}
