/*
 * Offsets each RecyclerView item by its adapter position. The column gap is split so that every
 * cell gives up the same width, and each row gets verticalSpace above or below depending on
 * includeEdge.
 */
package com.prinetra.baselibrary.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid with spanCount columns: horizontalSpace between columns,
 * verticalSpace between rows, and around the outside as well when includeEdge is set.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    public SpaceItemDecoration(int spanCount, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items without an adapter position keep empty offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each column gives up the same share of the gaps, so all cells keep one width.
        if (includeEdge) {
            // With edges, spanCount 3 and horizontalSpace 12, the columns get left/right offsets
            // of 12/4, 8/8 and 4/12. Each totals 16, and neighbours meet at 4 + 8 = 12.
            outRect.left = horizontalSpace - column * horizontalSpace / spanCount;
            outRect.right = (column + 1) * horizontalSpace / spanCount;
            if (position < spanCount) {
                outRect.top = verticalSpace;
            }
            outRect.bottom = verticalSpace;
        } else {
            // Without edges, the same gap of 12 gives 0/8, 4/4 and 8/0, each totalling 8.
            outRect.left = column * horizontalSpace / spanCount;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / spanCount;
            // Only rows after the first get a top gap, so nothing sits above the grid.
            if (position >= spanCount) {
                outRect.top = verticalSpace;
            }
        }
    }
}
