/*
 * Static binding helper that turns a flag into a view's selected state.
 */
package com.prinetra.university.common_work.bindingadapter;

import android.widget.FrameLayout;

/**
 * Binding helpers shared by the common layouts.
 */
public class CommonBindingAdapter {

    /**
     * Marks a subject tag as highlighted. The container and its label are set selected, so their
     * state-list backgrounds and text colors show the highlight.
     */
    public static void bindShowIcon(FrameLayout container, boolean showIcon) {
        // A ViewGroup passes setSelected on to its children, so the label inside follows.
        container.setSelected(showIcon);
    }
}
