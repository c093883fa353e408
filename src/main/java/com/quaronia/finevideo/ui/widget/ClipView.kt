/*
 * Draws a closed shape of four cubic curves over the image, lets the user drag it or scale and
 * rotate it from a corner icon, and exports the image cut to that shape as a PNG. The twelve shape
 * points are laid out around the view's centre on the first draw. Drag, scale and rotation are
 * kept in the shared matrix, which onDraw applies to the rebuilt path and to bounds. Hit tests
 * read iconRect and bounds, and exportClip reads clipPath, as the last draw left them.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.utils.ArithHelper
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.sqrt
import unnamed.GlideBitmapPool
import unnamed.ResultTransformer
import unnamed.RectUtils

/**
 * 自定义形状的移动，缩放，旋转
 */
class ClipView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context!!, attrs, defStyleAttr) {

    /**
     * Previous touch position; each drag move translates by the difference from it, then replaces
     * it.
     */
    private var downX = 0f
    private var downY = 0f
    var mScale = 1f
    /**
     * Angle of the latest rotate step; containsPoint turns touches back by it.
     */
    var mRotateAngle = 0f
    /**
     * Offset of the latest drag move, not a running total.
     */
    private var transX = 0f
    private var transY = 0f
    /**
     * Origin of the shape's initial box; zero tells onDraw the points are not yet laid out.
     */
    private var centerX = 0f
    private var centerY = 0f

    private var rotateIcon: Bitmap? = null
    private var overlayBitmap: Bitmap? = null
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val outlinePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val dashPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Three points per cubic segment (control 1, control 2, end). Each group's first point equals
     * the previous end, and the last segment ends at pointTopLeft, closing the outline.
     */
    private val pointTopLeft = PointF(0f, 0f)
    private val pointTopMid = PointF(0f, 0f)
    private val pointTopRight = PointF(0f, 0f)
    private val pointRightTop = PointF(0f, 0f)
    private val pointRightMid = PointF(0f, 0f)
    private val pointRightBottom = PointF(0f, 0f)
    private val pointBottomRight = PointF(0f, 0f)
    private val pointBottomMid = PointF(0f, 0f)
    private val pointBottomLeft = PointF(0f, 0f)
    private val pointLeftBottom = PointF(0f, 0f)
    private val pointLeftMid = PointF(0f, 0f)
    private val pointLeftTop = PointF(0f, 0f)

    /**
     * Rotation pivot, taken from the first mapped bounds and moved to the middle of bounds after
     * each rotate step.
     */
    private var center: PointF? = null
    private val matrix = Matrix()
    private val clipPath = Path()
    /**
     * Points' frame padded by 14 dp sideways and 22 dp vertically, then mapped through matrix on
     * each draw; used for hit tests, the dashed frame and the icon position.
     */
    private val bounds = RectF()
    private val iconSrcRect = Rect()
    /**
     * Last drawn place of the rotate icon; touches inside it start rotate mode.
     */
    private var iconRect = RectF()
    private val tempPoint = Point()

    private val modeNone = 2
    private val modeDrag = 3
    private val modeRotate = 4
    private var mode = modeNone

    private var clipWidth = 0f
    private var clipHeight = 0f

    /**
     * Previous and current touch in rotate mode; scale and angle are measured between them around
     * center.
     */
    var curPoint = PointF()
    var prePoint = PointF()

    init {
        clipWidth = dpToPx(120f)
        clipHeight = dpToPx(152f)
        try {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        initPaints()
    }

    /**
     * Truncates the touch to whole pixels and turns it by minus mRotateAngle about the middle of
     * bounds through RectUtils.rotatePoint. It then tests the result against bounds.
     */
    fun containsPoint(x: Float, y: Float): Boolean {
        tempPoint.set(x.toInt(), y.toInt())
        RectUtils.rotatePoint(
            tempPoint,
            bounds.centerX(),
            bounds.centerY(),
            -mRotateAngle,
        )

        return bounds.contains(tempPoint.x.toFloat(), tempPoint.y.toFloat())
    }

    /**
     * Needs a prior draw, since clipPath then holds the shape mapped through matrix, and a
     * non-zero view size. Fills the shape black on a pooled outWidth by outHeight bitmap, scaled
     * per axis from view size to output size. It then draws resource stretched over the whole
     * output with SRC_IN, so the image survives only inside the shape. The file is written when
     * the returned subscription runs, and its path goes to onNext.
     */
    fun exportClip(resource: Bitmap, outWidth: Int, outHeight: Int, onNext: Consumer<String>): Disposable? {
        val scaleX: Float
        val scaleY: Float
        val endPath: Path
        val tempBitmap: Bitmap = GlideBitmapPool.getBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888)

        val filter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG);
        val tempCanvas: Canvas = Canvas(tempBitmap)
        tempCanvas.setDrawFilter(filter);
        val tempPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        tempPaint.isFilterBitmap = true
        tempPaint.strokeWidth = 1f
        tempPaint.style = Paint.Style.FILL
        tempPaint.color = Color.BLACK
        val path: Path = Path(this.clipPath)

