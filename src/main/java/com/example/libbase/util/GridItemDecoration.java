package com.example.libbase.util;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * @description 网格外间距
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * spanCount must be non-zero, since it is used as a divisor for every item.
     */
    private int spanCount;
    private int spacing;
    private boolean topAndBottomIncludeEdge, leftAndRightIncludeEdge;

    public GridItemDecoration(int spanCount, int spacing, boolean leftAndRightIncludeEdge, boolean topAndBottomIncludeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.leftAndRightIncludeEdge = leftAndRightIncludeEdge;
        this.topAndBottomIncludeEdge = topAndBottomIncludeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The column is taken from the adapter position, which assumes each item spans one column.
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        if (leftAndRightIncludeEdge && topAndBottomIncludeEdge) {// 两侧和上下保留边距
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else if (!leftAndRightIncludeEdge && topAndBottomIncludeEdge) { // 两侧不保留上下保留
            // Without side edges, the outer sides get 0 and the gaps are shared. For spacing 12
            // and spanCount 3, columns get (0,8), (4,4), (8,0).
            outRect.left = spacing * column / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)

            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing; // item bottom
        } else if (leftAndRightIncludeEdge && !topAndBottomIncludeEdge) { // 两侧保留上下不保留
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = spacing - column * spacing / spanCount;
            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * spacing / spanCount;

            // Only rows after the first get a top gap, so the grid has no top or bottom edge
            // spacing.
            if (position >= spanCount) {
                outRect.top = spacing; // item top
            }
        } else if (!leftAndRightIncludeEdge && !topAndBottomIncludeEdge) { // 两侧不保留上下不保留
            // column * ((1f / spanCount) * spacing)
            outRect.left = spacing * column / spanCount;
            // spacing - (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}
