/*
 * Serializable holder for one material placed into a template: its source path, image and clip
 * bounds, template link, start offset, and video and layout sizes. The nested Location stores
 * bounds as four floats and derives the center and size from them.
 */
package com.quaronia.finevideo.mvp.model.bean

import android.graphics.Rect
import android.graphics.RectF

import java.io.Serializable

class VideoMaterial : Serializable {
    var inputPath: String? = null
    var mImageBounds: Location? = null
    var mImageClipBounds: Location? = null
    var categoryName: String? = null
    var templateName: String? = null

    /**
     * 素材uiFile
     */
    var uiFile: String? = null

    /**
     * 对应的模板的id
     */
    var templateId: String? = null

    /**
     * 模板使用顺序
     */
    var templateIndex = 0

    /**
     * 模板是否锁定状态
     */
    var templateLockType = 0

    /**
     * 模板替换的素材ID
     */
    var replaceVideo: Long = 0

    /**
     * 模板替换的素材长度
     */
    var replaceSeconds = 0f

    var templateSource = 0

    var startX = 0f
    var startY = 0f
    var videoWidth = 0
    var videoHeight = 0

    var layoutHeight = 0
    var layoutWith = 0
    var floatArray: FloatArray? = null
    var frameRate = 0

    /**
     * Must itself be Serializable, or serializing a VideoMaterial with non-null bounds would throw
     * NotSerializableException.
     */
    class Location : Serializable {
        var left = 0f
        var top = 0f
        var right = 0f
        var bottom = 0f

        /**
         * Integer Rect edges are widened to float, so left 3 becomes 3.0.
         */
        fun setRect(r: Rect) {
            left = r.left.toFloat()
            top = r.top.toFloat()
            right = r.right.toFloat()
            bottom = r.bottom.toFloat()
        }

        fun setRectF(r: RectF) {
            left = r.left
            top = r.top
            right = r.right
            bottom = r.bottom
        }

        /**
         * Midpoint of the horizontal edges: left 10 and right 30 give 20.
         */
        fun centerX(): Float {
            return 0.5f * (left + right)
        }

        fun centerY(): Float {
            return 0.5f * (top + bottom)
        }

        fun height(): Float {
            return bottom - top
        }

        /**
         * Right 30 minus left 10 gives 20.
         */
        fun width(): Float {
            return right - left
        }
    }
}
