/*
 * Draws a row of black page-indicator items from left to right, where the item at the selected
 * index is a rounded bar twice a dot's width and every other item is a round dot. Both setters
 * store a value and invalidate the view. onDraw then rebuilds the whole row from offsetX zero on
 * each pass.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import unnamed.dpToPx

class NewUserGuideIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.FILL
    }
    /**
     * An index outside 0 until itemCount matches no item, so every item is drawn as a dot.
     */
    private var selectedIndex = 0
    private var itemCount = 3
    /**
     * Sizes are in pixels: a dot is two radii wide and the selected bar is four.
     */
    private var dotRadius = 2f.dpToPx()
    private var dotSpacing = 4f.dpToPx()
    private var offsetX = 0f


    fun setSelectedIndex(index: Int) {
        selectedIndex = index
        invalidate()
    }

    fun setItemSize(itemSize: Int) {
        itemCount = itemSize
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制指示器的代码在此，例如绘制点或者条
        offsetX = 0f // 初始 offsetX
        // Each item moves the cursor by dotSpacing (except the first) and then by its own width,
        // so a selected bar pushes the items after it right by two extra radii.
        for (i in 0 until itemCount) {
            if (i == selectedIndex) {
                // This is a selected item, drawing a rounded line
                if (i != 0) {
                    offsetX += dotSpacing // ensure spacing before next item, not for the first item
                }
                canvas.drawRoundRect(
                    offsetX, 0f, offsetX + dotRadius * 4, height.toFloat(),
                    dotRadius, dotRadius, paint
                )
                offsetX += dotRadius * 4
            } else {
                // This is a normal dot
                if (i != 0) {
                    offsetX += dotSpacing // ensure spacing before next item, not for the first item
                }
                canvas.drawCircle(
                    offsetX + dotRadius, height / 2f, dotRadius, paint
                )
                offsetX += dotRadius * 2
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example with 3 items, 2dp radius and 4dp spacing: 2*2*(3+1) + 4*3 = 28dp wide and 4dp
        // tall. Only the modes of the incoming specs are kept, and their sizes are replaced by
        // these values.
        val totalWidth = dotRadius * 2 * (itemCount + 1) + dotSpacing * itemCount
        val totalHeight = dotRadius * 2
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(totalWidth.toInt(), MeasureSpec.getMode(widthMeasureSpec)),
            MeasureSpec.makeMeasureSpec(totalHeight.toInt(), MeasureSpec.getMode(heightMeasureSpec))
        )
    }
}
