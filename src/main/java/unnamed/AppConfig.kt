/*
 * Reads and writes channel and user flags, and derives feature switches from them. Stored flags
 * are read on every call and never cached, so a change made through setCustomChannel or
 * setNatureUser shows in the next check. The custom-channel checks compare the stored string with
 * literals, while getChannel reads the channel packaged with the APK and falls back to
 * DEFAULT_CHANNEL. Many accessors are aliases: the debug variants all return isDebugAllowed, and
 * the audit, feature and preview switches all return VipManager.isFeatureEnabled.
 */
package unnamed

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils

import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * Channel and user flags. Stored values come from MmkvStore and the packaged channel from
 * ChannelReaderUtil.
 */
object AppConfig {


    // 是否纯自然用户
    const val NATURE_USER_KEY = "isNatureUser"


    /**
     * Stored boolean; when it is true, isDebugAllowed and every debug alias return false even in a
     * debug environment.
     */
    const val TEST_MODE_KEY = "isTestMode"

    const val CUSTOM_CHANNEL_KEY = "customActivityChannel"

    // 读取不到渠道时使用的默认渠道
    const val DEFAULT_CHANNEL = "1"

    const val CHANNEL_1410120 = "1410120"

    const val CHANNEL_1410127 = "1410127"

    /**
     * Overwrites the stored value that isChannel62, isChannel63, isChannel68, isNatureChannel64,
     * isAdChannel and isStandardChannel compare against.
     */
    fun setCustomChannel(channel: String) {
        MmkvStore.putString(CUSTOM_CHANNEL_KEY, channel)
    }

    fun setNatureUser(flag: Boolean) {
        MmkvStore.putBoolean(NATURE_USER_KEY, flag)
    }

    // 读取渠道号，但对任何渠道都返回 false
    fun isDisabled(): Boolean {
        return when (AppEnv.getChannelId()) {
            else -> false
        }
    }

    // 是否自然用户
    fun isNatureUser() = MmkvStore.getBooleanOrDefault(NATURE_USER_KEY, true)

    /**
     * A null context and a missing packaged channel both yield DEFAULT_CHANNEL, so the result is
     * never null.
     */
    fun getChannel(context: Context?): String {
        return context?.let {
            ChannelReaderUtil.getChannel(context) ?: DEFAULT_CHANNEL
        } ?: DEFAULT_CHANNEL
    }

    /**
     * Uses the packaged channel, unlike isNatureChannel64, which checks the stored custom channel
     * and the natural-user flag.
     */
    fun isChannel64(context: Context) = getChannel(context) == "64"

    fun isChannel62() =
        (isNatureUser() && getCustomChannel() == "62")

    fun isChannel63() =
        (isNatureUser() && getCustomChannel() == "63")

    fun isNatureChannel64() =
        (isNatureUser() && getCustomChannel() == "64")

    fun isChannel68() =
        (isNatureUser() && getCustomChannel() == "68")

    /**
     * Because isNatureUser defaults to true, a user never marked otherwise matches as soon as the
     * custom channel is one of these five values.
     */
    fun isAdChannel() =
        isNatureUser() && (getCustomChannel() == "62"
                || getCustomChannel() == "63"
                || getCustomChannel() == "64"
                || getCustomChannel() == "68"
                || getCustomChannel() == "104")

    /**
     * Each channel check calls this again for every comparison instead of reading the value once.
     */
    fun getCustomChannel(): String {
        return MmkvStore.getString(CUSTOM_CHANNEL_KEY)
    }

    // 调试环境且未开启测试模式
    fun isDebugAllowed(): Boolean = AppEnv.isDebug() && !MmkvStore.getBoolean(TEST_MODE_KEY)

    fun isSupportedDevice(): Boolean {
        return AppMode.isOfflineMode()
    }

    // 渠道号为 1410101 的自然用户，且自定义渠道为 62/63/64/68
    fun isStandardChannel(): Boolean =
        AppEnv.getChannelId() == "1410101" && isNatureUser() &&
                (getCustomChannel() == "64" || getCustomChannel() == "68" || getCustomChannel() == "63" || getCustomChannel() == "62")


    const val CHANNEL_1410101 = "1410101"

    const val CHANNEL_1410140 = "1410140"

    const val CHANNEL_1410141 = "1410141"

    const val CHANNEL_1410104 = "1410104"


    const val CHANNEL_1410106 = "1410106"
    const val CHANNEL_1410108 = "1410108"
    const val CHANNEL_1410110 = "1410110"
    const val CHANNEL_1410112 = "1410112"
    const val CHANNEL_1410114 = "1410114"
    const val CHANNEL_1410116 = "1410116"
    const val CHANNEL_1410122 = "1410122"


    const val CHANNEL_1410145 = "1410145"
    const val CHANNEL_1410147 = "1410147"
    const val CHANNEL_1410155 = "1410155"
    const val CHANNEL_1410159 = "1410159"


    const val CHANNEL_TYPE_104 = "104"


    const val CHANNEL_1410151 = "1410151"

    const val CHANNEL_1410137 = "1410137"


    const val CHANNEL_1410801 = "1410801"
    const val CHANNEL_1410806 = "1410806"
    const val CHANNEL_1410808 = "1410808"

    /**
     * The checks above compare against the literals "62", "63", "64", "68" and "104" rather than
     * these constants, so changing a constant here does not change those checks.
     */
    const val CHANNEL_TYPE_62 = "62"

