/*
 * Draws the frame of a selected sticker: a white stroked rectangle inset from the view edges by
 * one icon size, a delete icon at its top-left corner, a scale icon at its bottom-right corner
 * and, when enabled, an edit icon at its top-right corner. The icon bitmaps and border paint live
 * in the companion and are shared by every instance. The companion init must run before any view
 * is constructed. setSticker stores the sticker and the edit flag that onDraw reads.
 */
package com.quaronia.substitute.view.stickerview

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

import com.quaronia.substitute.R

import unnamed.DisplayUtils
import unnamed.Sticker

/**
 * 绘制选中贴纸的边框和操作图标（删除、缩放、编辑）
 */
class DecorationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Set only once all three bitmaps have been decoded; the instance init block checks it.
         */
        private var initialized = false

        private var deleteBitmap: Bitmap? = null

        private var scaleBitmap: Bitmap? = null

        private var editBitmap: Bitmap? = null

        const val DEFAULT_FLAGS = 2

        private val borderPaint: Paint

        init {
            borderPaint = Paint()
        }

        /**
         * 初始化一些全局配置，确保只被执行一次
         */
        fun init(resources: Resources?, context: Context?) {
            // Null arguments return without setting initialized, so a later call with real
            // arguments still loads everything.
            if (resources == null || context == null) {
                return
            }
            if (!initialized) {
                deleteBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_sticker_delete)
                scaleBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_sticker_scale)
                editBitmap = BitmapFactory.decodeResource(resources, R.mipmap.icon_sticker_edit)
                borderPaint.color = Color.WHITE
                borderPaint.style = Paint.Style.STROKE
                borderPaint.isAntiAlias = true
                borderPaint.strokeWidth = 2f
                initialized = true
                // Sticker receives the delete icon width as the shared icon size, or 24 dp if
                // decoding gave null.
                Sticker.setIconSize(
                    deleteBitmap?.width ?: DisplayUtils.dpToPx(24)
                )
            }
        }
    }

    init {
        if (!initialized) {
            // Constructing a view before the companion init has run fails here.
            throw RuntimeException("need call initDecorationView")
        }
    }

    private var sticker: Sticker? = null

    private var editEnabled = false

    fun setSticker(sticker: Sticker?, editEnabled: Boolean) {
        this.sticker = sticker
        this.editEnabled = editEnabled
    }


    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no sticker, neither the border nor the icons are drawn.
        if (sticker == null) {
            return
        }
        canvas.save()
        // The inset equals the delete icon size, so each corner icon can be centred on a border
        // corner; with a 48 px icon the border starts at 48 and the delete icon spans 24..72.
        val borderDx =
            deleteBitmap?.width ?: DisplayUtils.dpToPx(24)
        val borderDy =
            deleteBitmap?.height ?: DisplayUtils.dpToPx(24)
        // rect 是边框区域
        val rect = Rect(
            borderDx,
            borderDy,
            width - borderDx,
            height - borderDy
        )
        canvas.drawRect(rect, borderPaint)
        // This turns on anti-aliasing and bitmap filtering for the icons scaled by the drawBitmap
        // calls below; the border drawn above is not affected.
        canvas.drawFilter = PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // draw delete bitmap
        val deleteBitmap = Companion.deleteBitmap
        if (deleteBitmap != null) {
            canvas.drawBitmap(
                deleteBitmap, Rect(
                    0, 0, borderDx, borderDy
                ),
                Rect(borderDx / 2, borderDy / 2, borderDx / 2 + borderDx, borderDy / 2 + borderDy),
                borderPaint
            )
        }

        // draw scale bitmap
        val scaleBitmap = Companion.scaleBitmap
        if (scaleBitmap != null) {
            val scaleWidth = scaleBitmap.width
            val scaleHeight = scaleBitmap.height
            // The destination spans width - 1.5w to width - 0.5w, centred at width - w; with width
            // 300 and w 48 that is 228..276, centred at 252. It meets the border corner when the
            // scale and delete icons are the same size.
            canvas.drawBitmap(
                scaleBitmap,
                Rect(0, 0, scaleWidth, scaleHeight),
                Rect(
                    width - scaleBitmap.width - scaleWidth / 2,
                    height - scaleBitmap.height - scaleHeight / 2,
                    width - scaleBitmap.width / 2,
                    height - scaleBitmap.height / 2
                ),
                borderPaint
            )
        }

        // 画编辑图标
        if (editEnabled && editBitmap != null) {
            val editWidth = editBitmap!!.width
            val editHeight = editBitmap!!.height
            // The top spans h/2 to h + borderDy/2, which is one icon high when the edit and delete
            // icons match. This centres the icon on the border's top-right corner.
            canvas.drawBitmap(
                editBitmap!!,
                Rect(0, 0, editWidth, editHeight),
                Rect(
                    width - editBitmap!!.width - editBitmap!!.width / 2,
                    editBitmap!!.height / 2,
                    width - editBitmap!!.width / 2,
                    editBitmap!!.height + borderDy / 2
                ),
                borderPaint
            )
        }
        // Pairs with the save call at the start of onDraw.
        canvas.restore()
    }
}
