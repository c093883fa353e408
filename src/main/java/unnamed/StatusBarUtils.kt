/*
 * Status bar helpers. The vendor dark-icon setters use reflection on Meizu or MIUI window classes
 * and return true only when every reflective step succeeds. Any exception gives false. The
 * transparent and default setters try those vendor routes first and otherwise fall back to a
 * fullscreen layout with a light status bar. Toolbar and status bar setup is handed to
 * ToolbarHelper. blendColor and dpToPx are plain colour and unit helpers.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * 状态栏工具类
 */
object StatusBarUtils {

    /**
     * 设置Meizu系统状态栏黑色图标
     */
    fun setMeizuDarkIcon(activity: Activity, darkmode: Boolean): Boolean {
        var result = false
        try {
            //拿到Window的属性
            val lp = activity.window.attributes
            //获取 meizuFlags字段
            val darkFlag = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            val meizuFlags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags")
            darkFlag.isAccessible = true
            meizuFlags.isAccessible = true
            // The dark flag is a static field, so it is read with a null receiver.
            val bit = darkFlag.getInt(null)
            var value = meizuFlags.getInt(lp)
            // Sets the bit for dark icons and clears it otherwise, leaving the other bits of the
            // value unchanged.
            value = if (darkmode) value or bit else value and bit.inv()
            meizuFlags.setInt(lp, value)
            // Assigning the attributes back is what makes the window apply the changed flags.
            activity.window.attributes = lp
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }


    fun setStatusBarPadding(activity: Activity, padding: Int) {
        val view: ViewGroup = activity.window.findViewById(android.R.id.content)!!
        view.setPadding(0, padding, 0, 0)
    }


    /**
     * 设置miui黑色图标
     */
    fun setMiuiDarkIcon(activity: Activity, darkmode: Boolean): Boolean {
        var result = false
        try {
            // If this class cannot be found, Class.forName throws, so nothing below runs and the
            // method returns false.
            val clazz: Class<*> = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // This replaces any earlier systemUiVisibility flags and sets a light status bar even
            // when darkmode is false.
            activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            //设置状态栏文字颜色及图标为深色
            val field: Field = clazz.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
            val darkModeFlag: Int = field.getInt(clazz)
            val extraFlagField: Method = activity.window.javaClass.getMethod("setExtraFlags", Int::class.java, Int::class.java)
            // When darkmode is true, the flag is passed as both value and mask. Otherwise 0 is
            // passed with the flag as mask.
            extraFlagField.invoke(activity.window, if (darkmode) darkModeFlag else 0, darkModeFlag)
            result = true
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return result
    }


    /**
     * 状态栏颜色透明化
     */
    fun setTransparentStatusBar(activity: Activity, statusBarColor: Int) {
        //已经是深色 ，return
        if (setMiuiDarkIcon(activity, true) || StatusBarHelper.setDarkStatusBarIcon(activity, true)) {
            // On the vendor path only the colour is set. The fullscreen layout and content insets
            // below are skipped.
            activity.window.statusBarColor = statusBarColor
            return
        }
        //使背景色延伸到状态栏
        activity!!.window.setBackgroundDrawableResource(android.R.color.transparent)
        // The layout extends under the status bar, and the bar is told to draw dark icons.
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        activity!!.window.statusBarColor = statusBarColor
        // The first child of the content view may be null if no layout is set yet. When present,
        // it keeps room for the status bar through fitsSystemWindows, and requestApplyInsets asks
        // for insets to be dispatched again.
        val cv: View? = (activity!!.window.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        cv?.apply {
            fitsSystemWindows = true
            ViewCompat.requestApplyInsets(this)
        }

    }


    /**
     * 状态栏颜色透明化
     */
    fun setDefaultStatusBar(activity: Activity) {
        //已经是深色 ，return
        if (setMiuiDarkIcon(activity, true) || setMeizuDarkIcon(activity, true)) {
            // Unlike setTransparentStatusBar, the second attempt here is the Meizu route. Both
            // paths end in setStatusBar with its defaults.
            setStatusBar(activity)
            return
        }
        //使背景色延伸到状态栏
        activity!!.window.setBackgroundDrawableResource(android.R.color.transparent)
        activity!!.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        setStatusBar(activity)

    }


    /**
     * 按alpha比例压暗颜色的RGB分量，结果为不透明色
     */
    fun blendColor(color: Int, alpha: Int): Int {
        // Each RGB channel is multiplied by 1 - alpha/255 and rounded, and the colour's own alpha
        // is dropped. For example, 0xFF808080 with alpha 128 gives 128*0.498+0.5 = 64.25, so
        // 0xFF404040. Alpha 0 keeps the colour and alpha 255 gives black.
        val blendPercent = 1 - alpha / 255f
        val red = ((color shr 16 and 0xff) * blendPercent + 0.5).toInt()
        val green = ((color shr 8 and 0xff) * blendPercent + 0.5).toInt()
        val blue = ((color and 0xff) * blendPercent + 0.5).toInt()
        return 0xff000000.toInt() or (red shl 16) or (green shl 8) or blue
    }


    fun setupCollapsingToolbar(
        activity: Activity, appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout, toolbar: Toolbar, @ColorInt color: Int
    ) = ToolbarHelper.setupCollapsingToolbar(activity, appBarLayout, collapsingToolbarLayout, toolbar, color)


    fun dpToPx(context: Context, dp: Float): Int {
        // The float from applyDimension is truncated. For example, 10 dp at density 2.75 gives
        // 27.5, so 27.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
    }


    fun setupAppBar(
        activity: Activity,
        appBarLayout: AppBarLayout,
        collapsingToolbarLayout: CollapsingToolbarLayout,
        toolbar: Toolbar,
        color: Int
    ) = ToolbarHelper.setupAppBar(activity, appBarLayout, collapsingToolbarLayout, toolbar, color)

    /**
     * JvmOverloads gives Java callers overloads that leave out the trailing defaults.
     */
    @JvmOverloads
    fun setStatusBar(
        activity: Activity, isStatusTextColorWhite: Boolean = false, color: Int = -1
    ) = ToolbarHelper.setStatusBar(activity, isStatusTextColorWhite, color)

    fun setStatusBarOffset(activity: Activity, offset: Int) =
        ToolbarHelper.setStatusBarOffset(activity, offset)
}
