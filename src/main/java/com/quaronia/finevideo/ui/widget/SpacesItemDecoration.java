/*
 * Pads every RecyclerView item by space on the left and right, and by space plus bottomSpace at
 * the bottom. bottomSpace stays zero until setBottomSpace is called, and the top offset is not
 * changed here.
 */
package com.quaronia.finevideo.ui.widget;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <pre>
 *     desc   : Item间距
 * </pre>
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    public int space;

    public int bottomSpace;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        super.getItemOffsets(outRect, itemPosition, parent);
        outRect.left = space;
        outRect.right = space;
        // Example: space 8 with bottomSpace 4 gives a 12-pixel bottom gap.
        outRect.bottom = space + bottomSpace;
    }

    public void setBottomSpace(int s) {
        bottomSpace = s;
    }
}
