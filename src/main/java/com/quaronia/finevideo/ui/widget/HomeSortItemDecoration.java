/*
 * Sets horizontal item offsets: the first item gets startSpace on its left, every other item gets
 * space, and the last item gets endSpace on its right.
 */
package com.quaronia.finevideo.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of a horizontal row: the first item gets the start space, the last the end space, and
 * neighbours are kept apart by the top (gap) space.
 */
public class HomeSortItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public int startSpace;
    public int endSpace;

    public HomeSortItemDecoration(int space, int startSpace, int endSpace) {
        this.space = space;
        this.startSpace = startSpace;
        this.endSpace = endSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // Without an adapter the count is 0, so no item is treated as the last one.
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With space 8, startSpace 16, endSpace 16 and 3 items, the left offsets are 16, 8, 8 and
        // only the third item gets a right offset of 16; a single item gets both outer spaces.
        outRect.left = position == 0 ? startSpace : space;
        outRect.right = position == count - 1 ? endSpace : 0;
    }
}
