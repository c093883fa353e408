package com.quaronia.finevideo.ui.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.ui.widget.AutoPollRecyclerView
import unnamed.DensityUtil

class GalleryItemSpacing(private val recyclerView: AutoPollRecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            if (parent.indexOfChild(view) == 0) {
                outRect.left = DensityUtil.dpToPx(6, recyclerView.context)
            }
            outRect.right = DensityUtil.dpToPx(15, recyclerView.context)
        }
    }
