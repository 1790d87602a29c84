/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): told of a single tap on the document.
 */
package com.github.barteksc.pdfviewer.listener;

import android.view.MotionEvent;

public interface OnTapListener {

    /** Returns whether the tap was consumed. */
    boolean onTap(MotionEvent e);
}
