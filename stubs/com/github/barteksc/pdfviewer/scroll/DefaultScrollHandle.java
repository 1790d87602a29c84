/*
 * Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): a small label at the right edge of the
 * PDFView that shows the current page number and moves down as the document scrolls.
 */
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Display only: it takes no touches, unlike the library's handle, which can be dragged to scroll
 * the document.
 */
public class DefaultScrollHandle extends RelativeLayout {
    private final TextView textView;

    public DefaultScrollHandle(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        setBackgroundColor(0xFFEEEEEE);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the page number (counted from 1). */
    public void setPageNum(int pageNum) {
        textView.setText(String.valueOf(pageNum));
    }

    /** Places the handle at this fraction (0..1) of the parent's height. */
    public void setScroll(float position) {
        if (getParent() instanceof android.view.View) {
            int range = ((android.view.View) getParent()).getHeight() - getHeight();
            setTranslationY(Math.max(0, range) * Math.max(0f, Math.min(1f, position)));
        }
    }
}
