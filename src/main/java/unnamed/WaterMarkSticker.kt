/*
 * Wraps a factory-built watermark view as a sticker. createView stores the view in watermarkView,
 * and postSizeUpdate later copies its measured content size into the inherited layout params and
 * applies them. postSizeUpdate does nothing while watermarkView is still null.
 */
package unnamed

import android.content.Context
import android.view.View
import com.quaronia.substitute.view.stickerview.bean.WaterMarkViewBean
import com.quaronia.substitute.view.stickerview.utils.WaterMarkStickerProviderFactory
import com.quaronia.substitute.view.stickerview.watermark.BaseWaterMarkView

class WaterMarkSticker(private val context: Context, val viewBean: WaterMarkViewBean)
    : BaseSticker(context, "type_water_mark") {


    var watermarkView: BaseWaterMarkView? = null

    override fun createView(): View {
        watermarkView = WaterMarkStickerProviderFactory.get(context, viewBean)
        return watermarkView!!
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /** 在界面UI迭代完成后算大小，需要post确保界面刷完 */
    fun postSizeUpdate() {
        watermarkView?.post {
            updateLayoutSize()
        }
    }

    private fun updateLayoutSize() {
        contentHeight = watermarkView!!.viewContent.measuredHeight

        marginLayoutParams.width = watermarkView!!.viewContent.measuredWidth
        // Width takes the raw measured width, but height takes the inherited scaledHeight instead
        // of the measured height.
        marginLayoutParams.height = scaledHeight.toInt()

        applyLayout()
    }

}
