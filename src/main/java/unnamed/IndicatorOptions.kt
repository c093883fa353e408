/*
 * Holds the mutable settings that AnimatedIndicatorDrawer reads on each draw: page count, current
 * page, slide progress, animation type, dot sizes, spacing and the two colours. Sizes start at
 * IndicatorUtils.dpToPx(8f). The colours are private and change only through the setters.
 */
package unnamed

import android.graphics.Color

class IndicatorOptions {
    var count: Int = 0
    var slideProgress: Float = 0.0f
    var orientation: Int = 0
    var radiusOverride: Float = 0f
    private var selectedColor: Int
    private var unselectedColor: Int
    var normalWidth: Float = IndicatorUtils.dpToPx(8.0f)
    /**
     * Copies normalWidth's value once at construction, like spacing below, so setting normalWidth
     * later leaves both unchanged.
     */
    var normalHeight: Float = normalWidth
    var spacing: Float = normalWidth
    var animationType: Int = 0
    var position: Int = 0
    var visible: Boolean = false
    var currentPage: Int = 0

    init {
        this.selectedColor = Color.parseColor("#8C18171C")
        this.unselectedColor = Color.parseColor("#8C6C6D72")
    }

    fun setColors(selectedColor: Int, unselectedColor: Int) {
        this.selectedColor = selectedColor
        this.unselectedColor = unselectedColor
    }

    fun setSelectedColor(selectedColor: Int) {
        this.selectedColor = selectedColor
    }

    fun setUnselectedColor(unselectedColor: Int) {
        this.unselectedColor = unselectedColor
    }

    /**
     * Does the same as setUnselectedColor.
     */
    fun updateUnselectedColor(unselectedColor: Int) {
        this.unselectedColor = unselectedColor
    }

    fun getUnselectedColor(): Int {
        return unselectedColor
    }

    fun getSelectedColor(): Int {
        return selectedColor
    }

    /**
     * With equal width and height, the radius change in drawScaleAnimation is zero, so that
     * animation only blends colours.
     */
    fun setUniformNormalSize(size: Float) {
        setNormalSize(size, size)
    }

    fun setNormalSize(width: Float, height: Float) {
        this.normalWidth = width
        this.normalHeight = height
    }

    // Falls back to half the normal width when no positive radius was set
    fun getRadius(): Float {
        return if (radiusOverride > 0.0f) radiusOverride else normalWidth / 2.0f
    }
}
