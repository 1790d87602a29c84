/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): handles taps on links in the document.
 */
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {

    void handleLinkEvent(LinkTapEvent event);
}
