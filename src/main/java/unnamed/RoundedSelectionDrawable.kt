package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.ShapeDrawable
import com.quaronia.finevideo.AppContext

class RoundedSelectionDrawable(
    private val isSelected: Boolean
) : ShapeDrawable() {

    companion object {
        val strokeWidth = DensityUtil.dp2pxFloat(1, AppContext.getContext())
        val cornerRadius = DensityUtil.dp2pxFloat(3, AppContext.getContext())
        val unselectedColor = Color.parseColor(StringCipher.decode("", ""))
        val selectedColor = Color.parseColor(StringCipher.decode("", ""))
        // Only the bottom corners are rounded.
        val cornerRadii = FloatArray(8).let { radii ->
            radii[0] = 0f
            radii[1] = 0f
            radii[2] = 0f
            radii[3] = 0f
            radii[4] = cornerRadius
            radii[5] = cornerRadius
            radii[6] = cornerRadius
            radii[7] = cornerRadius
            radii
        }
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = RoundedSelectionDrawable.strokeWidth
        style = Paint.Style.STROKE
        isDither = true
    }
    private val strokePath = Path()
    private var strokeRect = RectF()
    private var bottomRect = RectF()
    private var bottomPath = Path()
    private var strokeInset = strokePaint.strokeWidth * 0.5f

    private val fillPaint: Paint

    init {
        val color = selectedColor
        strokePaint.color = color
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
            style = Paint.Style.FILL_AND_STROKE
            isDither = true
        }
    }

    override fun draw(canvas: Canvas) {
        if (isSelected) {
            canvas.drawPath(strokePath, strokePaint)
        } else {
            fillPaint.color = unselectedColor
        }
        canvas.drawPath(bottomPath, fillPaint)
    }

    public override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        strokeRect.set(
            (bounds.left + strokeInset),
            (bounds.top + strokeInset),
            (bounds.right - strokeInset),
            (bounds.bottom - strokeInset)
        )
        strokePath.reset()
        strokePath.addRoundRect(strokeRect, cornerRadius, cornerRadius, Path.Direction.CW)
        bottomRect.set(
            bounds.left.toFloat(),
            bounds.bottom.toFloat() - DensityUtil.dp2pxFloat(20, AppContext.getContext()),
            bounds.right.toFloat(),
            bounds.bottom.toFloat()
        )
        bottomPath.reset()
        bottomPath.addRoundRect(bottomRect, cornerRadii, Path.Direction.CW)
    }
}
