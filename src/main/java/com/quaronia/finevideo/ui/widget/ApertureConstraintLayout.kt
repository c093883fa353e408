/*
 * Draws a ConstraintLayout with a spinning gradient border. Up to four gradient rectangles meet at
 * the view's centre and are rotated together by an animated angle. A rounded fill, inset by half
 * the border width, then covers them, so only a thin outer band shows. Colours, border width,
 * corner radius, duration and fill colour come from XML attributes read in the constructor. The
 * first size change builds and starts an endless animator that sweeps currentSpeed from 0 to 360,
 * and each new value makes dispatchDraw repaint at that angle, with the children drawn last.
 */
package com.quaronia.finevideo.ui.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.Property
import android.view.View
import android.view.ViewOutlineProvider
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaronia.finevideo.R
import unnamed.dimenX

class ApertureConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @ColorInt
    private var color1Start = 0

    @ColorInt
    private var color1End = 0

    @ColorInt
    private var color2Start = 0

    @ColorInt
    private var color2End = 0

    @ColorInt
    private var color3Start = 0

    @ColorInt
    private var color3End = 0

    @ColorInt
    private var color4Start = 0

    @ColorInt
    private var color4End = 0
    /**
     * Also sets the padding, and half of it is the inset of the background fill, so the visible
     * band is borderWidth / 2 thick.
     */
    private var borderWidth = 0f

    private var cornerRadius = 0f
    /**
     * Milliseconds for one full turn, 3000 when the attribute is absent; it is read only once,
     * when the animator is first built.
     */
    private var duration = 0
    /**
     * Rotation angle in degrees, from 0 to 360, applied about the canvas centre in dispatchDraw.
     */
    private var currentSpeed = 0f
        set(value) {
            field = value
            invalidate()
        }

    @ColorInt
    private var backgroundColor = 0

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Built once, on first draw, from the width and height at that moment, and never rebuilt.
     * Example: width 200, height 100 and borderWidth 20 give left 10, top 10, right 190 and bottom
     * 90, leaving a 10-pixel band of gradient on each side.
     */
    private val rectF by lazy {
        val left = 0 + borderWidth / 2
        val top = 0 + borderWidth / 2
        val right = width + left - borderWidth
        val bottom = height + top - borderWidth
        RectF(left, top, right, bottom)
    }

    /**
     * Runs downward from (width, height/2) to (width, height). The stops at 0 and 0.9, with CLAMP,
     * hold the end colour over the last tenth.
     */
    private val color1Shader by lazy {
        LinearGradient(
            1.0f * width, height / 2f, 1.0f * width, 1.0f * height, intArrayOf(
                color1Start, color1End
            ), floatArrayOf(0f, 0.9f), Shader.TileMode.CLAMP
        )
    }

    /**
     * Runs upward from the centre to the middle of the top edge. Because it is applied while the
     * canvas is rotated, it turns with the rectangle it fills.
     */
    private val color2Shader by lazy {
        LinearGradient(
            width / 2f, height / 2f, width / 2f, 0.0f,
            intArrayOf(color2Start, color2End), floatArrayOf(0f, 0.9f), Shader.TileMode.CLAMP
        )
    }

    private val color3Shader by lazy {
        LinearGradient(
            width / 2f, height / 2f, width / 2f, 0.0f, intArrayOf(
                color3Start, color3End
            ), floatArrayOf(0f, 0.9f), Shader.TileMode.CLAMP
        )
    }

    private val color4Shader by lazy {
        LinearGradient(
            width / 2f, height / 2f, width / 2f, 0.0f,
            intArrayOf(color4Start, color4End), floatArrayOf(0f, 0.9f), Shader.TileMode.CLAMP
        )
    }

    /**
     * Animating "currentSpeed" through a Property calls its setter, which calls invalidate so every frame
     * redraws the rotation.
     */
    private val animator by lazy {
        ObjectAnimator.ofFloat(
            this@ApertureConstraintLayout,
            object : Property<ApertureConstraintLayout, Float>(Float::class.java, "currentSpeed") {
                override fun get(view: ApertureConstraintLayout): Float = view.currentSpeed

                override fun set(view: ApertureConstraintLayout, value: Float) {
                    view.currentSpeed = value
                }
            }, 0f, 360f
        ).apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            // A null interpolator gives linear timing, so the default 3000 ms turns 120 degrees a
            // second. RESTART jumps from 360 back to 0, which is the same angle on screen.
            interpolator = null
            duration = this@ApertureConstraintLayout.duration.toLong()
        }
    }

    init {
        // The provider reads cornerRadius whenever the outline is queried, so it uses the value
        // set later in init. clipToOutline clips the gradients, the fill and the children to this
        // rounded shape.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
            }
        }
        clipToOutline = true

        context.obtainStyledAttributes(attrs, R.styleable.ApertureViewGroup).apply {
            try {
                color1Start = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder1Start, Color.YELLOW
                )

                color1End = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder1End, Color.YELLOW
                )

                color2Start = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder2Start, Color.WHITE
                )

                color2End = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder2End, Color.WHITE
                )

                color3Start = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder3Start, Color.WHITE
                )

                color3End = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder3End, Color.WHITE
                )

                color4Start = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder4Start, Color.WHITE
                )

                color4End = getColor(
                    R.styleable.ApertureViewGroup_colorApertureBorder4End, Color.WHITE
                )

                borderWidth = getDimension(
                    R.styleable.ApertureViewGroup_apertureBorderWidth, 20.dimenX(context)
                )

                // Half-border padding keeps the children inside the background fill rather than
                // over the gradient band.
                setPadding(
                    borderWidth.toInt() / 2,
                    borderWidth.toInt() / 2,
                    borderWidth.toInt() / 2,
                    borderWidth.toInt() / 2
                )
                cornerRadius = getDimension(
                    R.styleable.ApertureViewGroup_apertureCornerRadius, 20.dimenX(context)
                )

                duration = getInt(
                    R.styleable.ApertureViewGroup_apertureDuration, 3000
                )

                backgroundColor = getColor(
                    R.styleable.ApertureViewGroup_apertureBackgroundColor, Color.BLACK
                )
            } finally {
                recycle()
            }
        }

    }

    override fun dispatchDraw(canvas: Canvas) {
        // Rotating gradient quadrants, then the rounded background covers all but the border
        val rectSize = width
        val left = width / 2f
        val top = height / 2f
        val right = width / 2f + rectSize
        val bottom = height / 2f + rectSize

        // Restoring in finally undoes the rotation, so the fill and the children are drawn
        // unrotated.
        val count = canvas.save()
        try {
            canvas.rotate(currentSpeed, canvas.width / 2f, canvas.height / 2f)

            paint.shader = color1Shader
            canvas.drawRect(left, top, right, bottom, paint)
            // The shader is cleared after each rectangle because a paint with a shader ignores its
            // colour, and the final fill relies on paint.color.
            paint.shader = null

            // -1 is the int value of opaque white (Color.WHITE), which is the default for
            // quadrants 2 to 4. A quadrant whose start or end colour is white is therefore
            // skipped, so with no attributes set only quadrant 1 is drawn.
            if (color2Start != -1 && color2End != -1) {
                paint.shader = color2Shader
                canvas.drawRect(left, top, -right, -bottom, paint)
                paint.shader = null
            }

            if (color3Start != -1 && color3End != -1) {
                paint.shader = color3Shader
                canvas.drawRect(left, top, -right, bottom, paint)
                paint.shader = null
            }

            if (color4Start != -1 && color4End != -1) {
                paint.shader = color4Shader
                canvas.drawRect(left, -top, right, bottom, paint)
                paint.shader = null
            }
        } finally {
            canvas.restoreToCount(count)
        }

        paint.color = backgroundColor
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint)

        super.dispatchDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The first call builds the lazy animator and fixes its duration.
        animator.start()
    }
}
