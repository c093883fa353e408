/*
 * Draws the indicator as a plain rectangle with the inherited rect and paint.
 */
package unnamed

import android.graphics.Canvas

class RectIndicatorDrawer(indicatorOptions: IndicatorOptions) : IndicatorDrawer(indicatorOptions) {
  override fun onDraw(canvas: Canvas) {
    canvas.drawRect(
      rect,
      paint
    )
  }
}
