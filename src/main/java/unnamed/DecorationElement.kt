/*
 * A sticker element that wraps its content with a separate decoration view holding the edit
 * handles, and with a preview image view. Both are added to the parent layout. Selection rebuilds
 * the decoration view after layout, and updateLayoutParams then sizes, positions and rotates it to
 * match the element. The geometry helpers all grow the base bounds by padding, then derive
 * handle-sized touch squares and a bottom bar from it. A drag point is turned into a clamped scale
 * and a rotation by scaleAndRotate.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.quaronia.finevideo.ui.widget.stickerview.DecorationView
import com.quaronia.finevideo.ui.widget.stickerview.ElementContainerView

abstract class DecorationElement(val mContext: Context, val stickerType: String) : mj(mContext, stickerType) {

    var decorationView: DecorationView? = null

    //编辑模式下展示handle 包括手势点击
    var showEdit = false

    //状态
    var focused = false

    /**
     * Replaced on every selection change with the element's size at that moment and defaultMargin
     * on all four sides; updateLayoutParams reads its width and margins.
     */
    var marginParams = ViewGroup.MarginLayoutParams(0, 0)

    /**
     * Copies defaultMargin as it stands at construction, so later changes to the companion value
     * do not reach existing elements.
     */
    init {
        paddingStart = defaultMargin
        paddingEnd = defaultMargin
    }


    /**
     * The work is posted so that the content view has been measured. A zero width or height falls
     * back to the measured size. If contentView is null, nothing after super runs.
     */
    override fun onSelectedChanged(containerView: ElementContainerView?, selected: Boolean) {
        this.showEdit = selected
        super.onSelectedChanged(containerView, selected)
        contentView?.post {
            if (width == 0f) {
                width = (contentView?.measuredWidth ?: 0).toFloat()
            }

            if (height == 0f) {
                height = (contentView?.measuredHeight ?: 0).toFloat()
            }
            ensurePreviewView()
            ViewGroup.MarginLayoutParams(
                width.toInt(),
                height.toInt()
            ).also {
                marginParams = it
                it.leftMargin = defaultMargin
                it.topMargin = defaultMargin
                it.rightMargin = defaultMargin
                it.bottomMargin = defaultMargin
            }

            // Removing before adding keeps a single decoration view in the parent across repeated
            // selection changes.
            getParentLayout()?.removeView(decorationView)
            decorationView = createDecorationView(selected)

            getParentLayout()?.addView(decorationView)
        }
    }

    override fun onDetachedInner() {
        super.onDetachedInner()
    }

    fun onRotateTouch(mx: Float, my: Float) {
        scaleAndRotate(mx, my)
    }

    /**
     * Only the decoration view is shown here; showDecoration also shows the preview icon.
     */
    override fun showHandle() {
        decorationView?.visibility = View.VISIBLE
    }


    /**
     * The zero-size layout params are a placeholder until updateLayoutParams writes the real size.
     */
    fun createDecorationView(showEdit: Boolean): DecorationView {
        return DecorationView(mContext).apply {
            bind(this@DecorationElement, showEdit)
            layoutParams = FrameLayout.LayoutParams(0, 0)
        }
    }

    fun show() {
        decorationView?.visibility = View.VISIBLE
        focused = true
    }

    fun focus() {
        focused = true
    }

    override fun showDecoration() {
        super.showDecoration()
        decorationView?.visibility = View.VISIBLE
        iconView?.visibility = View.VISIBLE
    }

    override fun hideDecoration() {
        super.hideDecoration()
        decorationView?.visibility = View.GONE
    }

    /**
     * Creates the match-parent preview image view once and adds it to the parent if it is not
     * already a child; the bitmap is reset from getPreviewBitmap on every call.
     */
    fun ensurePreviewView() {
        if (iconView == null) {
            iconView = ImageView(mContext).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                layoutParams = FrameLayout.LayoutParams(-1, -1)
            }
            val parentLayout = getParentLayout()
            if (parentLayout?.indexOfChild(iconView!!) == -1) {
                getParentLayout()?.addView(iconView!!)
            }
        }
        iconView?.setImageBitmap(getPreviewBitmap())
    }

    /**
     * Scale is the distance from the touch to the rect centre divided by the half-diagonal. For a
     * 200x100 rect, the half-diagonal is about 111.8, so a touch 223.6 away gives scale 2. The
     * result is clamped first up to 0.3 and then down to settings.maxScale. The rotation is the
     * angle between the corner direction and the touch direction. A touch on the bottom-right
     * corner gives scale 1 and rotation 0.
     */
    fun scaleAndRotate(mx: Float, my: Float) {
        val corners = getRotatedRect()
        val cornerHalfW = corners.width() / 2f
        val cornerHalfH = corners.height() / 2f
        val currentRadius = PointF.length(mx - corners.centerX(), my - corners.centerY())
        val originDiagonal = PointF.length(cornerHalfW, cornerHalfH)

        // 当前整体缩放比例
        setScale(currentRadius / originDiagonal)

        // 设置 handle 最小缩放比例
        setScale(if (scale < 0.3f) 0.3f else scale)

        // 最大缩放
        setScale(if (scale > settings.maxScale) settings.maxScale else scale)

        // 基于 中点-旋转标记 旋转
        val originTheta = Math.atan2(cornerHalfW.toDouble(), cornerHalfH.toDouble())
        // atan2 takes x before y here, so both angles are measured from the downward y axis.
        val currentTheta = Math.atan2((mx - corners.centerX()).toDouble(), (my - corners.centerY()).toDouble())

        val rotation = Math.toDegrees(originTheta - currentTheta).toFloat()
        setRotationAngle(rotation)
        setRotationAngle(settings.normalizeAngle(getRotation()))
    }

    /**
     * Builds an unrotated rect of width x height centred on the base rect, shifted by
     * offsetX/offsetY and grown by padding. For example, centre (500,400), size 200x100, offset
     * (10,0) and padding 0 give Rect(410,350,610,450). A null base rect centres it on (0,0).
     */
    fun getRotatedRect(): Rect {
        val boundsWithPadding = getBaseRect()

        // 垂直水平居中
        val centerX = boundsWithPadding?.centerX()?.toFloat() ?: 0f
        val centerY = boundsWithPadding?.centerY()?.toFloat() ?: 0f

        val l = centerX - width / 2
        val t = centerY - height / 2
        val r = centerX + width / 2
        val b = centerY + height / 2

        val baseRect = Rect(
            (l + offsetX).toInt(),
            (t + offsetY).toInt(), (r + offsetX).toInt(),
            (b + offsetY).toInt()
        )

        return Rect(
            baseRect.left - paddingStart,
            baseRect.top - paddingStart,
            baseRect.right + paddingEnd,
            baseRect.bottom + paddingEnd
        )
    }

    override fun onDraggingEnd() {
        super.onDraggingEnd()
    }

    /**
     * Removes the decoration view before super runs, so it does not stay in the parent layout
     * after the element is detached.
     */
    override fun onDetached() {
        getParentLayout()?.removeView(decorationView)
        super.onDetached()
    }

    /**
     * The decoration view is sized as the scaled content plus two handle sizes plus margins. With
     * handleSize 72, marginParams.width 200, scale 1.5 and zero margins, the width is 144+300=444.
     * Width uses the size captured in marginParams, while height uses the current height.
     */
    override fun updateLayoutParams() {
        super.updateLayoutParams()
        //render

        decorationView?.apply {
            if (layoutParams != null) {
                var lp = this.layoutParams as FrameLayout.LayoutParams
                lp.width = (handleSize * 2 + marginParams.width * scale + marginParams.leftMargin + marginParams.rightMargin).toInt()
                lp.height = (handleSize * 2 + this@DecorationElement.height * scale + marginParams.topMargin + marginParams.bottomMargin).toInt()
                decorationView?.apply {
                    x = computeX(offsetX, lp.width)
                    y = computeY(offsetY, lp.height)
                    layoutParams = lp
                    rotation = this@DecorationElement.getRotation()
                    alpha = getOpacity()
                    // Keeps the decoration view drawn above its siblings after each relayout.
                    bringToFront()
                }

                contentView?.apply {
                    // Brings back content that was left invisible once the decoration view has
                    // been laid out.
                    if (visibility == View.INVISIBLE) {
                        this.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Grows the padded bounds by half a handle on every side, so handles centred on the corners
     * fall inside.
     */
    override fun getPaddedBounds(): Rect {
        val bounds = getBoundsWithPadding()

        return Rect(
            bounds.left - handleSize / 2,
            bounds.top - handleSize / 2,
            bounds.right + handleSize / 2,
            bounds.bottom + handleSize / 2,
        )
    }

    override fun onMove(dx: Float, dy: Float) {
        super.onMove(dx, dy)
    }

    @Throws(CloneNotSupportedException::class)
    override fun clone(): Any {
        return super.clone()
    }


    fun getBoundsWithPadding(): Rect {
        val base = getBaseBounds()
        return Rect(base.left - paddingStart, base.top - paddingStart, base.right + paddingEnd, base.bottom + paddingEnd)
    }

    /**
     * Each touch rect is a handleSize square centred on one corner of the padded bounds. Here it
     * is bottom-left; getBottomRightTouchRect uses bottom-right, getRightTouchRect top-right and
     * getLeftTouchRect top-left.
     */
    fun getBottomLeftTouchRect(): Rect {
        val bounds = getBoundsWithPadding()
        return Rect(
            bounds.left - handleSize / 2,
            bounds.bottom - handleSize / 2,
            bounds.left + handleSize / 2,
            bounds.bottom + handleSize / 2,
        )
    }

    fun getBottomRightTouchRect(): Rect {
        val bounds = getBoundsWithPadding()
        return Rect(
            bounds.right - handleSize / 2,
            bounds.bottom - handleSize / 2,
            bounds.right + handleSize / 2,
            bounds.bottom + handleSize / 2,
        )
    }

    fun getRightTouchRect(): Rect {
        val bounds = getBoundsWithPadding()
        return Rect(
            bounds.right - handleSize / 2,
            bounds.top - handleSize / 2,
            bounds.right + handleSize / 2,
            bounds.top + handleSize / 2,
        )
    }

    /**
     * A strip bottomBarHeight tall along the bottom edge. It is first inset minEdgeWidth/2 on each
     * side. If less than 2*minEdgeWidth remains, the inset becomes a fifth of the width; if more
     * than 3*minEdgeWidth remains, it becomes a third. With minEdgeWidth 400, a width of 1000
     * gives 600, 1400 keeps 1000, and 2000 gives 668.
     */
    fun getBottomBarRect(): Rect {
        val bounds = getBoundsWithPadding()
        val b = bounds.right - bounds.left
        var l = bounds.left
        var r = bounds.right
        l += minEdgeWidth / 2
        r -= minEdgeWidth / 2
        if (r - l < minEdgeWidth * 2) {
            l = bounds.left + b / 5
            r = bounds.right - b / 5
        } else if (r - l > minEdgeWidth * 3) {
            l = bounds.left + b / 3
            r = bounds.right - b / 3
        }
        return Rect(
            l,
            bounds.bottom - bottomBarHeight,
            r,
            bounds.bottom
        )
    }

    fun getLeftTouchRect(): Rect {
        val bounds = getBoundsWithPadding()
        return Rect(
            bounds.left - handleSize / 2,
            bounds.top - handleSize / 2,
            bounds.left + handleSize / 2,
            bounds.top + handleSize / 2,
        )
    }

    /**
     * Each isTouchIn check tests the point against the matching corner or bar rect through
     * isTouchInRect.
     */
    fun isTouchInLeft(x: Float, y: Float): Boolean {
        return isTouchInRect(x, y, getLeftTouchRect())
    }

    fun isTouchInRight(x: Float, y: Float): Boolean {
        return isTouchInRect(x, y, getRightTouchRect())
    }

    fun isTouchInBottomLeft(x: Float, y: Float): Boolean {
        return isTouchInRect(x, y, getBottomLeftTouchRect())
    }

    fun isTouchInBottomRight(x: Float, y: Float): Boolean {
        return isTouchInRect(x, y, getBottomRightTouchRect())
    }

    fun isTouchInBottomBar(x: Float, y: Float): Boolean {
        return isTouchInRect(x, y, getBottomBarRect())
    }


    /**
     * These are mutable and shared by all instances, so changing one alters the layout and hit
     * areas of every element. The dp values are converted once, when the companion is initialised.
     */
    companion object {
        var defaultMargin = 0
        var handleSize = SizeUtils.dp2px(24f)

        //view 的长度太小，那么最短的一条边的长度
        var minEdgeWidth = SizeUtils.dp2px(134f)
        var bottomBarHeight = SizeUtils.dp2px(66f)

        const val TAG = "DecorationElement"
    }
}
