/*
 * Sets offsets for a two-column GridLayoutManager list, choosing the side margins by span index;
 * the view's layout params must be GridLayoutManager params or the cast fails.
 */
package com.quaronia.finevideo.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Two-column grid spacing for the template lists: the outer margins on the left and right
 * columns, half the gap on each inner side, and the gap plus bottomSpacing under every item.
 */
public class VideoListItemDecoration extends RecyclerView.ItemDecoration {

    public int space, bottomSpacing, leftSpace, rightSpace;

    public VideoListItemDecoration(int space, int leftSpace, int rightSpace) {
        this.space = space;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    /**
     * The new value is applied the next time offsets are computed; nothing here requests a new
     * layout.
     */
    public void setBottomSpacing(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        // An even span index is the left column. With space 16 each inner side gets 8, making a 16
        // gap; with an odd space such as 15, integer division gives 7 per side and a 14 gap.
        if (layoutParams.getSpanIndex() % 2 == 0) {
            outRect.left = leftSpace;
            outRect.right = space / 2;
        } else {
            outRect.left = space / 2;
            outRect.right = rightSpace;
        }
        // bottomSpacing is 0 until setBottomSpacing is called, so by default each row is separated
        // by space alone.
        outRect.bottom = space + bottomSpacing;
    }
}
