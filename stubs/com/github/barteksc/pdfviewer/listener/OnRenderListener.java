/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): told when the document is first drawn.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {

    void onInitiallyRendered(int nbPages);
}
