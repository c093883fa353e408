/*
 * Spaces the items of a grid RecyclerView. Each item gets left and right gaps based on its column,
 * a bottom gap on every item, and a top gap only in the first row.
 */
package com.quaronia.finevideo.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GirdItemDecoration extends RecyclerView.ItemDecoration {

    public int spanCount; // 列数
    public int topSpace; // 顶部空隙
    public int footSpace; // 底部部空隙
    public int halfSpace; // 中间空隙的一半
    public int headSpace; // 左边的空隙

    /**
     * 间隙
     * @param space 每个item的左右间隙
     * @param headSpace 第一列item的左边空隙
     * @param footSpace 每个item的底部间隙
     * @param topSpace 第一行item的顶部空隙
     * @param span_count 列数
     */
    public GirdItemDecoration(int space, int headSpace, int footSpace, int topSpace, int span_count) {
        // Integer division, so a space of 7 gives 3 and two neighbouring items add up to 6.
        this.halfSpace = space / 2;
        this.headSpace = headSpace;
        this.footSpace = footSpace;
        this.spanCount = span_count;
        this.topSpace = topSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view); // item position
        // Column comes from the layout position: with spanCount 3, position 4 falls in column 1
        // and gets halfSpace on both sides.
        final int column = parent.getChildLayoutPosition(view) % spanCount;

        if (column == 0) {
            outRect.left = headSpace;
            outRect.right = halfSpace;
        } else {
            outRect.left = outRect.right = halfSpace;
        }

        // Only positions 0 through spanCount-1, the first row, get topSpace.
        if (position <= spanCount - 1) {
            outRect.top = this.topSpace;
        }
        outRect.bottom = footSpace;
    }
}
