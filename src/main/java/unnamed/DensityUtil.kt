/*
 * Converts dp to px; every Int variant funnels into dpToPx, which rounds the Float from
 * dp2pxFloat.
 */
package unnamed

import android.content.Context
import com.blankj.utilcode.util.SizeUtils

/**
 * dp to px with the given context's display density (utilcodex's when there is no context).
 */
object DensityUtil {

    /**
     * Without a context, utilcodex's SizeUtils already returns an Int, so that path yields whole
     * pixels before the Float conversion.
     */
    @JvmStatic
    fun dp2pxFloat(dp: Number, context: Context?): Float =
        if (context == null) SizeUtils.dp2px(dp.toFloat()).toFloat()
        else dp.toFloat() * context.resources.displayMetrics.density

    /**
     * Adding 0.5 before truncating rounds to nearest for positive values: 10 dp at density 2.75 is
     * 27.5, plus 0.5 is 28.
     */
    @JvmStatic
    fun dpToPx(dp: Number, context: Context?): Int = (dp2pxFloat(dp, context) + 0.5f).toInt()

    @JvmStatic
    fun dpToPxInt(dp: Number, context: Context?): Int = dpToPx(dp, context)

    @JvmStatic
    fun dp2px(dp: Number, context: Context?): Int = dpToPx(dp, context)

    @JvmStatic
    fun dip2px(dp: Number, context: Context?): Int = dpToPx(dp, context)
}
