package unnamed

import android.app.Activity
import com.quaronia.finevideo.http.bean.LoginRequest
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

object ShareLoginHelper {
    interface LoginCallback {
        fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable)
        fun onSuccess(request: LoginRequest)
        fun onCancel(platform: SHARE_MEDIA, action: Int)
    }

    fun loginWithPlatform(
        activity: Activity,
        loginType: Int,
        appId: String?,
        appKey: String? = null,
        platform: SHARE_MEDIA,
        callback: LoginCallback?
    ) {
        // 1. 先清除授权信息
        UMShareAPI.get(activity).deleteOauth(activity, platform, null)
        // 2. 获取平台用户信息
        UMShareAPI.get(activity).getPlatformInfo(
            activity,
            platform,
            PlatformAuthListener(callback, loginType, appId, appKey)
        )
    }

    /**
     * 检查目标平台 App 是否已安装
     *
     * @param platform 目标平台（QQ、WeChat 等）
     * @return true：App 已安装；false：App 未安装
     */
    fun isAppInstalled(activity: Activity, platform: SHARE_MEDIA): Boolean {
        return UMShareAPI.get(activity).isInstall(activity, platform)
    }

}
