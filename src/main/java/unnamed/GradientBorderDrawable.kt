/*
 * Draws the normal GradientDrawable background, then adds two stroked highlight lines. One runs
 * along the top edge and curves down the right side; the other runs along the bottom edge and
 * curves up the left side. onBoundsChange rebuilds both paths and their gradient shaders from the
 * new bounds, and draw strokes them on top of the base drawing. The paths stay empty until bounds
 * are first set. Stroke width and corner radius are dp values from the companion, converted to
 * pixels with the application context.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable

import com.blankj.utilcode.util.Utils

class GradientBorderDrawable() : GradientDrawable() {

    private val topPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val topPath = Path()
    private var topArcBounds = RectF()

    private val bottomPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val bottomPath = Path()
    private var bottomArcBounds = RectF()

    /**
     * Recomputed on every bounds change from the top paint's stroke width, and used to inset both
     * paths.
     */
    private var halfLineWidth = 0f


    init {
        topPaint.strokeWidth = STROKE_WIDTH
        topPaint.style = Paint.Style.STROKE
        topPaint.isDither = true

        bottomPaint.strokeWidth = STROKE_WIDTH
        bottomPaint.style = Paint.Style.STROKE
        bottomPaint.isDither = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        canvas.drawPath(topPath, topPaint)
        canvas.drawPath(bottomPath, bottomPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)

        // The corner arcs are circular, so their bounding square has a side of twice the radius.
        val arcDiameter = CORNER_RADIUS * 2

        //top light
        topPaint.shader = LinearGradient(
            bounds.right.toFloat(),
            bounds.top.toFloat(),
            (bounds.right - bounds.left) / 4f * 3,
            bounds.bottom / 4f,
            Color.parseColor("#c214B8F9"),
            Color.parseColor("#00000000"),
            Shader.TileMode.CLAMP
        )
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the bounds; for example, a 3 px stroke is inset by 1.5 px.
        halfLineWidth = topPaint.strokeWidth * 0.5f
        topPath.reset()
        // Bounds for the top-right corner arc, a square arcDiameter wide and high, inset by half
        // the stroke.
        topArcBounds.set(
            bounds.right - arcDiameter - halfLineWidth,
            bounds.top.toFloat() + halfLineWidth,
            bounds.right.toFloat() - halfLineWidth,
            bounds.top.toFloat() + arcDiameter + halfLineWidth
        )
        this.topPath.moveTo(bounds.left + arcDiameter, bounds.top + halfLineWidth)
        this.topPath.lineTo(this.topArcBounds.left, bounds.top + halfLineWidth)
        // The arc starts at the top (-90 degrees) and sweeps 90 degrees clockwise to the right
        // side of the square.
        this.topPath.arcTo(this.topArcBounds, -90f, 90f)
        // Goes down the right edge to bounds.bottom / 2, which is the vertical middle only when
        // bounds.top is 0.
        this.topPath.lineTo(
            this.topArcBounds.right,
            bounds.bottom / 2f - halfLineWidth
        )

        //bottom light
        val bottomStartY = bounds.bottom
        // The gradient runs from the bottom-left corner inward; CLAMP keeps the second color
        // beyond the end point.
        bottomPaint.shader = LinearGradient(
            bounds.left.toFloat(),
            bottomStartY.toFloat(),
            bounds.right / 4f,
            bottomStartY / 4f * 3,
            Color.parseColor("#c214B8F9"),
            Color.parseColor("#00000000"),
            Shader.TileMode.CLAMP
        )
        bottomPath.reset()
        // Bounds for the bottom-left corner arc, mirroring the top one.
        bottomArcBounds.set(
            bounds.left + halfLineWidth,
            bounds.bottom - arcDiameter - halfLineWidth,
            bounds.left + arcDiameter + halfLineWidth,
            bounds.bottom - halfLineWidth
        )
        bottomPath.moveTo(
            bounds.right - arcDiameter,
            bounds.bottom - halfLineWidth
        )
        bottomPath.lineTo(
            bottomArcBounds.left + arcDiameter,
            bounds.bottom - halfLineWidth
        )
        // The arc sweeps from the bottom (90 degrees) to the left side (180 degrees).
        bottomPath.arcTo(bottomArcBounds, 90f, 90f)
        bottomPath.lineTo(
            bottomArcBounds.left,
            bounds.bottom / 2f + halfLineWidth
        )
    }

    companion object {
        /**
         * These are evaluated once, from the application's display metrics at first use.
         */
        val STROKE_WIDTH = DensityUtil.dp2pxFloat(1, Utils.getApp())
        val CORNER_RADIUS = DensityUtil.dpToPx(12, Utils.getApp()).toFloat()
    }
}
