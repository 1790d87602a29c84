/*
 * Builds a bold white count label and wraps the target in a FrameLayout. The FrameLayout takes the
 * target's slot, position and layout params in its parent, and the label is layered above the
 * target's top-end corner.
 */
package com.prinetra.university.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Small count label hung on the top-right corner of a target view. The target is moved into a
 * FrameLayout that takes its place in the layout, and the badge is laid over it. The badge starts
 * hidden; show and hide toggle it.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context, View target) {
        super(context);
        // Sizes are in dp. At density 2, the 4dp side padding is 8px and the 16dp minimum is 32px,
        // so a single digit still gets a square badge.
        float density = context.getResources().getDisplayMetrics().density;
        setTextColor(Color.WHITE);
        // Interpreted as 11sp.
        setTextSize(11);
        setTypeface(Typeface.DEFAULT_BOLD);
        setGravity(Gravity.CENTER);
        int padding = (int) (4 * density);
        setPadding(padding, 0, padding, 0);
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
        // GONE takes no space and is not drawn until show is called.
        setVisibility(View.GONE);
        attachTo(target);
    }

    private void attachTo(View target) {
        // Assumes the parent is a ViewGroup.
        ViewGroup parent = (ViewGroup) target.getParent();
        FrameLayout container = new FrameLayout(getContext());
        if (parent != null) {
            // The target has to be removed before it can join the container. Its index and params
            // are read first so the container can take over its exact slot.
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            parent.addView(container, index, params);
        }
        // The target is added first so the badge, added after it, draws on top. The target's
        // previous layout params now belong to the container.
        container.addView(target, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Wrapped to its text and pinned to the top-end corner.
        container.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}
