/*
 * Adds fixed spacing around every RecyclerView item and lets a DecorationDrawer paint that
 * spacing. getItemOffsets reserves the same four insets for each item. onDraw runs before the
 * items are drawn; it takes each visible child's decorated bounds, which include those insets, and
 * hands the four gap rectangles to the drawer.
 */
package com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {

    private int left = 2, top = 2, right = 2, bottom = 2;

    /**
     * May be null; the spacing is then still reserved but nothing is painted in it.
     */
    private DecorationDrawer drawer;

    public SpaceItemDecoration2(int left, int top, int right, int bottom, DecorationDrawer drawer) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.drawer = drawer;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        c.save();
        for(int i = 0; i < parent.getChildCount(); i++){
            View child = parent.getChildAt(i);
            int childDecorationLeft = parent.getLayoutManager().getDecoratedLeft(child);
            int childLeft = child.getLeft();
            int childDecorationTop = parent.getLayoutManager().getDecoratedTop(child);
            int childTop = child.getTop();
            int childDecorationRight = parent.getLayoutManager().getDecoratedRight(child);
            int childRight = child.getRight();
            int childDecorationBottom = parent.getLayoutManager().getDecoratedBottom(child);
            int childBottom = child.getBottom();
            // The four rectangles form a pinwheel that covers the gap ring without overlap, so no
            // pixel is painted twice. With insets of 2 and a child at (2,2,102,52), the strips are
            // left (0,0,2,52), top (2,0,104,2), right (102,2,104,54) and bottom (0,52,102,54).
            if (drawer != null) {
                drawer.drawLeft(c, child, parent,
                        childDecorationLeft, childDecorationTop, childLeft, childBottom);
                drawer.drawTop(c, child, parent,
                        childLeft, childDecorationTop, childDecorationRight, childTop);
                drawer.drawRight(c, child, parent,
                        childRight, childTop, childDecorationRight, childDecorationBottom);
                drawer.drawBottom(c, child, parent,
                        childDecorationLeft, childBottom, childRight, childDecorationBottom);
            }
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }

}
