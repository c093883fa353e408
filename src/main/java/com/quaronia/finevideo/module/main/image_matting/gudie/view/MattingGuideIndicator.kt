package com.quaronia.finevideo.module.main.image_matting.gudie.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import com.zhpan.indicator.base.BaseIndicatorView
import unnamed.DensityUtil
import unnamed.StringCipher

class MattingGuideIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseIndicatorView(context, attrs, defStyleAttr) {
    private val activeColor = Color.parseColor(StringCipher.decode("", ""))
    private val inactiveColor = Color.parseColor(StringCipher.decode("", ""))
    private val inactivePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = inactiveColor
        style = Paint.Style.FILL
    }

    private val activePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = activeColor
        style = Paint.Style.FILL
    }
    private val dotSpacing = DensityUtil.dp2px(8f, context)
    private val dotRadius = DensityUtil.dp2px(3f, context)
    private val selectedHalfWidth = DensityUtil.dp2px(8f, context)
    private val indicatorRect = RectF()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        cursorX = 0
        // The current page is drawn as a rounded bar, the others as dots
        for (index in 0 until pageSize) {
            if (index == currentPosition) {
                indicatorRect.top = 0f
                indicatorRect.bottom = contentHeight.toFloat()
                indicatorRect.left = cursorX.toFloat()
                indicatorRect.right = indicatorRect.left + (selectedHalfWidth * 2)
                canvas.drawRoundRect(
                    indicatorRect,
                    dotRadius.toFloat(),
                    dotRadius.toFloat(),
                    activePaint
                )
                cursorX += (selectedHalfWidth * 2)
            } else {
                canvas.drawCircle(
                    cursorX + dotRadius.toFloat(),
                    drawCenterY.toFloat(),
                    dotRadius.toFloat(),
                    inactivePaint
                )
                cursorX += (dotRadius * 2)
            }
            cursorX += dotSpacing
        }

    }

    private val drawCenterY: Int
        get() = contentHeight / 2

    private var contentWidth = 0
    private var contentHeight = 0
    private var cursorX = 0


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width =
            (dotRadius * 2 * (pageSize - 1)) + (selectedHalfWidth * 2) + (dotSpacing * pageSize - 1)
        val height = dotRadius * 2
        contentWidth = width
        contentHeight = height
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val measureWidth = MeasureSpec.makeMeasureSpec(width, widthMode)
        val measureHeight = MeasureSpec.makeMeasureSpec(height, heightMode)
        setMeasuredDimension(measureWidth, measureHeight)
    }
}
