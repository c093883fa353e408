/*
 * Draws the inherited rectangle and paint as a rounded rectangle with corner radii rx and ry.
 */
package unnamed

import android.graphics.Canvas

class RoundRectIndicator(indicatorOptions: IndicatorOptions) : RectIndicator(indicatorOptions) {
    override fun draw(canvas: Canvas, rx: Float, ry: Float) {
        canvas.drawRoundRect(getRectF(), rx, ry, getPaint())
    }
}
