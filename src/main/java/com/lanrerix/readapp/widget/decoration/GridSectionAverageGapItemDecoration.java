package com.lanrerix.readapp.widget.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing for a sectioned grid (GridLayoutManager, section headers spanning the full width):
 * equal gaps between the columns with the same padding at both edges, so every cell has the same
 * width, a gap between rows, and padding above the first and below the last row of each section.
 * Headers get no spacing. All sizes are in dp.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private float gapHorizontalDp;
    private float gapVerticalDp;
    private float sectionEdgeHPaddingDp;
    private float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = layoutManager.getSpanSizeLookup();
        if (isHeader(lookup, position, spanCount)) {
            return;
        }
        float density = parent.getResources().getDisplayMetrics().density;
        float gapH = gapHorizontalDp * density;
        float gapV = gapVerticalDp * density;
        float edgeH = sectionEdgeHPaddingDp * density;
        float edgeV = sectionEdgeVPaddingDp * density;

        // Each cell takes the same share of the edges and gaps of its row.
        float share = (2 * edgeH + (spanCount - 1) * gapH) / spanCount;
        int column = lookup.getSpanIndex(position, spanCount);
        float left = edgeH + column * (gapH - share);
        float right = share - left;

        // The section runs from after the previous header to before the next one.
        int itemCount = state.getItemCount();
        int first = position;
        while (first > 0 && !isHeader(lookup, first - 1, spanCount)) {
            first--;
        }
        int last = position;
        while (last < itemCount - 1 && !isHeader(lookup, last + 1, spanCount)) {
            last++;
        }
        int row = lookup.getSpanGroupIndex(position, spanCount);
        float top = row == lookup.getSpanGroupIndex(first, spanCount) ? edgeV : gapV;
        float bottom = row == lookup.getSpanGroupIndex(last, spanCount) ? edgeV : 0;

        outRect.set(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom));
    }

    private boolean isHeader(GridLayoutManager.SpanSizeLookup lookup, int position, int spanCount) {
        return lookup.getSpanSize(position) == spanCount;
    }
}
