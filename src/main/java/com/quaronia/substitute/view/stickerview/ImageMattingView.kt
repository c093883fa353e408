/*
 * Handles touches on the selected DecorationElement in an element container. onTouchDown picks an
 * actionMode from the button the touch starts on. onTouchMove drives single-finger scale and
 * rotate. onTouchUp runs copy, delete, mirror or replace only if the touch also ends on that same
 * button, and then sets the mode back to NONE. actionMode is the state these three handlers share.
 * Results go to the single ActionCallback and, through the consumer classes, to any
 * ElementGestureListener.
 */
package com.quaronia.substitute.view.stickerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.quaronia.substitute.view.stickerview.element.BaseElement
import com.quaronia.substitute.view.stickerview.element.DecorationElement

open class ImageMattingView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ElementContainerView(context!!, attrs, defStyleAttr) {
    /**
     * onTouchDown sets this to NONE for every non-null event, and each handled touch-up sets it
     * back to NONE. onTouchMove and onTouchUp choose their branch from it.
     */
    private var actionMode: DecorationActionMode? = null
    private var callback //操作回调
            : ActionCallback? = null
    /**
     * When false, onFling returns false at once, before any element lookup.
     */
    private var flingEnabled = true
    /**
     * Returns true only when the selection is a DecorationElement and no element lies under the
     * fling's end point, or that element is also a DecorationElement. A null e2 is looked up at
     * (0,0).
     */
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (!flingEnabled) {
            return false
        }
        val selectElement = selectElement
        // 当前 element 非 DecorationElement，则不处理滑动事件
        if (selectElement !is DecorationElement) {
            return false
        }
        val doubleClickElement = findElementIncludePoint(
            e2?.x ?: 0f,
            e2?.y ?: 0f
        )
        // 滑动结束位置的 element 不是 DecorationElement 则不处理
        if (doubleClickElement != null && doubleClickElement !is DecorationElement) {
            return false
        }
        return true
    }

    /**
     * Clears the selection first and then removes every element.
     */
    fun reset() {
        clearSelectElement()
        clearAllElements()
    }

        /**
         * Returns true only when the touch starts on a button of a selected DecorationElement. The
         * scale button is tested first, then copy, delete, mirror and replace, so that order
         * decides which button wins when buttons overlap.
         */
        override fun onTouchDown(event: MotionEvent?): Boolean {
        if (event == null){
            return false
        }
        actionMode = DecorationActionMode.NONE
        val x = event.x
        val y = event.y
        // If the selection is not a DecorationElement, the method returns false with actionMode
        // already set to NONE.
        val selectElement = selectElement as? DecorationElement ?: return false
        // 按下缩放旋转按钮时进入单指缩放旋转模式
        return if (selectElement.isInScaleAndRotateButton(x, y)) {
            actionMode = DecorationActionMode.SINGER_FINGER_SCALE_AND_ROTATE
            selectElement.onSingleFingerScaleAndRotateStart()
            callListener(
                ElementPressedConsumer(
                    selectElement
                )
            )
            true
        } else{
            when{
                selectElement?.isInCopyButton(x, y) == true -> {
                    actionMode = DecorationActionMode.CLICK_BUTTON_COPY
                    true
                }
                selectElement?.isInDeleteButton(x,y) == true -> {
                    actionMode = DecorationActionMode.CLICK_BUTTON_DELETE
                    true
                }
                selectElement?.isInMirrorButton(x,y) == true -> {
                    actionMode = DecorationActionMode.CLICK_BUTTON_MIRROR
                    true
                }
                selectElement?.isInReplaceButton(x,y) == true -> {
                    actionMode = DecorationActionMode.CLICK_BUTTON_REPLACE
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Copy, delete and mirror modes take the move and return true without changing anything.
     * CLICK_BUTTON_REPLACE and NONE fall to the else branch and return false.
     */
    override fun onTouchMove(event: MotionEvent?,distance: FloatArray): Boolean {
        if (selectElement == null) {
            return false
        }
        return when {
            actionMode === DecorationActionMode.CLICK_BUTTON_COPY -> {
                true
            }
            actionMode === DecorationActionMode.CLICK_BUTTON_DELETE -> {
                true
            }
            actionMode === DecorationActionMode.CLICK_BUTTON_MIRROR -> {
                true
            }
            actionMode === DecorationActionMode.SINGER_FINGER_SCALE_AND_ROTATE -> {
                // This mode is only entered in onTouchDown after the selection was cast to
                // DecorationElement.
                val selectElement = selectElement as DecorationElement
                selectElement.onSingleFingerScaleAndRotateProcess(
                    event?.x ?: 0f,
                    event?.y ?: 0f
                )
                // The view is redrawn before listeners are told about the scale, so they see the
                // updated state.
                update()
                callListener(
                    ElementScaledConsumer(
                        selectElement
                    )
                )
                true
            }
            else -> false
        }
    }

    /**
     * Adds the element, selects it, and then posts update() to the element's view queue. If that
     * view is null, no update is posted.
     */
    fun addSelectAndUpdateElement(element: BaseElement?,updateToView: Boolean = true) {
        addElement(element,updateToView)
        selectElement(element)
        selectElement?.getElementView()?.post {
            update()
        }
    }

    /**
     * A button action fires only when the mode set at touch-down matches and the release point is
     * still inside that button. A release outside the button returns false and leaves actionMode
     * unchanged. The end of a scale gesture does not check the release position.
     */
    override fun onTouchUp(event: MotionEvent?): Boolean {
        if (selectElement != null && event != null) {
            val selectElement = selectElement as DecorationElement
            if (actionMode === DecorationActionMode.CLICK_BUTTON_COPY && selectElement.isInCopyButton(event.x,
                    event.y)) {
                // The copy is made before the callback runs, so the callback sees the copied
                // element.
                copySelectElement()
                callback?.onCopyClick()
                actionMode = DecorationActionMode.NONE
                return true
            } else if (actionMode === DecorationActionMode.CLICK_BUTTON_DELETE && selectElement.isInDeleteButton(event.x,
                    event.y)) {
                // The view does not remove the element here. It only passes the current element
                // count, so with 3 elements the callback gets onDeleteClick(3).
                val count = elementList.size
                if (callback != null) {
                    callback!!.onDeleteClick(count)
                }
                actionMode = DecorationActionMode.NONE
                return true
            } else if (actionMode === DecorationActionMode.CLICK_BUTTON_MIRROR && selectElement.isInMirrorButton(event.x,
                    event.y)) {
                // The mirror is applied before the callback runs.
                mirrorSelectElement()
                if (callback != null) {
                    callback!!.onMirrorClick()
                }
                actionMode = DecorationActionMode.NONE
                return true
            } else if (actionMode === DecorationActionMode.CLICK_BUTTON_REPLACE && selectElement.isInReplaceButton(event.x,
                    event.y)) {
                if (callback != null) {
                    callback!!.onReplaceClick()
                }
                actionMode = DecorationActionMode.NONE
                return true
            } else if (actionMode === DecorationActionMode.SINGER_FINGER_SCALE_AND_ROTATE) {
                // The scale gesture is closed first. Then the callback is told, and then the
                // listeners get the release.
                selectElement.onSingleFingerScaleAndRotateEnd()
                if (callback != null) {
                    callback!!.onScaleFinished()
                }
                callListener(
                    ElementReleasedConsumer(
                        selectElement
                    )
                )
                actionMode = DecorationActionMode.NONE
                return true
            }
        }
        return false
    }

    /**
     * Receives the results of onTouchUp: the four button taps and the end of a scale gesture.
     */
    interface ActionCallback {
        //删除
        fun onDeleteClick(count: Int)

        //复制
        fun onCopyClick()

        //镜像
        fun onMirrorClick()

        //替换
        fun onReplaceClick()

        //缩放结束
        fun onScaleFinished()
    }

    /**
     * Sets the single ActionCallback that receives all five events and replaces any callback set
     * earlier.
     */
    fun setOnReplaceClickCallBack(onReplaceClickCallBack: ActionCallback){
        this.callback = onReplaceClickCallBack
    }

    /**
     * Only this subtype of ElementListener receives the press, scale and release events sent
     * through the consumer classes.
     */
    interface ElementGestureListener : ElementListener {
        fun onElementScaled(element: DecorationElement?)
        fun onElementPressed(element: DecorationElement?)
        fun onElementReleased(element: DecorationElement?)
    }

    /**
     * SINGER_FINGER_SCALE_AND_ROTATE lasts from touch-down to touch-up. Each CLICK_BUTTON mode
     * marks a tap that is waiting to be confirmed by a release on the same button.
     */
    enum class DecorationActionMode {
        NONE,  // 无
        SINGER_FINGER_SCALE_AND_ROTATE,  // 单指旋转和缩放
        CLICK_BUTTON_COPY, //复制
        CLICK_BUTTON_DELETE, //删除
        CLICK_BUTTON_MIRROR, //翻转
        CLICK_BUTTON_REPLACE //替换
    }
}
