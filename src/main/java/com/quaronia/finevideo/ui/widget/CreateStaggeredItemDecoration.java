/*
 * Adds spacing to items of a two-column staggered grid. Outer columns get the given left or right
 * edge space, the inner gutter is split in half between neighbours, and every non-full-span item
 * gets the gap plus an extra bottom amount below it. Full-span items keep whatever offsets the
 * base decoration sets.
 */
package com.quaronia.finevideo.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * <pre>
 *     desc   : 十字交错分割线
 * </pre>
 */
public class CreateStaggeredItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    public int bottomSpace;
    public int leftSpace;
    public int rightSpace;

    public CreateStaggeredItemDecoration(int space,  int leftSpace, int rightSpace) {
        this.space = space;
        this.leftSpace = leftSpace;
        this.rightSpace = rightSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (lp.isFullSpan()) {//如果占满一行
        } else {//非整行
            // Even span indexes count as the left column; with space 16 each side of the gutter
            // gets 8, giving 16 between columns.
            if (lp.getSpanIndex() % 2 == 0) {//左边列
                outRect.left = leftSpace;
                outRect.right = space /2;
            } else {//右边列
                outRect.left = space / 2;
                outRect.right = rightSpace;
            }
            // bottomSpace is 0 until setBottomSpace is called, and it is read on every offset
            // pass.
            outRect.bottom = space + bottomSpace;
        }
    }

    public void setBottomSpace(int bottomSpace) {
        this.bottomSpace = bottomSpace;
    }
}
