package com.quaronia.finevideo.mvp.model

/**
 * The JSON value of a "new" config (ConfigResponse.value), read by BaseActivity.onConfigLoaded:
 * HIDE_DETAIL_UPGRADE_VIP uses vipAlert and ignore, SHARE_PATH sharePath, ANDROID_INTEGRAL_RULE date.
 */
class NewConfig(
    val vipAlert: Boolean = false,
    val ignore: List<Ignore>? = null,
    val sharePath: String? = null,
    val date: String? = null
) {
    /** A build (version code + channel) for which vipAlert is inverted. */
    class Ignore(val versionCode: Int = 0, val channel: String? = null)
}
