package unnamed

import com.quaronia.finevideo.http.bean.LoginRequest
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 第三方登录回调监听器
 *
 * @param callback 外部传入的回调，用于处理登录成功、失败、取消结果
 * @param loginType 登录类型标识
 */
internal class PlatformAuthListener(
    private val callback: ShareLoginHelper.LoginCallback?,
    private val loginType: Int,
    private val appId: String?,
    private val appKey: String?
) : UMAuthListener {
    override fun onStart(platform: SHARE_MEDIA) {

    }

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        // 提取授权后返回的用户信息
        val unionId = data["uid"] // 用户唯一标识
        val openId = data["openid"] // 开放平台ID
        val nickname = data["name"] // 用户昵称
        val genderStr = data["gender"] // 性别
        val avatar = data["iconurl"] // 用户头像URL
        val city = data["city"] // 所在城市
        val country = data["country"] // 所在国家
        val language = data["language"] // 语言
        val province = data["province"] // 所在省份

        val gender = when (genderStr) {
            "男" -> "1" // 男性标识
            "女" -> "2" // 女性标识
            else -> "0" // 未知性别
        }

        callback?.onSuccess(
            LoginRequest(loginType,
                appId,
                appKey,
                avatar,
                openId,
                unionId,
                gender,
                nickname,
                language,
                city,
                province,
                country
            )
        )
    }

    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
        callback?.onError(platform, action, t)
    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
        callback?.onCancel(platform, action)
    }
}
