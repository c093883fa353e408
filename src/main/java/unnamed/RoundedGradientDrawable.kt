/*
 * Draws a card background: the GradientDrawable body, then a 25 dp band along the bottom whose
 * lower corners are rounded; when selected, it also draws a 2 dp gradient outline and fills the
 * body left to right with two colors. onBoundsChange rebuilds the paths and shaders from the
 * bounds, and draw only renders them, so the bounds must be set before the first draw. Sizes are
 * converted from dp through DensityUtil with the app context.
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
import com.quaronia.finevideo.AppContext

class RoundedGradientDrawable(private val isSelected: Boolean) : GradientDrawable() {
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var strokeInset = 0f

    private val strokePath = Path()
    private var strokeRect = RectF()

    private var bottomRect = RectF()
    private var bottomPath = Path()

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    companion object {
        val strokeWidth = DensityUtil.dp2pxFloat(2, AppContext.instance)
        val cornerRadius = DensityUtil.dp2pxFloat(10, AppContext.instance)
        val strokeColor = Color.parseColor("#1AFFFFFF")
        // The eight values are x/y radii for top-left, top-right, bottom-right and bottom-left, so
        // only the two bottom corners are rounded.
        val cornerRadii =
            floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius)
    }


    init {
        // Sets the base drawable's own radius on all four corners; the companion value is used
        // separately for the outline path.
        cornerRadius = DensityUtil.dp2pxFloat(10, AppContext.instance)
        if (isSelected) {
            setColors(
                intArrayOf(
                    Color.parseColor("#33A230FF"),
                    Color.parseColor("#333656FF")
                )
            )
            orientation = Orientation.LEFT_RIGHT
        }
        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isDither = true
        // A stroke is centred on its path, so insetting by half the width (1 dp of 2 dp) keeps the
        // whole outline inside the bounds.
        strokeInset = strokePaint.strokeWidth * 0.5f

        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.isDither = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        // When unselected, the band colour is set to translucent white on every draw, replacing
        // the transparent colour that onBoundsChange assigns.
        if (isSelected) {
            canvas.drawPath(strokePath, strokePaint)
        } else {
            fillPaint.color = strokeColor
        }
        canvas.drawPath(bottomPath, fillPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        strokeRect.set(
            bounds.left + strokeInset,
            bounds.top + strokeInset,
            bounds.right - strokeInset,
            bounds.bottom - strokeInset
        )
        strokePath.reset()
        strokePath.addRoundRect(strokeRect, Companion.cornerRadius, Companion.cornerRadius, Path.Direction.CW)
        // Start and end y are both the top edge, so the colour changes only with x across the
        // width.
        strokePaint.shader = LinearGradient(
            bounds.left.toFloat(),
            bounds.top.toFloat(),
            bounds.right.toFloat(),
            bounds.top.toFloat(),
            Color.parseColor("#3453FF"),
            Color.parseColor("#E675FF"),
            Shader.TileMode.CLAMP
        )


        // The band is 25 dp tall above the bottom edge; if the bounds are shorter, its top lies
        // above bounds.top.
        bottomRect.set(
            bounds.left.toFloat(),
            bounds.bottom - DensityUtil.dp2pxFloat(25, AppContext.instance),
            bounds.right.toFloat(),
            bounds.bottom.toFloat(),
        )
        bottomPath.reset()
        bottomPath.addRoundRect(bottomRect, Companion.cornerRadii, Path.Direction.CW)
        if (isSelected) {
            fillPaint.shader = LinearGradient(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.top.toFloat(),
                Color.parseColor("#3453FF"),
                Color.parseColor("#E675FF"),
                Shader.TileMode.CLAMP
            )
        } else {
            // Without the shader cleared, the colour set in draw would have no effect.
            fillPaint.shader = null
            fillPaint.color = Color.TRANSPARENT
        }
    }
}
