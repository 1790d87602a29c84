/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): a tap on a link in the document.
 */
package com.github.barteksc.pdfviewer.model;

public class LinkTapEvent {
}
