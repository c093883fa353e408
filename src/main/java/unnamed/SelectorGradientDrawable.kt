/*
 * Paints a rounded background in either a selected or an unselected look, fixed at construction.
 * The GradientDrawable base draws the rounded fill, and draw then adds a stroked border path and a
 * filled strip along the bottom edge. onBoundsChange builds both paths and the selected-mode
 * gradients from the current bounds, so draw adds nothing visible until bounds have been set.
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

class SelectorGradientDrawable(private val isSelected: Boolean) : GradientDrawable() {
    private val strokePaint: Paint
    private val borderPath: Path
    private var strokeRect: RectF = RectF()
    private var strokeInset = 0f
    private var bottomPath: Path
    private var bottomRect: RectF = RectF()
    private val fillPaint: Paint

    companion object {
        val strokeWidth = DensityUtil.dp2pxFloat(2, AppContext.getContext())
        val cornerRadius = DensityUtil.dp2pxFloat(10, AppContext.getContext())
        /**
         * Path radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so
         * only the bottom corners of the strip are rounded.
         */
        val cornerRadii = floatArrayOf(
            0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius
        )
    }

    init {
        borderPath = Path()
        bottomPath = Path()
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        // This is the same 10dp as cornerRadius, so the corners of the base fill line up with the
        // border path.
        setCornerRadius(DensityUtil.dp2pxFloat(10, AppContext.getContext()))
        if (isSelected) {
            setColor(Color.parseColor("#FDF8FE"))
        }

        strokePaint.strokeWidth = strokeWidth
        strokePaint.style = Paint.Style.STROKE
        strokePaint.isDither = true
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.isDither = true
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (!isSelected) {
            fillPaint.color = Color.parseColor("#F5F5F5")
            strokePaint.color = Color.parseColor("#DCDCDC")
            strokePaint.strokeWidth = DensityUtil.dp2pxFloat(1, AppContext.getContext())
        }
        canvas.drawPath(borderPath, strokePaint)

        canvas.drawPath(bottomPath, fillPaint)
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // Start and end share the top y, so the gradient varies only from left to right. It
        // depends on the bounds, which is why it is rebuilt here on every bounds change.
        if (isSelected) {
            strokePaint.shader = LinearGradient(
                bounds.left.toFloat(),
                bounds.top.toFloat(),
                bounds.right.toFloat(),
                bounds.top.toFloat(),
                Color.parseColor("#3453FF"),
                Color.parseColor("#E675FF"),
                Shader.TileMode.CLAMP
            )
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
            fillPaint.color = Color.parseColor("#F5F5F5")
            strokePaint.color = Color.parseColor("#DCDCDC")
            strokePaint.strokeWidth = DensityUtil.dp2pxFloat(1, AppContext.getContext())
        }
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // bounds: a 6px stroke on bounds 0..300 gives a rect of 3..297.
        strokeInset = strokePaint.strokeWidth * 0.5f
        // Kotlin's index-assignment form calls RectF.set(left, top, right, bottom) with the
        // bracketed values followed by the assigned one.
        strokeRect[
                bounds.left + strokeInset, bounds.top + strokeInset, bounds.right - strokeInset,
        ] = bounds.bottom - strokeInset
        borderPath.reset()
        borderPath.addRoundRect(
            strokeRect,
            SelectorGradientDrawable.cornerRadius,
            SelectorGradientDrawable.cornerRadius,
            Path.Direction.CW
        )

        // The strip is 25dp tall and full width with no inset. draw paints it after the border, so
        // it lies over the lower part of the border.
        bottomRect[bounds.left.toFloat(), (bounds.bottom - DensityUtil.dp2pxFloat(25, AppContext.getContext())).toFloat(), bounds.right
            .toFloat()] = bounds.bottom.toFloat()
        bottomPath.reset()
        bottomPath.addRoundRect(bottomRect, cornerRadii, Path.Direction.CW)
    }
}