        val scaleMatrix: Matrix = Matrix()

        scaleX = ArithHelper.div(outWidth, getWidth())
        scaleY = ArithHelper.div(outHeight, height)
        scaleMatrix.postScale(scaleX, scaleY)

        endPath = Path()
        endPath.addPath(path, scaleMatrix)
        tempCanvas.drawPath(endPath, tempPaint)
        // SRC_IN keeps the image only on the pixels where the shape is drawn, so the order
        // matters: the shape has to be drawn before the image.
        tempPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        tempCanvas.drawBitmap(
            resource,
            Rect(0, 0, resource.width, resource.height),
            Rect(0, 0, outWidth, outHeight),
            tempPaint
        )
        tempPaint.xfermode = null
        // saveBitmapToFile returns tempBitmap to the pool after writing it, so tempBitmap must not
        // be touched once subscribed.
        return Observable.create { emitter: ObservableEmitter<String> ->
            saveBitmapToFile(tempBitmap, emitter)
        }.compose(ResultTransformer<String>())
            .subscribe(onNext)
    }

    /**
     * Sets up an orange border, a half-transparent black fill and a dashed frame. Also loads the
     * rotate icon and sizes iconRect to its pixel size, which onDraw keeps while moving it.
     */
    fun initPaints() {
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = dpToPx(2f)
        borderPaint.color = Color.parseColor("#FF9500")

        maskPaint.style = Paint.Style.FILL
        maskPaint.color = Color.parseColor("#000000")
        maskPaint.alpha = 127

        outlinePaint.style = Paint.Style.STROKE
        outlinePaint.strokeWidth = 20f
        outlinePaint.color = Color.parseColor("#000000")

        dashPaint.color = Color.parseColor("#6859F6")
        dashPaint.style = Paint.Style.STROKE
        dashPaint.strokeWidth = dpToPx(1f)
        dashPaint.pathEffect = DashPathEffect(floatArrayOf(6f, 6f), 0f)

        val bitmap = BitmapFactory.decodeResource(
            context.resources,
            R.mipmap.ic_diy_edit_rotate
        )
        rotateIcon = bitmap
        iconSrcRect.set(0, 0, rotateIcon!!.width, rotateIcon!!.height)
        iconRect = RectF(0f, 0f, rotateIcon!!.width.toFloat(), rotateIcon!!.height.toFloat())
    }

    /**
     * 计算以点p2为顶点，从点p1转到点p3的角度
     */
    fun angleBetween(p1: PointF, p2: PointF, p3: PointF): Float {
        // Returns 0 while the two touches differ by under 2 px on both axes, so jitter does not
        // rotate. Example: p2 (0,0), p1 (10,0), p3 (0,10) gives π/2 minus 0, which is 90 degrees.
        // With y pointing down that is clockwise on screen, as for Matrix.postRotate. Results lie
        // between -360 and 360.
        if (abs(p1.x - p3.x) < 2 && abs(p1.y - p3.y) < 2) {
            return 0f
        }
        // 算出弧度
        val radians = atan2((p3.y - p2.y).toDouble(), (p3.x - p2.x).toDouble()) -
                atan2((p1.y - p2.y).toDouble(), (p1.x - p2.x).toDouble())
        // 弧度化成角度
        return Math.toDegrees(radians).toFloat()
    }

    fun distance(p1: PointF, p2: PointF): Float {
        val x: Float = p1.x - p2.x
        val y: Float = p1.y - p2.y
        return sqrt(abs(x * x + y * y).toDouble()).toFloat()
    }

    /**
     * Moves all twelve points by one offset; later draws rebuild the path from them, with matrix
     * still applied on top.
     */
    fun offsetPoints(offsetX: Float, offsetY: Float) {
        pointTopLeft.offset(offsetX, offsetY)
        pointTopMid.offset(offsetX, offsetY)
        pointTopRight.offset(offsetX, offsetY)
        pointRightTop.offset(offsetX, offsetY)
        pointRightMid.offset(offsetX, offsetY)
        pointRightBottom.offset(offsetX, offsetY)
        pointBottomRight.offset(offsetX, offsetY)
        pointBottomMid.offset(offsetX, offsetY)
        pointBottomLeft.offset(offsetX, offsetY)
        pointLeftBottom.offset(offsetX, offsetY)
        pointLeftMid.offset(offsetX, offsetY)
        pointLeftTop.offset(offsetX, offsetY)
    }

    /**
     * Callers pass the segment's start as control1, so the curve leaves its start heading toward
     * control2.
     */
    fun cubicSegment(path: Path, control1: PointF, control2: PointF, end: PointF) {
        path.cubicTo(control1.x, control1.y, control2.x, control2.y, end.x, end.y)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 首次绘制时以视图中心为基准生成形状的各个控制点
        if (centerX == 0f) {
            matrix.reset()
            // Example: a 1080 by 1920 view at density 3 gives clipWidth 360.5 and clipHeight
            // 456.5, so the origin is (359.75, 731.75).
            centerX = (width - clipWidth) / 2 + transX
            centerY = (height - clipHeight) / 2 + transY

            // Indexed set on PointF means set(x, y). In the example pointTopLeft is (359.75,
            // 875.75), as 360.5 / 2.5 truncates to 144, and the half-width used to the right
            // truncates to 180.
            pointTopLeft[centerX] = centerY + ((clipWidth / 2.5).toInt())
            pointTopMid[centerX] = centerY
            pointTopRight[centerX + ((clipWidth / 2).toInt())] = centerY
            clipPath.reset()
            clipPath.moveTo(pointTopLeft.x, pointTopLeft.y)
            cubicSegment(clipPath, pointTopLeft, pointTopMid, pointTopRight)

            //上
            pointRightTop[pointTopRight.x] = pointTopRight.y
            pointRightMid[pointTopRight.x + ((clipWidth / 2).toInt())] = pointTopRight.y
            pointRightBottom[pointTopRight.x + ((clipWidth / 2).toInt())] = pointTopLeft.y
            cubicSegment(clipPath, pointRightTop, pointRightMid, pointRightBottom)

            //右
            pointBottomRight[pointRightBottom.x] = pointRightBottom.y
            // Bottom points sit clipHeight below the top, at y 1188.25 in the example.
            pointBottomMid[pointRightBottom.x] = pointRightMid.y + clipHeight
            pointBottomLeft[pointRightTop.x] = pointRightMid.y + clipHeight
            cubicSegment(clipPath, pointBottomRight, pointBottomMid, pointBottomLeft)

            //下
            pointLeftBottom[pointBottomLeft.x] = pointBottomLeft.y
            pointLeftMid[pointTopLeft.x] = pointBottomLeft.y
            pointLeftTop[pointTopLeft.x] = pointTopLeft.y
            cubicSegment(clipPath, pointLeftBottom, pointLeftMid, pointLeftTop)

            //左
            bounds.set(
                pointTopMid.x - dpToPx(14f),
                pointTopMid.y - dpToPx(22f),
                pointRightMid.x + dpToPx(14f),
                pointLeftBottom.y + dpToPx(22f),
            )
        } else {
            clipPath.reset()
            clipPath.moveTo(pointTopLeft.x, pointTopLeft.y)
            cubicSegment(clipPath, pointTopLeft, pointTopMid, pointTopRight)
            cubicSegment(clipPath, pointRightTop, pointRightMid, pointRightBottom)
            cubicSegment(clipPath, pointBottomRight, pointBottomMid, pointBottomLeft)
            cubicSegment(clipPath, pointLeftBottom, pointLeftMid, pointLeftTop)
            bounds.set(
                pointTopMid.x - dpToPx(14f),
                pointTopMid.y - dpToPx(22f),
                pointRightMid.x + dpToPx(14f),
                pointLeftBottom.y + dpToPx(22f),
            )
        }
        // Transforms clipPath in place, so between draws it holds the on-screen shape.
        clipPath.transform(matrix)
        canvas?.drawPath(clipPath, borderPaint)
        canvas?.drawPath(clipPath, maskPaint)
        // mapRect yields the axis-aligned box of the transformed rectangle, so after a rotation
        // bounds is larger than the turned frame.
        matrix.mapRect(bounds)
        if (center == null) {
            center = PointF(bounds.centerX(), bounds.centerY())
        }
        canvas?.drawRoundRect(bounds, 10f, 10f, dashPaint)
        if (overlayBitmap != null) {
            canvas?.drawBitmap(overlayBitmap!!, 100f, 500f, null)
        }
        if (rotateIcon != null) {
            // Uses half the width on both axes, so a square icon is centred on the bottom-right
            // corner of bounds.
            val halfW = iconRect.width().toInt() shr 1
            iconRect.offsetTo(bounds.right - halfW, bounds.bottom - halfW)
            canvas?.drawBitmap(rotateIcon!!, iconSrcRect, iconRect, null)
        }
    }

    /**
     * Adds 0.5 but keeps the float, so 2 dp at density 3 gives 6.5. Reads the system display
     * metrics, not the view's context.
     */
    fun dpToPx(dipValue: Float): Float {
        return dipValue * Resources.getSystem().displayMetrics.density + 0.5f
    }

    /**
     * Returning true on ACTION_DOWN keeps the following moves coming. A press that misses both the
     * icon and bounds returns the superclass result and leaves mode unchanged.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val pro = super.onTouchEvent(event)
        event?.run {
            val currentX = this.x
            val currentY = this.y
            when (action) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    return false
                }

                MotionEvent.ACTION_DOWN -> {
                    prePoint.x = currentX
                    prePoint.y = currentY
                    // The icon is tested first, so where it overlaps bounds a press rotates rather
                    // than drags.
                    if (iconRect.contains(currentX, currentY)) {
                        mode = modeRotate
                        downX = currentX
                        downY = currentY
                    } else {
                        if (!this@ClipView.containsPoint(currentX, currentY)) {
                            return pro
                        }
                        mode = modeDrag
                        downX = currentX
                        downY = currentY
                    }
                    return true
                }

                MotionEvent.ACTION_MOVE -> {
                    curPoint.x = currentX
                    curPoint.y = currentY
                    if (mode == modeDrag) {
                        transX = currentX - downX
                        transY = currentY - downY

                        matrix.postTranslate(transX, transY)
                        this@ClipView.invalidate()
                        downX = currentX
                        downY = currentY
                    } else if (mode == modeRotate) {
                        val preCenter = center ?: return pro
                        // Moving from 100 px to 120 px away from center scales by 1.2 about the
                        // middle of bounds.
                        val curScale: Float = distance(preCenter, curPoint) / distance(
                            preCenter,
                            prePoint
                        ) // scale
                        val curRotate = angleBetween(prePoint, preCenter, curPoint)

                        if (curScale > 0.0001) {
                            matrix.postScale(
                                curScale,
                                curScale,
                                bounds.centerX(),
                                bounds.centerY()
                            )
                        }

                        if (abs(curRotate.toDouble()) > 0.0001) {
                            matrix.postRotate(
                                curRotate,
                                preCenter.x, preCenter.y
                            )
                            mRotateAngle = curRotate
                        }

                        prePoint.x = currentX
                        prePoint.y = currentY
                        // bounds still holds the last draw's mapped box, so center follows it
                        // before the next step.
                        computeCenter(bounds, preCenter)
                        this@ClipView.invalidate()
                    }
                }
            }
        }
        return pro
    }

    fun computeCenter(r: RectF, outPoint: PointF) {
        outPoint.x = r.left + (r.right - r.left) / 2
        outPoint.y = r.top + (r.bottom - r.top) / 2
    }

    companion object {
        /**
         * Writes under FileUtils.getSavePath() with the current milliseconds as the name. Returns
         * the bitmap to the pool only after writing, then emits the path once and completes.
         */
        private fun saveBitmapToFile(bitmap: Bitmap, emitter: ObservableEmitter<String>) {
            val fileUtils = FileUtils
            val filePath = "${fileUtils.getSavePath()}" +
                    File.separator + System.currentTimeMillis() + ".png"
            fileUtils.saveBitmap(bitmap, filePath)
            if (!bitmap.isRecycled) {
                GlideBitmapPool.recycle(bitmap)
            }
            emitter.onNext(filePath)
            emitter.onComplete()
        }
    }
}
