/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): told when the document cannot be loaded.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
