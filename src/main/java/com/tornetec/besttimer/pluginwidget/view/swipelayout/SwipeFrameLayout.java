/*
 * Keeps the menu RecyclerView as the bottom child and slides the topmost other child sideways by
 * the menu's width. The menu is made once, on the first setAdapter, so toggle does nothing before
 * then. The open flag is shared by toggle and close, and leftPos decides both the menu's gravity
 * and the slide direction.
 */
package com.tornetec.besttimer.pluginwidget.view.swipelayout;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Row that can slide its content aside to reveal a strip of action cells behind it. The cells come
 * from the adapter given to setAdapter; the strip sits on the right (or on the left after
 * setLeftPos(true)). toggle opens or closes the row, reset closes it at once.
 */
public class SwipeFrameLayout extends FrameLayout {

    /**
     * Null until the first setAdapter; later calls only swap its adapter.
     */
    private RecyclerView menuView;
    private boolean leftPos;
    private boolean open;

    public SwipeFrameLayout(Context context) {
        super(context);
    }

    public SwipeFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLeftPos(boolean leftPos) {
        this.leftPos = leftPos;
        if (menuView != null) {
            ((LayoutParams) menuView.getLayoutParams()).gravity = gravity();
            menuView.requestLayout();
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (menuView == null) {
            menuView = new RecyclerView(getContext());
            menuView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Index 0 puts the strip behind the content.
            addView(menuView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity()));
        }
        menuView.setAdapter(adapter);
    }

    public void toggle() {
        if (open) {
            close(true);
        } else if (menuView != null) {
            open = true;
            // Positive moves the content right to uncover a left strip; a 240 px strip on the
            // right gives -240. The width is read when toggling, so a strip not yet laid out gives
            // 0.
            float dx = leftPos ? menuView.getWidth() : -menuView.getWidth();
            View content = content();
            if (content != null) {
                content.animate().translationX(dx).setDuration(200).start();
            }
        }
    }

    public void reset() {
        close(false);
    }

    private void close(boolean animate) {
        open = false;
        View content = content();
        if (content == null) {
            return;
        }
        // Stops an opening slide that is still running, so it cannot finish after the close.
        content.animate().cancel();
        if (animate) {
            content.animate().translationX(0).setDuration(200).start();
        } else {
            content.setTranslationX(0);
        }
    }

    /** The topmost child, the row's own content. */
    private View content() {
        // Scans from the highest index down, so the last-drawn child that is not the menu wins.
        // Returns null when the menu is the only child or there are no children.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (getChildAt(i) != menuView) {
                return getChildAt(i);
            }
        }
        return null;
    }

    private int gravity() {
        return (leftPos ? Gravity.START : Gravity.END) | Gravity.CENTER_VERTICAL;
    }
}
