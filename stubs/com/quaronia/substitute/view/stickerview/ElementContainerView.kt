package com.quaronia.substitute.view.stickerview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.quaronia.substitute.view.stickerview.element.BaseElement
import unnamed.BitmapElement

/**
 * Stand-in for the sticker engine's element container (the engine is in no file of the project and
 * no registry): a plain FrameLayout that keeps the elements added to it in a list and which one is
 * selected, and draws each BitmapElement's picture in the order added, scaled to fit the view and
 * centred (no element carries a position), redrawing when elements are added or cleared. It handles
 * no gesture (so the touch hooks are never called), and copies, mirrors and notifies nothing.
 */
open class ElementContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val elementList: MutableList<BaseElement> = ArrayList()

    var selectElement: BaseElement? = null
        private set

    var needAutoUnSelect = true

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val bitmapRect = RectF()

    init {
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (element in elementList) {
            val bitmap = (element as? BitmapElement)?.bitmap ?: continue
            val scale = minOf(width.toFloat() / bitmap.width, height.toFloat() / bitmap.height)
            val left = (width - bitmap.width * scale) / 2
            val top = (height - bitmap.height * scale) / 2
            bitmapRect.set(left, top, left + bitmap.width * scale, top + bitmap.height * scale)
            canvas.drawBitmap(bitmap, null, bitmapRect, paint)
        }
    }

    fun addElement(element: BaseElement?, updateToView: Boolean = true) {
        if (element != null) {
            elementList.add(element)
            if (updateToView) invalidate()
        }
    }

    fun selectElement(element: BaseElement?) {
        selectElement = element
    }

    fun unSelectElement() {
        selectElement = null
    }

    fun clearSelectElement() = unSelectElement()

    fun clearAllElements() {
        elementList.clear()
        invalidate()
    }

    fun clearAll() {
        clearSelectElement()
        clearAllElements()
    }

    fun findElementIncludePoint(x: Float, y: Float): BaseElement? = null

    fun copySelectElement() {}

    fun mirrorSelectElement() {}

    fun update() = invalidate()

    fun callListener(consumer: ElementConsumer<ElementListener>) {}

    open fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean = false

    open fun onTouchDown(event: MotionEvent?): Boolean = false

    open fun onTouchMove(event: MotionEvent?, distance: FloatArray): Boolean = false

    open fun onTouchUp(event: MotionEvent?): Boolean = false

    interface ElementListener

    interface ElementConsumer<T> {
        fun accept(listener: T?)
    }
}
