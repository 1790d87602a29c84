/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): told while the document scrolls.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageScrollListener {

    void onPageScrolled(int page, float positionOffset);
}
