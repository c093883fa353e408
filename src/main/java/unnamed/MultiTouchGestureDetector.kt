/*
 * Turns raw MotionEvents into a multi-finger gesture described by a focal point, a span and an
 * angle, and reports the changes to a GestureListener. Each event computes these three values from
 * the pointers that remain down, leaving out a pointer that is being lifted. A change in pointer
 * count resets the start, previous and current baselines. A gesture starts once the span or focal
 * point moves past the touch slop, and the listener's answer decides whether it is in progress. On
 * each ACTION_MOVE, the getters compare current values with those of the previous move, and those
 * values are then copied to previous.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.pow

/**
 * 多指检测手势，监听[GestureListener]
 */
class MultiTouchGestureDetector(
    context: Context,
    private val listener: GestureListener
) {
    interface GestureListener {
        fun onGestureStart(detector: MultiTouchGestureDetector?): Boolean
        fun onMoveUpdate(detector: MultiTouchGestureDetector?)
        fun onScaleUpdate(detector: MultiTouchGestureDetector?)
        fun onRotateUpdate(detector: MultiTouchGestureDetector?)
        fun onGestureEnd(detector: MultiTouchGestureDetector?)
        fun onScaleEnd(detector: MultiTouchGestureDetector?)
    }

    open class SimpleGestureListener : GestureListener {
        override fun onGestureStart(detector: MultiTouchGestureDetector?): Boolean {
            return true
        }

        override fun onMoveUpdate(detector: MultiTouchGestureDetector?) {}
        override fun onScaleUpdate(detector: MultiTouchGestureDetector?) {}
        override fun onRotateUpdate(detector: MultiTouchGestureDetector?) {}
        override fun onGestureEnd(detector: MultiTouchGestureDetector?) {}
        override fun onScaleEnd(detector: MultiTouchGestureDetector?) {}
    }

    val deltaX: Float
        get() = currentX - previousX

    val deltaY: Float
        get() = currentY - previousY

    /**
     * Returns 1 when the previous span is zero, such as with a single pointer, so no scaling is
     * reported.
     */
    val scaleFactor: Float
        get() = if (previousSpan > 0) currentSpan / previousSpan else UNIT_SCALE

    /**
     * Wraps the difference into [-180, 180). Example: previous 350 and current 10 give (10 - 350 +
     * 540) % 360 - 180 = 20.
     */
    val angleDelta: Float
        get() = ((currentAngle - previousAngle + 540f) % 360f) - 180f

    val timeDelta: Long
        get() = eventTime - previousEventTime

    val isInProgress: Boolean
        get() = inProgress

    /**
     * Squared so that the focal point's squared travel can be compared without a square root.
     */
    private val touchSlopSquare: Int

    /**
     * Threshold for how far the span must change to start a gesture.
     */
    private val doubleTouchSlop: Int

    private var currentSpan = 0f
    private var previousSpan = 0f
    private var startSpan = 0f

    var currentX = 0f
        private set
    private var previousX = 0f
    private var startX = 0f

    var currentY = 0f
        private set
    private var previousY = 0f
    private var startY = 0f

    private var currentAngle = 0f
    private var previousAngle = 0f

    private var inProgress = false
    var eventTime: Long = 0
        private set
    private var previousEventTime: Long = 0


    init {
        val config = ViewConfiguration.get(context)
        touchSlopSquare = config.scaledTouchSlop * config.scaledTouchSlop
        doubleTouchSlop = config.scaledTouchSlop * 2
    }

    fun onTouchEvent(event: MotionEvent?): Boolean {
        // A null event changes no state and is reported as consumed.
        if (event == null) {
            return true
        }

        eventTime = event.eventTime

        val action = event.actionMasked
        val pcount = event.pointerCount

        // We handle 'end' events (lift & cancel) before restarting any gestures
        val endEvent = action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
        // A first finger down, or a lift or cancel of the last one, ends any running gesture. Lift
        // and cancel stop here without measuring anything.
        if (action == MotionEvent.ACTION_DOWN || endEvent) {
            // Gesture ended, clean up
            if (inProgress) {
                listener.onScaleEnd(this)
                inProgress = false
            }
            // Finish if it's the end event
            if (endEvent) {
                return true
            }
        }

        // Determine focal point
        val isDown = (action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_DOWN
                || action == MotionEvent.ACTION_POINTER_UP)
        val isUp = action == MotionEvent.ACTION_POINTER_UP
        val pointerUp =
            if (isUp)
                event.actionIndex
            else
                -1

        // Number of pointers that count. Example: with three pointers and ACTION_POINTER_UP, the
        // lifting one is skipped and the divisor is 2.
        val skipIndex =
            if (pointerUp == -1)
                pcount
            else
                pcount - 1

        var sumY = 0f
        var sumX = 0f
        var i = 0
        while (i < pcount) {
            if (pointerUp != i) {
                sumX += event.getX(i)
                sumY += event.getY(i)
            }
            i++
        }
        val divisor = skipIndex.toFloat()
        val focusX = sumX / divisor
        val focusY = sumY / divisor

        // Determine average deviation from focal point
        var devSumY: Float
        var devSumX: Float
        devSumX = 0f
        devSumY = devSumX
        i = 0
        while (i < pcount) {
            if (pointerUp != i) {
                devSumX += abs(event.getX(i) - focusX)
                devSumY += abs(event.getY(i) - focusY)
            }
            i++
        }
        // Span is twice the mean distance from the focus on each axis, combined with hypot.
        // Example: pointers at (0,0) and (6,8) give focus (3,4), devX 3 and devY 4, so span =
        // hypot(6,8) = 10, the distance between them.
        val devX = devSumX / divisor
        val devY = devSumY / divisor
        val spanX = devX * 2.0F
        val spanY = devY * 2.0F
        val span = hypot(spanX.toDouble(), spanY.toDouble()).toFloat()

        // Determine the angle between the first two remaining pointers
        var angleSum = 0F
        i = 0
        while (i < pcount) {
            if (pointerUp != i) {
                var j = i + 1
                while (j < pcount) {
                    if (pointerUp == j) {
                        ++j
                        continue
                    }
                    val dx = event.getX(i) - event.getX(j)
                    val dy = event.getY(i) - event.getY(j)
                    val angle = Math.toDegrees(atan2(dy.toDouble(), dx.toDouble()))
                    angleSum += ((angle + FULL_CIRCLE_DEGREES) % FULL_CIRCLE_DEGREES).toFloat()

                    break
                }

                break
            }
            ++i
        }
        val wasInProgress = inProgress
        // A change in pointer count ends the gesture and rebases every value, so the jump in focus
        // or span is not reported as movement.
        if (inProgress && isDown) {
            listener.onScaleEnd(this)
            inProgress = false
        }
        if (isDown) {
            currentSpan = span
            previousSpan = span
            startSpan = span

            currentX = focusX
            previousX = focusX
            startX = focusX

            currentY = focusY
            previousY = focusY
            startY = focusY

            currentAngle = angleSum
            previousAngle = angleSum
        }

        // Handle gesture start
        if (!inProgress &&
            (wasInProgress ||
                    abs(span - startSpan) > doubleTouchSlop ||
                    (currentX - startX).toDouble().pow(2.0) + (currentY - startY).toDouble().pow(2.0) > touchSlopSquare)
        ) {
            currentSpan = span
            previousSpan = span
            previousEventTime = eventTime

            currentX = focusX
            previousX = focusX

            currentY = focusY
            previousY = focusY

            currentAngle = angleSum
            previousAngle = angleSum

            // Returning false keeps the gesture from starting, and the check runs again on the
            // next event.
            inProgress = listener.onGestureStart(this)
        }

        // Only moves update current values and fire callbacks. Previous values are overwritten
        // after the callbacks, so the getters report change since the last move.
        if (action == MotionEvent.ACTION_MOVE) {
            currentSpan = span
            currentX = focusX
            currentY = focusY

            currentAngle = angleSum
            if (inProgress) {
                // Exact float comparison: any change in span, however small, is reported.
                if (scaleFactor != UNIT_SCALE) {
                    listener.onScaleUpdate(this)
                }
                if (angleDelta != ZERO_ANGLE) {
                    listener.onRotateUpdate(this)
                }
                if (deltaX != ZERO_SPAN || deltaY != ZERO_SPAN) {
                    listener.onGestureEnd(this)
                }
                if (scaleFactor != UNIT_SCALE || angleDelta != ZERO_ANGLE) {
                    listener.onMoveUpdate(this)
                }
            }

            previousSpan = currentSpan
            previousX = currentX
            previousY = currentY

            previousAngle = currentAngle
            previousEventTime = eventTime
        }

        // Every event is reported as consumed.
        return true
    }

    companion object {
        private const val TAG = "MultiTouchGestureDetector"
        private const val ZERO_SPAN = 0f
        private const val ZERO_ANGLE = 0f
        private const val FULL_CIRCLE_DEGREES = 360
        private const val UNIT_SCALE = 1F
    }
}