    const val CHANNEL_TYPE_63 = "63"

    const val CHANNEL_TYPE_64 = "64"

    const val CHANNEL_TYPE_68 = "68"

    const val CHANNEL_1410103 = "1410103"
    const val CHANNEL_1410124 = "1410124"
    const val CHANNEL_1410126 = "1410126"
    const val CHANNEL_1410128 = "1410128"
    const val CHANNEL_1410133 = "1410133"
    const val CHANNEL_1410134 = "1410134"
    const val CHANNEL_1410135 = "1410135"
    const val CHANNEL_1410136 = "1410136"
    const val CHANNEL_1410138 = "1410138"
    const val CHANNEL_1410139 = "1410139"
    const val CHANNEL_1410142 = "1410142"
    const val CHANNEL_1410143 = "1410143"
    const val CHANNEL_1410144 = "1410144"
    const val CHANNEL_1410146 = "1410146"
    const val CHANNEL_1410148 = "1410148"
    const val CHANNEL_1410152 = "1410152"
    const val CHANNEL_1410153 = "1410153"
    const val CHANNEL_1410154 = "1410154"
    const val CHANNEL_1410157 = "1410157"
    const val CHANNEL_1410158 = "1410158"
    const val CHANNEL_1410160 = "1410160"
    const val CHANNEL_1410802 = "1410802"
    const val CHANNEL_1410803 = "1410803"
    const val CHANNEL_1410807 = "1410807"

    // The product id of this build; the agreement pages and the analytics id carry it.
    const val APP_ID = "1410134"

    fun getAppId(): String = APP_ID

    /**
     * Takes the application context from Utils.getApp(), so callers need no context of their own.
     */
    fun getChannel(): String = getChannel(Utils.getApp())

    /**
     * Same value as getChannel(context): the packaged channel, not the id returned by
     * AppEnv.getChannelId().
     */
    fun getChannelId(context: Context?): String = getChannel(context)

    fun getActivityChannel(): String = getCustomChannel()

    fun getDeviceId(context: Context): String = DeviceUtils.getAndroidID()

    // 调试环境且未开启测试模式
    fun isDebugMode(): Boolean = isDebugAllowed()

    /**
     * The JvmName renames this getter to debugMode() so that on the JVM it does not clash with the
     * isDebugMode() function above.
     */
    @get:JvmName("debugMode")
    val isDebugMode: Boolean
        get() = isDebugAllowed()

    fun isDebug(): Boolean = isDebugAllowed()

    /**
     * Renamed to debug() for the same reason, to avoid a clash with isDebug().
     */
    @get:JvmName("debug")
    val isDebug: Boolean
        get() = isDebugAllowed()

    /**
     * Reads AppEnv directly, so test mode has no effect here; a debug build with test mode on
     * gives false from both isRelease and isDebug.
     */
    fun isRelease(): Boolean = !AppEnv.isDebug()

    fun isTestMode(): Boolean = MmkvStore.getBoolean(TEST_MODE_KEY)

    fun isTestServer(): Boolean = ServerEnvironment.isTest()

    fun getBaseUrl(): String = ApiConfig.baseUrl

    /**
     * A base URL that parses without a host, such as one lacking a scheme, yields an empty string.
     */
    fun getHost(): String = Uri.parse(ApiConfig.baseUrl).host ?: ""

    // 审核模式: the server's config flag turns the restricted experience on; VIP upsell stays hidden
    fun isAuditMode(): Boolean = VipManager.isFeatureEnabled()

    /**
     * Alias of isAuditMode, so it also follows VipManager.isFeatureEnabled.
     */
    fun isRestricted(): Boolean = isAuditMode()

    fun isFeatureEnabled(): Boolean = VipManager.isFeatureEnabled()

    fun isPreviewEnabled(): Boolean = VipManager.isFeatureEnabled()

    fun isPrivacyAccepted(): Boolean = VipManager.isPrivacyAccepted()

    /**
     * This switch and the next two are true in audit mode, while isMiniPreviewEnabled is the
     * inverse.
     */
    val showImageBeautifyView: Boolean
        get() = isAuditMode()

    val isVipPromotionEnabled: Boolean
        get() = isAuditMode()

    val isUpdateHidden: Boolean
        get() = isAuditMode()

    val isMiniPreviewEnabled: Boolean
        get() = !isAuditMode()

    fun isToastEnabled(): Boolean = isDebugAllowed()

    // 自然渠道不投广告、不开推送
    val isAdBlocked: Boolean
        get() = isDisabled()

    /**
     * Like isAdBlocked, this follows isDisabled, so it is false for every channel.
     */
    val isPushBlocked: Boolean
        get() = isDisabled()

    /**
     * Constant true, whatever the channel or stored flags.
     */
    val isCustomRomPush: Boolean
        get() = true

    /**
     * Read from storage on every access; an empty string means no token is stored.
     */
    val token: String
        get() = MmkvStore.getString(AppConstants.userTokenKey)

    /**
     * Logged in means only that a non-empty token is stored; isGuest below also treats a null
     * loginResponse as having no phone, so a stored token with no loaded loginResponse counts as a
     * guest.
     */
    fun isLoggedIn(): Boolean = token.isNotEmpty()

    // A guest account (the splash's guest login) has no phone bound to it
    fun isGuest(): Boolean = isLoggedIn() && VipManager.loginResponse?.getPhone().isNullOrEmpty()
}
