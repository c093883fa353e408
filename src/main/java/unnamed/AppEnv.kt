package unnamed

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils

/**
 * The running build: debuggable or not, and its packaged channel.
 */
object AppEnv {
    fun isDebug(): Boolean = AppUtils.isAppDebug()

    fun getChannelId(): String = AppConfig.getChannel(Utils.getApp())
}
