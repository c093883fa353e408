package com.quaronia.substitute.view.stickerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.quaronia.substitute.view.stickerview.element.BaseElement

/**
 * Stand-in for the sticker engine's element container (the engine is in no file of the project and
 * no registry): a plain FrameLayout that keeps the elements added to it in a list and which one is
 * selected. It draws no element, handles no gesture (so the touch hooks are never called), and
 * copies, mirrors and notifies nothing.
 */
open class ElementContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val elementList: MutableList<BaseElement> = ArrayList()

    var selectElement: BaseElement? = null
        private set

    var needAutoUnSelect = true

    fun addElement(element: BaseElement?, updateToView: Boolean = true) {
        if (element != null) {
            elementList.add(element)
        }
    }

    fun selectElement(element: BaseElement?) {
        selectElement = element
    }

    fun unSelectElement() {
        selectElement = null
    }

    fun clearSelectElement() = unSelectElement()

    fun clearAllElements() = elementList.clear()

    fun clearAll() {
        clearSelectElement()
        clearAllElements()
    }

    fun findElementIncludePoint(x: Float, y: Float): BaseElement? = null

    fun copySelectElement() {}

    fun mirrorSelectElement() {}

    fun update() {}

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
