/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): how a page is scaled into the view.
 */
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    /** The page's width fills the view's width. */
    WIDTH,
    /** The page's height fills the view's height. */
    HEIGHT,
    /** The whole page fits the view. */
    BOTH
}
