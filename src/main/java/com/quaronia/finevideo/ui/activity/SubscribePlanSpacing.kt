package com.quaronia.finevideo.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtil

class SubscribePlanSpacing(private val recyclerView: RecyclerView, private val activity: VipActivity) :
    RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            if (recyclerView.indexOfChild(view) != 0) {
                outRect.left = DensityUtil.dpToPx(10.5f, activity)
            } else {
                outRect.left = DensityUtil.dpToPx(16, activity)
            }
        }
    }
