/*
 * Adds spacing around items of a two-column staggered grid: each outer column gets its own edge
 * margin, the gap between columns is split evenly, and every item gets a bottom margin.
 * RecyclerView calls getItemOffsets per item, and it reads the span from
 * StaggeredGridLayoutManager layout params, so the list must use that layout manager.
 */
package com.quaronia.finevideo.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {

    public int space, bottomSpace, leftSpace, rightSpace;

    public StaggeredItemDecoration(int space, int leftSpace, int rightSpace) {
        this.space = space;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        StaggeredGridLayoutManager.LayoutParams layoutParams =
                (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanIndex = layoutParams.getSpanIndex();
        // An even span index is the left column: with space 20 and leftSpace 16 it gets left 16
        // and right 10; its odd neighbour gets left 10, so the gap totals 20.
        if (spanIndex % 2 == 0) {
            outRect.left = leftSpace;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = rightSpace;
        }
        // bottomSpace stays 0 until setBottomSpace is called.
        outRect.bottom = space + bottomSpace;
    }

    public final boolean isEven(int value) {
        // Tests the low bit; this is also true for negative even values, since -4 & 1 is 0.
        return (value & 1) != 1;
    }
}
