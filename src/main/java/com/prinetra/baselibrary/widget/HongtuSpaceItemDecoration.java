/*
 * Computes item offsets for a RecyclerView grid so that every cell gives up the same space while
 * the outer and inner gaps come out as configured. It can also have a DecorationDrawer paint the
 * gap around each visible child. getItemOffsets splits the cross-axis gaps with spanStart and
 * spanEnd and the main-axis gaps by line. onDraw then reads back the decorated bounds that those
 * offsets produce.
 */
package com.prinetra.baselibrary.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tornetec.besttimer.pluginwidget.view.recyclerview.decoration.DecorationDrawer;

/**
 * Gaps for a grid of spanCount lines laid out in the given orientation (RecyclerView.VERTICAL:
 * spans are columns): left/top/right/bottom around the outside of the grid, horizontalSpace between
 * neighbouring columns and verticalSpace between rows. The drawer, if any, paints the gaps.
 */
public class HongtuSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int spanCount;
    private final int left, top, right, bottom;
    private final int horizontalSpace, verticalSpace;
    private final DecorationDrawer drawer;

    public HongtuSpaceItemDecoration(int orientation, int spanCount, int left, int top, int right, int bottom,
                                     int horizontalSpace, int verticalSpace, DecorationDrawer drawer) {
        this.orientation = orientation;
        this.spanCount = spanCount;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.drawer = drawer;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A negative position (no adapter position) or a missing adapter means the item cannot be
        // placed, so outRect is left untouched.
        if (position < 0 || adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        int span = position % spanCount;
        boolean firstLine = position < spanCount;
        // The last line is found by integer division. With 7 items and spanCount 3 the lines hold
        // positions 0–2, 3–5 and 6, and only position 6 shares the line index (7 - 1) / 3 = 2.
        boolean lastLine = position / spanCount == (count - 1) / spanCount;
        if (orientation == RecyclerView.VERTICAL) {
            // Each column gives up the same share, so all cells keep one width.
            outRect.left = spanStart(span, left, right, horizontalSpace);
            outRect.right = spanEnd(span, left, right, horizontalSpace);
            // Between lines the gap is split into its floor and ceiling halves: a verticalSpace of
            // 15 gives 7 above and 8 below, so neighbouring lines add back up to 15.
            outRect.top = firstLine ? top : verticalSpace / 2;
            outRect.bottom = lastLine ? bottom : verticalSpace - verticalSpace / 2;
        } else {
            // In horizontal orientation the spans stack down the cross axis, so the same split
            // goes to top and bottom, and the lines run left to right.
            outRect.top = spanStart(span, top, bottom, verticalSpace);
            outRect.bottom = spanEnd(span, top, bottom, verticalSpace);
            outRect.left = firstLine ? left : horizontalSpace / 2;
            outRect.right = lastLine ? right : horizontalSpace - horizontalSpace / 2;
        }
    }

    /**
     * Leading gap of a span when the spans share the outer gaps start/end and the inner gaps space.
     */
    private int spanStart(int span, int start, int end, int space) {
        // A span's two offsets must add up to share = total / spanCount. Span k starts with start
        // plus k inner gaps, minus the k shares taken by earlier spans. With start = end = 0,
        // space 12 and 3 spans, share is 8, the leading gaps are 0, 4 and 8, the trailing gaps are
        // 8, 4 and 0, and each inner gap is 8 + 4 = 12.
        int total = start + end + space * (spanCount - 1);
        int share = total / spanCount;
        return start + span * space - span * share;
    }

    private int spanEnd(int span, int start, int end, int space) {
        int total = start + end + space * (spanCount - 1);
        int share = total / spanCount;
        // The trailing gap is whatever part of the share the leading gap leaves.
        return share - spanStart(span, start, end, space);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Without a drawer, the gaps are left unpainted.
        if (drawer == null) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated bounds include the offsets from getItemOffsets, so the frame between
            // them and the child's own edges is exactly the gap.
            int decoratedLeft = manager.getDecoratedLeft(child);
            int decoratedTop = manager.getDecoratedTop(child);
            int decoratedRight = manager.getDecoratedRight(child);
            int decoratedBottom = manager.getDecoratedBottom(child);
            // The four strips form a pinwheel. Left runs from the decorated top to the child's
            // bottom, top reaches the decorated right, right runs down to the decorated bottom,
            // and bottom starts at the decorated left, so each corner is covered by exactly one
            // call.
            drawer.drawLeft(c, child, parent, decoratedLeft, decoratedTop, child.getLeft(), child.getBottom());
            drawer.drawTop(c, child, parent, child.getLeft(), decoratedTop, decoratedRight, child.getTop());
            drawer.drawRight(c, child, parent, child.getRight(), child.getTop(), decoratedRight, decoratedBottom);
            drawer.drawBottom(c, child, parent, decoratedLeft, child.getBottom(), child.getRight(), decoratedBottom);
        }
    }
}
