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

    interface Listener {
        fun onGestureBegin(multiTouchGestureDetector: MultiTouchGestureDetector2?): Boolean

        fun onGestureEnd(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onMultiTouchEnd(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onScale(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onTranslate(multiTouchGestureDetector: MultiTouchGestureDetector2?)

        fun onRotate(multiTouchGestureDetector: MultiTouchGestureDetector2?)
    }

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

    private val touchSlopSquared: Int
    private val touchSlopDouble: Int

    val focusY: Float
        get() = this.focusYCurrent

    val focusDeltaY: Float
        get() = this.focusYCurrent - this.focusYPrev

    val scaleFactor: Float
        get() {
            // A single pointer has span 0, so the factor falls back to 1.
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

    val timeDelta: Long
        get() = this.eventTime - this.prevEventTime

    /**
     * Normalised into -180..180, so crossing the 0/360 line gives a small delta, not one near ±360.
     */
    val rotationDelta: Float
        get() = ((this.angleCurrent - this.anglePrev + 540f) % 360f) - 180f

    fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        var z = false
        if (motionEvent == null) {
            return true
        }
        this.eventTime = motionEvent.eventTime
        val actionMasked = motionEvent.actionMasked
        val pointerCount = motionEvent.pointerCount
        // Up or cancel ends any gesture and stops here.
        val z2 = actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL
        if (actionMasked == MotionEvent.ACTION_DOWN || z2) {
            if (this.isInProgress) {
                listener.onGestureEnd(this)
                this.isInProgress = false
            }
            if (z2) {
                return true
            }
        }
        // A pointer joining or leaving moves the centroid, so baselines are reset below instead of
        // reporting that jump as motion.
        val z3 = actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_UP || actionMasked == MotionEvent.ACTION_POINTER_DOWN
        if (actionMasked == MotionEvent.ACTION_POINTER_UP) {
            z = true
        }
        // The pointer going up is left out of focus, span and angle
        val pointerIndex = if (z) motionEvent.actionIndex else -1
        // Pointer-up events carry at least two pointers, so the divisor stays at least one.
        val i = if (z) pointerCount - 1 else pointerCount
        var x = 0.0f
        var y = 0.0f
        var i2 = 0
        while (i2 < pointerCount) {
            if (pointerIndex != i2) {
                x += motionEvent.getX(i2)
                y += motionEvent.getY(i2)
            }
            i2++
        }
        val i3 = i.toFloat()
        val f = x / i3
        val f2 = y / i3
        var x2 = 0.0f
        var y2 = 0.0f
        for (i4 in 0 until pointerCount) {
            if (pointerIndex != i4) {
                x2 += abs(motionEvent.getX(i4) - f)
                y2 += abs(motionEvent.getY(i4) - f2)
            }
        }
        // Span doubles the mean distance from the focus on each axis: pointers at x 0 and 100 give
        // focus 50, mean 50, span 100.
        val f3 = 2.0f * x2 / i3
        val f4 = 2.0f * y2 / i3
        val f5 = hypot(f3.toDouble(), f4.toDouble())
            .toFloat()
        // Angle of the line through the first two counted pointers, in degrees 0..360
        var f6 = 0.0f
        var z4 = false
        // With a single counted pointer no pair exists and the angle stays 0.
        for (i5 in 0 until pointerCount) {
            if (pointerIndex != i5) {
                for (i6 in i5 + 1 until pointerCount) {
                    if (pointerIndex != i6) {
                        val atan2: Double = atan2(
                            (motionEvent.getY(i5) - motionEvent.getY(i6)).toDouble(),
                            (motionEvent.getX(i5) - motionEvent.getX(i6)).toDouble()
                        )
                        val degrees = Math.toDegrees(atan2)
                        // Adding 360 before the modulo maps atan2's -180..180 onto 0..360, e.g.
                        // -90 becomes 270.
                        f6 = ((degrees + FULL_CIRCLE_DEGREES) % FULL_CIRCLE_DEGREES).toFloat() + 0.0f
                        z4 = true
                        break
                    }
                }
                if (z4) break
            }
        }
        // Remembers a running gesture across a pointer change so it restarts at once without
        // passing slop again.
        val z5 = this.isInProgress
        if (this.isInProgress && z3) {
            listener.onGestureEnd(this)
            this.isInProgress = false
        }
        if (z3) {
            this.spanCurrent = f5
            this.spanPrev = f5
            this.spanInitial = f5
            this.focusXCurrent = f
            this.focusXPrev = f
            this.focusXInitial = f
            this.focusYCurrent = f2
            this.focusYPrev = f2
            this.focusYInitial = f2
            this.angleCurrent = f6
            this.anglePrev = f6
        }
        // Start needs a restart, a span change beyond twice the touch slop, or a focus shift whose
        // squared distance exceeds slop squared.
        if (!this.isInProgress &&
            (z5 || abs((f5 - this.spanInitial).toDouble()) > touchSlopDouble.toDouble() || ((this.focusXCurrent - this.focusXInitial).toDouble()
                .pow(2.0) + (this.focusYCurrent - this.focusYInitial).toDouble().pow(2.0)) > touchSlopSquared.toDouble())
        ) {
            // Previous equals current here, so the first deltas after a start are zero.
            this.spanCurrent = f5
            this.spanPrev = f5
            this.prevEventTime = this.eventTime
            this.focusXCurrent = f
            this.focusXPrev = f
            this.focusYCurrent = f2
            this.focusYPrev = f2
            this.angleCurrent = f6
            this.anglePrev = f6
            // If the listener returns false the slop test repeats on the next event.
            this.isInProgress = listener.onGestureBegin(this)
        }
        if (actionMasked == MotionEvent.ACTION_MOVE) {
            this.spanCurrent = f5
            this.focusXCurrent = f
            this.focusYCurrent = f2
            this.angleCurrent = f6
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
                if (scaleFactor != 1.0f || rotationDelta != 0.0f) {
                    listener.onMultiTouchEnd(this)
                }
            }
            // Previous values advance on every move, even with no gesture running, so each delta
            // spans one event.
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
        const val FULL_CIRCLE_DEGREES = 360
        const val INITIAL_ANGLE = 0.0f
        const val TAG = "MultiTouchGestureDetector"
        const val ZERO_OFFSET = 0.0f
    }

    private var focusYInitial = 0f

    init {
        val configuration: ViewConfiguration? = ViewConfiguration.get(context)
        val scaledTouchSlop = configuration!!.scaledTouchSlop
        // The squared slop lets focus distance be compared without a square root.
        this.touchSlopSquared = scaledTouchSlop * scaledTouchSlop
        this.touchSlopDouble = configuration.scaledTouchSlop * 2
    }
}
