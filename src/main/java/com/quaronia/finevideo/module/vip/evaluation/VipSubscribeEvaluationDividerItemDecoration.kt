package com.quaronia.finevideo.module.vip.evaluation

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtil

class VipSubscribeEvaluationDividerItemDecoration(
    private val dividerHeight: Int,
    private val dividerColor: Int
) :
    RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint()

    init {
        dividerPaint.color = dividerColor
        dividerPaint.style = Paint.Style.FILL
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // 设置底部偏移量
        outRect.bottom = dividerHeight
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val left: Int = parent.paddingLeft + DensityUtil.dpToPx(
            16,
            parent.context
        )
        val right: Int =
            parent.width - parent.paddingRight - DensityUtil.dpToPx(
                16,
                parent.context
            )

        val childCount = parent.childCount
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val params =
                child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            val bottom = top + dividerHeight
            c.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                dividerPaint
            )
        }
    }
}
