/*
 * Adds a decoration overlay to a sticker element. Once the element is attached, a DecorationView
 * sized from the element is added to the same parent layout, and updateLayout keeps its size,
 * position, rotation and alpha in step with the element. Lifecycle callbacks show the overlay, or
 * hide it on hide, deselect and touch down. Handle and bar rectangles are derived from paddedRect
 * and tested against touch points, while updateRotateAndScale turns a drag into an absolute scale
 * and an added rotation around contentRect's centre. Padding and handle sizes live in the
 * companion object and are shared by all instances.
 */
package unnamed

import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.quaronia.substitute.view.stickerview.DecorationView
import com.quaronia.substitute.view.stickerview.ElementContainerView
import kotlin.math.atan2

abstract class DecorationElement2(
    val mContext: Context,
    val stickerType: String
) : StickerElement(mContext, stickerType) {
    /**
     * Replaced in layoutDecoration with the element's unscaled size and padding on every side;
     * updateLayout reads its width and margins.
     */
    var marginParams: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(0, 0)

    /**
     * Stored on attach and passed on as showEdit when the decoration view is created.
     */
    var isEditable = false
    var isHidden = false
    /**
     * Null until the deferred layoutDecoration runs after attach, so the safe calls elsewhere do
     * nothing before then.
     */
    private var decorationView: DecorationView? = null

    init {
        // padding is a companion field, so each new instance overwrites it for every element of
        // this class.
        padding = DensityUtil.dp2px(12f, mContext)
        setPaddingValue(padding)
        setElementSize(padding)
    }

    override fun onContainerAttached(boldPaint: ElementContainerView?, isEditable: Boolean) {
        this.isEditable = isEditable
        super.onContainerAttached(boldPaint, isEditable)
        // Deferred through post so it runs later on the view's queue; layoutDecoration falls back
        // to measuredWidth and measuredHeight when width or height is zero.
        elementView?.post { layoutDecoration(this, isEditable) }
    }

    override fun onShow() {
        super.onShow()
        decorationView?.visibility = View.VISIBLE
    }

    override fun onHide() {
        super.onHide()
        decorationView?.visibility = View.GONE
    }

    override fun onDeselect() {
        super.onDeselect()
        decorationView?.visibility = View.GONE
    }

    override fun onFocusGained() {
        super.onFocusGained()
        decorationView?.visibility = View.VISIBLE
    }

    override fun onRestore() {
        super.onRestore()
        decorationView?.visibility = View.VISIBLE
    }

    // 宽高为0时取elementView的测量尺寸，再创建装饰视图并加入父布局
    private fun layoutDecoration(element: DecorationElement2, isEditable: Boolean) {
        // For example, width 0 with a measured width of 300 becomes 300; a missing elementView
        // gives 0.
        if (element.width == 0f) {
            element.width = (element.elementView?.measuredWidth ?: 0).toFloat()
        }
        if (element.height == 0f) {
            element.height = (element.elementView?.measuredHeight ?: 0).toFloat()
        }
        // Holds the unscaled size; updateLayout applies scale when it sizes the overlay.
        element.marginParams = ViewGroup.MarginLayoutParams(element.width.toInt(), element.height.toInt())
        element.marginParams?.apply {
            leftMargin = padding
            topMargin = padding
            rightMargin = padding
            bottomMargin = padding
        }
        element.decorationView = element.createDecorationView(isEditable)
        // The overlay is a sibling of elementView in parentLayout, not a child of it, so onRemove
        // removes it separately.
        element.parentLayout?.addView(element.decorationView)
    }

    override fun onTouchDown(x: Float, y: Float) {
        super.onTouchDown(x, y)
        decorationView?.visibility = View.GONE
    }

    override fun onRemove() {
        // Removes the overlay from parentLayout first, then lets the superclass remove the
        // element.
        parentLayout?.removeView(decorationView)
        super.onRemove()
    }

    fun createDecorationView(showEdit: Boolean): DecorationView {
        val view = DecorationView(mContext)
        view.setSticker(this, showEdit)
        // Zero size is a placeholder; updateLayout sets the real width and height.
        view.layoutParams = FrameLayout.LayoutParams(0, 0)
        return view
    }

    override fun updateLayout() {
        super.updateLayout()
        // Requires decorationView to exist: before layoutDecoration has run the value is null and
        // the cast throws.
        val lp = decorationView?.layoutParams as FrameLayout.LayoutParams
        // Unscaled width times scale, plus both margins, plus a handle on each side; e.g.
        // handleSize 84, width 300, scale 1.5 and margins of 36 give 168 + 450 + 72 = 690.
        lp.width =  (handleSize * 2 + marginParams.width * scale + this.marginParams.leftMargin + marginParams.rightMargin).toInt()
        // Same sum for height, but it scales height directly rather than marginParams.height,
        // which layoutDecoration set from it.
        lp.height = (handleSize * 2 + height * scale + this.marginParams.topMargin + marginParams.bottomMargin).toInt()
        decorationView?.x = clampX(offsetX, lp.width)
        decorationView?.y = clampY(offsetY, lp.height)
        decorationView?.layoutParams = lp
        decorationView?.rotation = rotation
        decorationView?.alpha = alpha
        decorationView?.bringToFront() // 保证view在parent的children视图列表顶部
        // An element left INVISIBLE is made visible once its overlay has been laid out.
        if (elementView?.visibility == View.INVISIBLE) {
            elementView!!.visibility = View.VISIBLE
        }
    }

    /*---------------------------------------------------decoration resize and click/touch方法 -*/
    val paddedRect: Rect
        get() {
            // bounds grown by paddingBefore on left and top and by paddingAfter on right and
            // bottom; e.g. (100,100,400,300) with 10 and 20 gives (90,90,420,320).
            val baseRect = bounds
            return Rect(
                baseRect.left - paddingBefore,
                baseRect.top - paddingBefore,
                baseRect.right + paddingAfter,
                baseRect.bottom + paddingAfter
            )
        }

    /*---------  click  --*/
    fun isInLeftTopHandle(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, leftTopHandleRect)
    fun isInRightTopRect(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, rightTopHandleRect)
    /**
     * topRightCornerRect and leftTopCornerRect compute the same squares as rightTopHandleRect and
     * leftTopHandleRect, so the paired tests give the same answer.
     */
    fun isInTopRightRect(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, topRightCornerRect)
    fun isInLeftTopRect(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, leftTopCornerRect)
    fun isInLeftBottomRect(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, leftBottomHandleRect)
    fun isInRightBottomRect(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, rightBottomHandleRect)
    fun isInBottomRect(motionEventX: Float, motionEventY: Float): Boolean = isInRect(motionEventX, motionEventY, bottomBarRect)

    /**
     * Sets scale absolutely, as the ratio of the centre-to-touch distance to contentRect's
     * half-diagonal, and adds the change in angle of that line to the rotation.
     */
    fun updateRotateAndScale(touchX: Float, touchY: Float) {
        val contentRect = contentRect
        val halfWidth = contentRect.width() / 2f
        val halfHeight = contentRect.height() / 2f
        val lastLength = PointF.length(halfWidth, halfHeight) // 中点到右下角的距离
        val currentLength = PointF.length(
            touchX - contentRect.centerX(),
            touchY - contentRect.centerY()
        ) // 中心点到触摸点距离的距离
        // 缩放
        scale = currentLength / lastLength
        // Clamped to the range 0.3 to StickerElement.maxScale.
        scale = if (scale < 0.3f) 0.3f else scale
        scale = if (scale > StickerElement.maxScale) StickerElement.maxScale else scale
        // 旋转 斜边夹角 = 起始边夹角 - 当前边夹角
        val lastRadian = atan2(halfWidth.toDouble(), halfHeight.toDouble()) // 起始边夹角
        val currentRadian = atan2( // 当前边夹角
            (touchX - contentRect.centerX()).toDouble(),
            (touchY - contentRect.centerY()).toDouble()
        )
        val rotation = Math.toDegrees(lastRadian - currentRadian).toFloat() // 角度差值
        // The difference is added to the existing rotation rather than replacing it, then
        // normalized by StickerElement.normalizeRotation.
        addRotation(rotation)
        this.rotation = StickerElement.normalizeRotation(this.rotation)
    }

    /**
     * Only forwards to updateRotateAndScale.
     */
    fun handleRotateAndScale(touchX: Float, touchY: Float) {
        updateRotateAndScale(touchX, touchY)
    }

    fun showDecoration() {
        decorationView?.visibility = View.VISIBLE
        isHidden = true
    }

    fun hideDecoration() {
        decorationView?.visibility = View.GONE
        isHidden = true
    }

    // 内容区域+padding，由选区中心、offset(x,y）和宽高形成的区域
    val contentRect: Rect
        get() {
            // A null selectionRect puts the centre at 0,0; e.g. centre (500,400), offset (20,0)
            // and size 200 by 100 give (420,350,620,450) before padding, with fractions truncated
            // by toInt.
            val selectionRect = selectionRect
            val centerX = selectionRect?.centerX() ?: 0
            val centerY = selectionRect?.centerY() ?: 0
            val halfWidth = width / 2f
            val halfHeight = height / 2f
            val newRect = Rect(
                (centerX + offsetX - halfWidth).toInt(),
                (centerY + offsetY - halfHeight).toInt(),
                (centerX + offsetX + halfWidth).toInt(),
                (centerY + offsetY + halfHeight).toInt()
            )
            return Rect(
                newRect.left - paddingBefore,
                newRect.top - paddingBefore,
                newRect.right + paddingAfter,
                newRect.bottom + paddingAfter
            )
        }

    val leftTopHandleRect: Rect
        get() {
            // Square of side handleSize centred on the padded top-left corner; handleSize / 2 is
            // integer division, so 84 gives 42 and a corner at (90,90) yields (48,48,132,132).
            val contentRect = paddedRect
            val left = contentRect.left.toFloat()
            val top = contentRect.top.toFloat()
            return Rect(
                (left - handleSize / 2).toInt(),
                (top - handleSize / 2).toInt(),
                (left + handleSize / 2).toInt(),
                (top + handleSize / 2).toInt()
            )
        }

    val rightTopHandleRect: Rect
        get() {
            // Same square, centred on the padded top-right corner.
            val contentRect = paddedRect
            val right = contentRect.right.toFloat()
            val top = contentRect.top.toFloat()
            return Rect(
                (right - handleSize / 2).toInt(),
                (top - handleSize / 2).toInt(),
                (right + handleSize / 2).toInt(),
                (top + handleSize / 2).toInt()
            )
        }

    val topRightCornerRect: Rect
        get() {
            val contentRect = paddedRect
            val right = contentRect.right.toFloat()
            val top = contentRect.top.toFloat()
            val handle = handleSize
            return Rect(
                (right - handle / 2).toInt(),
                (top - handle / 2).toInt(),
                (right + handle / 2).toInt(),
                (top + handle / 2).toInt()
            )
        }

    val leftTopCornerRect: Rect
        get() {
            val contentRect = paddedRect
            val left = contentRect.left.toFloat()
            val top = contentRect.top.toFloat()
            val handle = handleSize
            return Rect(
                (left - handle / 2).toInt(),
                (top - handle / 2).toInt(),
                (left + handle / 2).toInt(),
                (top + handle / 2).toInt()
            )
        }

    val leftBottomHandleRect: Rect
        get() {
            // Same square, centred on the padded bottom-left corner.
            val contentRect = paddedRect
            val left = contentRect.left.toFloat()
            val bottom = contentRect.bottom.toFloat()
            return Rect(
                (left - handleSize / 2).toInt(),
                (bottom - handleSize / 2).toInt(),
                (left + handleSize / 2).toInt(),
                (bottom + handleSize / 2).toInt()
            )
        }

    val rightBottomHandleRect: Rect
        get() {
            // Same square, centred on the padded bottom-right corner.
            val contentRect = paddedRect
            val right = contentRect.right.toFloat()
            val bottom = contentRect.bottom.toFloat()
            return Rect(
                (right - handleSize / 2).toInt(),
                (bottom - handleSize / 2).toInt(),
                (right + handleSize / 2).toInt(),
                (bottom + handleSize / 2).toInt()
            )
        }

    val bottomBarRect: Rect
        get() {
            val rect = paddedRect
            val width = rect.right - rect.left
            // By default the bar spans the padded width minus half of decorationWidth on each
            // side, using integer division.
            var left = decorationWidth / 2 + rect.left
            var right = rect.right - decorationWidth / 2
            val barWidth = right - left
            // 底部栏过窄或过宽时，按内容宽度重新计算左右边界
            if (barWidth < decorationWidth * 2) {
                // E.g. with decorationWidth 400 and a padded width of 900, the default bar is 500,
                // below 800, so the inset becomes 180 on each side and the bar is 540 wide; widths
                // from 800 to 1200 keep the default.
                val inset = width / 5
                left = rect.left + inset
                right = rect.right - inset
            } else if (barWidth > decorationWidth * 3) {
                // Above three decorationWidths the inset is a third of the padded width on each
                // side, leaving a bar one third as wide.
                val inset = width / 3
                left = rect.left + inset
                right = rect.right - inset
            }
            // The bar is bottomBarHeight tall and sits inside the bottom edge of the padded rect.
            return Rect(left, rect.bottom - bottomBarHeight, right, rect.bottom)
        }

    override val expandedRect: Rect
        get() {
            // Padded rect grown by half a handle on every side, so the corner handle squares lie
            // inside it.
            val contentRect = paddedRect
            return Rect(
                contentRect.left - handleSize / 2,
                contentRect.top - handleSize / 2,
                contentRect.right + handleSize / 2,
                contentRect.bottom + handleSize / 2
            )
        }

    /**
     * Widens clone to public and returns the superclass copy unchanged.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any = super.clone()

    companion object {
        const val DECORATION_ELEMENT_TYPE = "DecorationElement"
        // Shared by every instance and overwritten by each constructor with 12 dp converted to
        // pixels.
        private var padding = 40
        // Raw pixels, unlike the dp-converted sizes below, which are computed once when the
        // companion object is initialized.
        var handleSize = 84
        var decorationWidth = SizeUtils.dp2px(134f)
        var bottomBarHeight = SizeUtils.dp2px(66f)
    }



}
