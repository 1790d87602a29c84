/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): told when another page becomes current.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageChangeListener {

    /** page counts from 0. */
    void onPageChanged(int page, int pageCount);
}
