/*
 * Turns a stream of MotionEvents into scale, rotate and translate callbacks. Each event gives the
 * centroid of the active pointers (focus), their average spread (span) and the angle between the
 * first two, and the class keeps current, previous and initial copies of these. A gesture begins
 * once span or focus moves past touch-slop thresholds and the listener accepts it. From then on
 * each ACTION_MOVE reports deltas and rolls current values into previous ones. Any change in the
 * pointer set resets the baselines, so every event must be fed in order.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.pow

class MultiTouchGestureDetector2(context: Context, private val listener: Listener) {
    private var anglePrev = 0.0f
    /**
     * Time of the last event passed to onTouchEvent.
     */
    var eventTime: Long = 0
        private set
    private var prevEventTime: Long = 0
    private var spanCurrent = 0f
    private var spanPrev: Float = 0f
    private var spanInitial = 0f
    private var focusXCurrent = 0f
    private var focusXInitial = 0f
    private var focusYCurrent = 0f
    private var focusYPrev = 0f
    private var angleCurrent = 0.0f
    var isInProgress: Boolean = false
        private set

    /**
     * The return of onGestureBegin decides whether the gesture goes into progress; the other
     * callbacks fire only on moves while it is in progress.
     */
    interface Listener {
        fun onGestureBegin(multiTouchGestureDetector: MultiTouchGestureDetector2?): Boolean

        fun onGestureEnd(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onMultiTouchEnd(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onScale(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onTranslate(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onRotate(multiTouchGestureDetector: MultiTouchGestureDetector2?)
    }

    /**
     * Accepts every gesture and ignores all updates; subclasses override just the callbacks they
     * need.
     */
    open class SimpleListener : Listener {
        override fun onGestureBegin(
            multiTouchGestureDetector: MultiTouchGestureDetector2?
        ): Boolean {
            return true
        }

        override fun onMultiTouchEnd(multiTouchGestureDetector: MultiTouchGestureDetector2?) {
        }

        override fun onGestureEnd(multiTouchGestureDetector: MultiTouchGestureDetector2?) {
        }

        override fun onScale(multiTouchGestureDetector: MultiTouchGestureDetector2?) {
        }

        override fun onTranslate(multiTouchGestureDetector: MultiTouchGestureDetector2?) {
        }

        override fun onRotate(multiTouchGestureDetector: MultiTouchGestureDetector2?) {
        }
    }

    /**
     * Compared with the squared focus displacement, so no square root is taken.
     */
    private val touchSlopSquared: Int
    /**
     * Twice the touch slop, used as the threshold for span change.
     */
    private val touchSlopDouble: Int

    val focusY: Float
        get() = this.focusYCurrent

    val focusDeltaY: Float
        get() = this.focusYCurrent - this.focusYPrev

    /**
     * Span ratio between this move and the previous one, for example 220 / 200 = 1.1. It is 1 when
     * the previous span is 0, such as with a single pointer, which avoids dividing by zero.
     */
    val scaleFactor: Float
        get() {
            if (this.spanPrev > 0.0f) {
                return this.spanCurrent / this.spanPrev
            }
            return 1.0f
        }

    val focusDeltaX: Float
        get() = this.focusXCurrent - this.focusXPrev

    private var focusXPrev: Float = 0f

    val focusX: Float
        get() = this.focusXCurrent

    /**
     * prevEventTime is updated only on moves and at gesture start, so this is the time since the
     * last of those.
     */
    val timeDelta: Long
        get() = this.eventTime - this.prevEventTime

    /**
     * Normalised into -180..180, so crossing the 0/360 line gives a small delta, not one near ±360.
     */
    val rotationDelta: Float
        get() = ((this.angleCurrent - this.anglePrev + 540f) % 360f) - 180f

    fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        var isPointerUp = false
        // A null event is ignored but still reported as handled.
        if (motionEvent == null) {
            return true
        }
        this.eventTime = motionEvent.eventTime
        val actionMasked = motionEvent.actionMasked
        val pointerCount = motionEvent.pointerCount
        // Up or cancel ends any gesture and stops here.
        val endEvent = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL
        // ACTION_DOWN starts a new touch sequence, so a gesture still marked in progress is ended
        // first.
        if (actionMasked == MotionEvent.ACTION_DOWN || endEvent) {
            if (this.isInProgress) {
                listener.onGestureEnd(this)
                this.isInProgress = false
            }
            if (endEvent) {
                return true
            }
        }
        // True for any change in the pointer set; the baselines are reset below.
        val isDown = actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_POINTER_DOWN
        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            isPointerUp = true
        }
        // The pointer going up is left out of focus, span and angle
        val pointerIndex = if (isPointerUp) motionEvent.actionIndex else -1
        // For three pointers with one going up, averages are taken over 2.
        val count = if (isPointerUp) pointerCount - 1 else pointerCount
        var x = 0.0f
        var y = 0.0f
        var index = 0
        while (index < pointerCount) {
            if (pointerIndex != index) {
                x += motionEvent.getX(index)
                y += motionEvent.getY(index)
            }
            index++
        }
        val divisor = count.toFloat()
        val newFocusX = x / divisor
        val newFocusY = y / divisor
        var devSumX = 0.0f
        var devSumY = 0.0f
        for (i in 0 until pointerCount) {
            if (pointerIndex != i) {
                devSumX += abs(motionEvent.getX(i) - newFocusX)
                devSumY += abs(motionEvent.getY(i) - newFocusY)
            }
        }
        // Span is twice the mean absolute deviation on each axis, combined with hypot. Pointers at
        // x = 100 and x = 300 give focus 200, devSumX 200, spanX 200 and span 200, which is their
        // distance apart.
        val spanX = 2.0f * devSumX / divisor
        val spanY = 2.0f * devSumY / divisor
        val span = hypot(spanX.toDouble(), spanY.toDouble())
            .toFloat()
        // Angle of the line through the first two counted pointers, in degrees 0..360
        var angle = 0.0f
        var angleFound = false
        for (i in 0 until pointerCount) {
            if (pointerIndex != i) {
                for (j in i + 1 until pointerCount) {
                    if (pointerIndex != j) {
                        val radians: Double = atan2(
                            (motionEvent.getY(i) - motionEvent.getY(j)).toDouble(),
                            (motionEvent.getX(i) - motionEvent.getX(j)).toDouble()
                        )
                        val degrees = Math.toDegrees(radians)
                        // Adding 360 before the modulo maps atan2's -180..180 range into 0..360,
                        // so -90 becomes 270; with one pointer the angle stays 0.
                        angle = ((degrees + FULL_CIRCLE_DEGREES) % FULL_CIRCLE_DEGREES).toFloat() + 0.0f
                        angleFound = true
                        break
                    }
                }
                if (angleFound) break
            }
        }
        val wasInProgress = this.isInProgress
        // Ending here while keeping wasInProgress lets the check below restart the gesture at once
        // from the new baselines, so adding or lifting a finger produces no jump.
        if (this.isInProgress && isDown) {
            listener.onGestureEnd(this)
            this.isInProgress = false
        }
        if (isDown) {
            this.spanCurrent = span
            this.spanPrev = span
            this.spanInitial = span
            this.focusXCurrent = newFocusX
            this.focusXPrev = newFocusX
            this.focusXInitial = newFocusX
            this.focusYCurrent = newFocusY
            this.focusYPrev = newFocusY
            this.focusYInitial = newFocusY
            this.angleCurrent = angle
            this.anglePrev = angle
        }
        // Starts when a gesture was just interrupted, when span has moved more than twice the slop
        // from its initial value, or when focus has moved more than the slop. With slop 8 those
        // limits are 16 px of span and 64 for the squared focus distance.
        if (!this.isInProgress &&
            (wasInProgress || abs((span - this.spanInitial).toDouble()) > touchSlopDouble.toDouble() || ((this.focusXCurrent - this.focusXInitial).toDouble()
                .pow(2.0) + (this.focusYCurrent - this.focusYInitial).toDouble().pow(2.0)) > touchSlopSquared.toDouble())
        ) {
            this.spanCurrent = span
            this.spanPrev = span
            this.prevEventTime = this.eventTime
            this.focusXCurrent = newFocusX
            this.focusXPrev = newFocusX
            this.focusYCurrent = newFocusY
            this.focusYPrev = newFocusY
            this.angleCurrent = angle
            this.anglePrev = angle
            // If the listener returns false, the gesture stays off and this check runs again on
            // the next event.
            this.isInProgress = listener.onGestureBegin(this)
        }
        // Only moves report deltas, each as current minus previous, before previous catches up
        // below.
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            this.spanCurrent = span
            this.focusXCurrent = newFocusX
            this.focusYCurrent = newFocusY
            this.angleCurrent = angle
            if (this.isInProgress) {
                if (scaleFactor != 1.0f) {
                    listener.onScale(this)
                }
                if (rotationDelta != 0.0f) {
                    listener.onRotate(this)
                }
                if (!(focusDeltaX == 0.0f && focusDeltaY == 0.0f)) {
                    listener.onTranslate(this)
                }
                // Fires after any move that scaled or rotated, following the individual callbacks.
                if (scaleFactor != 1.0f || rotationDelta != 0.0f) {
                    listener.onMultiTouchEnd(this)
                }
            }
            // Previous values advance even with no gesture in progress, so deltas always cover
            // just one move.
            this.spanPrev = this.spanCurrent
            this.focusXPrev = this.focusXCurrent
            this.focusYPrev = this.focusYCurrent
            this.anglePrev = this.angleCurrent
            this.prevEventTime = this.eventTime
        }
        return true
    }

    companion object {
        const val DEFAULT_SCALE = 1.0f
        /**
         * Used to wrap the pointer angle into 0..360.
         */
        const val FULL_CIRCLE_DEGREES = 360
        const val INITIAL_ANGLE = 0.0f
        const val TAG = "MultiTouchGestureDetector"
        const val ZERO_OFFSET = 0.0f
    }

    private var focusYInitial = 0f

    /**
     * touchSlopSquared is the scaled slop squared and touchSlopDouble is the slop times 2.
     */
    init {
        val configuration: ViewConfiguration? = ViewConfiguration.get(context)
        val scaledTouchSlop = configuration!!.scaledTouchSlop
        this.touchSlopSquared = scaledTouchSlop * scaledTouchSlop
        this.touchSlopDouble = configuration.scaledTouchSlop * 2
    }
}
