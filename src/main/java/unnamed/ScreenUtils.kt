/*
 * Every member is @JvmStatic, so Java calls them as static methods. Each alias ends in the same
 * single utilcode call, so every alias for a size returns the same number.
 */
package unnamed

import android.app.Activity
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * Screen sizes and dp/sp conversions (the code calls it ScreenUtils, ScreenUtils2 and ScreenUtil);
 * utilcodex does the measuring.
 */
object ScreenUtils {

    @JvmStatic
    fun dpToPx(dp: Float): Int = SizeUtils.dp2px(dp)

    @JvmStatic
    fun dp2px(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPixels(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun spToPx(sp: Float): Int = SizeUtils.sp2px(sp)

    @JvmStatic
    fun sp2px(sp: Float): Int = spToPx(sp)

    @JvmStatic
    fun getScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = com.blankj.utilcode.util.ScreenUtils.getScreenHeight()

    @JvmStatic
    fun screenWidth(): Int = getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = getScreenHeight()

    /**
     * As a property, its getter would compile to getScreenWidth() and clash with the function
     * above, so Java sees it as screenWidthPx().
     */
    @JvmStatic
    @get:JvmName("screenWidthPx")
    val screenWidth: Int
        get() = getScreenWidth()

    @JvmStatic
    fun getAppScreenWidth(): Int = com.blankj.utilcode.util.ScreenUtils.getAppScreenWidth()

    @JvmStatic
    fun getAppScreenHeight(): Int = com.blankj.utilcode.util.ScreenUtils.getAppScreenHeight()

    @JvmStatic
    fun getStatusBarHeight(): Int = BarUtils.getStatusBarHeight()

    @JvmStatic
    fun statusBarHeight(): Int = getStatusBarHeight()

    @JvmStatic
    fun setFullScreen(activity: Activity) = com.blankj.utilcode.util.ScreenUtils.setFullScreen(activity)

    @JvmStatic
    fun isScreenLock(): Boolean = com.blankj.utilcode.util.ScreenUtils.isScreenLock()
}
