/*
 * Reads version and package from the running app, density from its display metrics, and OS
 * release, model and brand from Build, turning a null Build field into an empty string; the device
 * id comes from ChannelProvider.
 */
package unnamed

import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * App and device facts for the request headers.
 */
object AppInfo {

    fun versionCode(): Int = AppUtils.getAppVersionCode()

    fun versionName(): String = AppUtils.getAppVersionName()

    /**
     * Same values as versionCode and versionName, under the get-prefixed names.
     */
    fun getVersionCode(): Int = versionCode()

    fun getVersionName(): String = versionName()

    fun getApplicationId(): String = Utils.getApp().packageName

    fun dpi(): String = Utils.getApp().resources.displayMetrics.densityDpi.toString()

    fun sys(): String = Build.VERSION.RELEASE ?: ""

    fun phone(): String = Build.MODEL ?: ""

    fun deviceModel(): String = phone()

    fun brand(): String = Build.BRAND ?: ""

    fun lang(): String = Locale.getDefault().language

    fun deviceId(): String = ChannelProvider.getDeviceId(Utils.getApp())
}
