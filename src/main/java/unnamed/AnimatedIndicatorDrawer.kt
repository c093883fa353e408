/*
 * Paints a page indicator on a Canvas: first a row with one dot per page, then a moving indicator
 * whose shape depends on animationType and whose position, size or colour follows slideProgress
 * between currentPage and the next page. All values are read from the shared IndicatorOptions at
 * draw time, so callers update currentPage and slideProgress and then redraw. Every shape uses the
 * one Paint from getPaint(), so each method sets the colour right before it draws. Coordinates are
 * shifted by 3 px, and width adds 6 to leave that margin on both sides.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF

class AnimatedIndicatorDrawer(indicatorOptions: IndicatorOptions) :
    BaseIndicatorDrawer(indicatorOptions) {
    /**
     * Reused by every drawRoundedSlide call, so drawing allocates no new rectangle.
     */
    private val roundRect: RectF = RectF()

    override fun draw(canvas: Canvas) {
        // Draws nothing for zero pages, and draws a single page only when visible is set; the row
        // of dots goes down first so the moving indicator is painted on top.
        if (this.indicatorOptions.count > 1 || (this.indicatorOptions.visible && this.indicatorOptions.count == 1)) {
            drawUnselectedDots(canvas)
            drawByType(canvas)
        }
    }

    /**
     * Moves one dot linearly from the current page's x to the next page's x: with x1 = 10, x2 = 34
     * and slideProgress 0.5 it lands at 22.
     */
    fun drawSlideAnimation(canvas: Canvas) {
        val position: Int = this.indicatorOptions.currentPage
        val coordinateX1: Float = IndicatorUtils.calculateIndicatorOffset(
            this.indicatorOptions,
            getCoordinate(),
            position
        )
        val coordinateX2: Float = IndicatorUtils.calculateIndicatorOffset(
            this.indicatorOptions,
            getCoordinate(),
            (position + 1) % this.indicatorOptions.count
        )
        drawDot(
            canvas,
            (coordinateX2 - coordinateX1) * this.indicatorOptions.slideProgress + coordinateX1,
            IndicatorUtils.getRadius(getCoordinate()),
            (this.indicatorOptions.normalHeight / 2).toFloat()
        )
    }

    /**
     * Draws a stretching pill. With consume c, the right edge reaches the next dot during the
     * first half of progress and the left edge catches up in the second half. With x = 10, width 8
     * and c = 16: at 0.25 the edges are 9 to 25, and at 0.75 they are 17 to 33.
     */
    fun drawRoundedSlide(canvas: Canvas) {
        val radius = this.indicatorOptions.normalWidth
        val progress: Float = this.indicatorOptions.slideProgress
        val position: Int = this.indicatorOptions.currentPage
        val consume: Float = this.indicatorOptions.spacing + this.indicatorOptions.normalWidth
        val coordinateX: Float =
            IndicatorUtils.calculateIndicatorOffset(this.indicatorOptions, getCoordinate(), position)
        val rectStart: Float = (coordinateX
                + (progress * consume * 2.0f).coerceAtMost(consume) + (this.indicatorOptions.normalWidth / 2).toFloat()
                + 3)
        this.roundRect.set(
            (coordinateX + ((progress - 0.5f) * consume * 2.0f).coerceAtLeast(0.0f) - (this.indicatorOptions.normalWidth / 2).toFloat() + 3).toFloat(),
            3f,
            rectStart,
            radius + 3
        )
        canvas.drawRoundRect(this.roundRect, radius, radius, getPaint())
    }

    /**
     * Sets the default colour first; the scale and worm drawers then overwrite it with their own
     * blended colours.
     */
    fun drawByType(canvas: Canvas) {
        getPaint().color = this.indicatorOptions.getUnselectedColor()
        val i = this.indicatorOptions.animationType
        // Types 0 and 2 both draw the sliding dot
        if (i != 0 && i != 2) {
            // 3 draws the rounded slide, 4 the scale and 5 the worm; any other value, including 1,
            // adds nothing over the dot row.
            when (i) {
                3 -> return drawRoundedSlide(canvas)
                4 -> return drawScaleAnimation(canvas)
                5 -> return drawWormAnimation(canvas)
                else -> return
            }
        }
        drawSlideAnimation(canvas)
    }

    /**
     * One dot per page index, each with radius normalWidth / 2 and the colour from
     * getSelectedColor().
     */
    fun drawUnselectedDots(canvas: Canvas) {
        val radius = this.indicatorOptions.normalWidth
        getPaint().color = this.indicatorOptions.getSelectedColor()
        val count = this.indicatorOptions.count
        for (i in 0 until count) {
            drawDot(
                canvas,
                IndicatorUtils.calculateIndicatorOffset(this.indicatorOptions, getCoordinate(), i),
                IndicatorUtils.getRadius(getCoordinate()),
                (radius / 2).toFloat()
            )
        }
    }

    /**
     * The +3 on both axes matches the 3 px inset in drawRoundedSlide and the extra 6 in width.
     */
    fun drawDot(canvas: Canvas, coordinateX: Float, coordinateY: Float, radius: Float) {
        canvas.drawCircle((coordinateX + 3), (coordinateY + 3), radius, getPaint())
    }

    /**
     * The current dot shrinks from normalHeight/2 to normalWidth/2 while its colour blends from
     * unselected to selected; the next dot grows the other way. With height 16, width 8 and value
     * 0.25 the radii are 7 and 5. On the last page the second dot is drawn at x =
     * getCoordinate()/2 and sized between getUnselectedSize()/2 and getCoordinate()/2.
     */
    fun drawScaleAnimation(canvas: Canvas) {
        val position: Int = this.indicatorOptions.currentPage
        val value: Float = this.indicatorOptions.slideProgress
        val coordinateX: Float =
            IndicatorUtils.calculateIndicatorOffset(this.indicatorOptions, getCoordinate(), position)
        val coordinateY: Float = IndicatorUtils.getRadius(getCoordinate())
        if (value < 1) {
            getPaint().color = getArgbEvaluator()?.evaluate(
                value,
                this.indicatorOptions.getUnselectedColor(),
                this.indicatorOptions.getSelectedColor()
            ) as Int

            drawDot(
                canvas,
                coordinateX,
                coordinateY,
                ((this.indicatorOptions.normalHeight / 2).toFloat() - ((this.indicatorOptions.normalHeight / 2 - this.indicatorOptions.normalWidth / 2).toFloat() * value))
            )
        }
        if (position == this.indicatorOptions.count - 1) {
            getPaint().color = getArgbEvaluator()?.evaluate(
                value,
                this.indicatorOptions.getSelectedColor(),
                this.indicatorOptions.getUnselectedColor()
            ) as Int

            drawDot(
                canvas,
                (getCoordinate() / 2),
                coordinateY,
                (getUnselectedSize() / 2 + ((getCoordinate() / 2 - getUnselectedSize() / 2) * value))
            )
        } else if (value > 0) {
            getPaint().color = getArgbEvaluator()?.evaluate(
                value,
                this.indicatorOptions.getSelectedColor(),
                this.indicatorOptions.getUnselectedColor()
            ) as Int

            drawDot(
                canvas,
                (coordinateX + this.indicatorOptions.spacing + this.indicatorOptions.normalWidth),
                coordinateY,
                (this.indicatorOptions.normalWidth / 2 + ((this.indicatorOptions.normalHeight / 2 - this.indicatorOptions.normalWidth / 2) * value))
            )
        }
    }

    /**
     * Keeps sizes fixed: the current dot is normalWidth/2 and the neighbour is normalHeight/2, and
     * only their colours cross-fade, by value and by 1 - value. From the last page the neighbour
     * is page 0.
     */
    fun drawWormAnimation(canvas: Canvas) {
        val count = this.indicatorOptions.count
        val coordinateX: Float = IndicatorUtils.calculateIndicatorOffset(
            this.indicatorOptions,
            getCoordinate(),
            this.indicatorOptions.currentPage
        )
        val coordinateY: Float = IndicatorUtils.getRadius(getCoordinate())
        val value: Float = this.indicatorOptions.slideProgress
        getPaint().color = getArgbEvaluator()?.evaluate(
            value,
            this.indicatorOptions.getUnselectedColor(),
            this.indicatorOptions.getSelectedColor()
        ) as Int

        drawDot(canvas, coordinateX, coordinateY, (this.indicatorOptions.normalWidth / 2).toFloat())
        getPaint().color = getArgbEvaluator()?.evaluate(
            1 - value,
            this.indicatorOptions.getUnselectedColor(),
            this.indicatorOptions.getSelectedColor()
        ) as Int

        val currentPage: Int = this.indicatorOptions.currentPage
        drawDot(
            canvas,
            if (currentPage == count - 1) IndicatorUtils.calculateIndicatorOffset(
                this.indicatorOptions,
                getCoordinate(),
                0
            ) else coordinateX + this.indicatorOptions.spacing + this.indicatorOptions.normalWidth,
            coordinateY,
            (this.indicatorOptions.normalHeight / 2).toFloat()
        )
    }

    /**
     * The coordinate is truncated to Int before the 3 px margin is added on each side.
     */
    override val width: Int
        get() = (getCoordinate().toInt() + 6)
}
