/*
 * Item decoration that spaces a RecyclerView grid of mSpanCount equal columns. It finds each
 * item's column from its adapter position and splits mSpacing so that every column gets the same
 * total horizontal inset.
 */
package com.quaronia.finevideo.common

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 *  View的间距处理类
 */
class MediaGridInset(
    private val mSpanCount: Int,
    private val mSpacing: Int,
    private val mIncludeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        // For example, with 3 columns, spacing 30 and edges on, columns 0, 1 and 2 get left/right
        // insets of 30/10, 20/20 and 10/30. With edges off they get 0/20, 10/10 and 20/0. In both
        // cases the gap between neighbouring columns is 30.
        val column = position % mSpanCount
        if (mIncludeEdge) {
            //mIncludeEdge == true:表示要在两边都留有边距，或者只要四周边距的情况
            outRect.left = mSpacing - column * mSpacing / mSpanCount
            outRect.right = (column + 1) * mSpacing / mSpanCount
            if (position < mSpanCount) {
                outRect.top = mSpacing
            }
            outRect.bottom = mSpacing
        } else {
            //mIncludeEdge == false:第一列左侧和最后一列右侧无边距
            outRect.left = column * mSpacing / mSpanCount
            outRect.right = mSpacing - (column + 1) * mSpacing / mSpanCount
            // Without edges only rows after the first get a top inset and no bottom inset is set,
            // so rows are separated by exactly mSpacing.
            if (position >= mSpanCount) {
                outRect.top = mSpacing
            }
        }
    }
}
