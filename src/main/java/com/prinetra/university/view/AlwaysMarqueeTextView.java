/*
 * A text view that forces single-line marquee scrolling and reports itself as always focused, so
 * the scrolling starts and never stops.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Single-line text that keeps scrolling as a marquee even without focus.
 */
public class AlwaysMarqueeTextView extends AppCompatTextView {

    public AlwaysMarqueeTextView(Context context) {
        this(context, null);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The marquee only scrolls a single line of text.
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats without limit.
        setMarqueeRepeatLimit(-1);
    }

    // The marquee only runs for a focused view.
    @Override
    public boolean isFocused() {
        return true;
    }
}
