package com.quaronia.finevideo.module.user.vip.ui

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtil

class SubscribePlanItemDecoration(private val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        if (recyclerView.indexOfChild(view) == 0) {
            outRect.left = DensityUtil.dpToPx(16, recyclerView.context)
        } else {
            outRect.left = DensityUtil.dpToPx(10, recyclerView.context)
        }
    }
}
