/*
 * Collects the app's server endpoints in one object: hosts for its own backend, analytics URLs,
 * agreement page URLs and a long list of relative API path constants. The getters read
 * ServerEnvironment on every access, so switching between test and production affects the next URL
 * read without rebuilding anything. URLs on the backend's own hosts are moved onto
 * ServerEnvironment.baseUrl by toLocal, while analytics and agreement URLs keep their hosts.
 * Agreement URLs pick their host from RuntimeEnvironment checks and put the caller's channel into
 * the query string.
 */
package unnamed

object ApiConfig {

    /**
     * These two hosts are used only as prefixes that toLocal strips off; no member returns them
     * directly.
     */
    private const val PROD_BASE_URL = "https://api.example"
    private const val TEST_BASE_URL = "https://test-api.example"

    /**
     * Full OSS endpoint for each environment. It is read only through ossUrl, which rebases it, so
     * only its path part reaches callers.
     */
    private const val PROD_OSS_GET_URL = "https://api.example/nice-finevideo-service/oss/get"
    private const val TEST_OSS_GET_URL = "https://test-api.example/nice-finevideo-service/oss/get"

    /**
     * Analytics collector URLs, returned unchanged by sensorsUrl. They never pass through toLocal,
     * so they keep their own host in both environments.
     */
    private const val SENSORS_PROD_URL = "http://analytics.example/sa?project=tuanzi"
    private const val SENSORS_TEST_URL = "https://analytics.example/sa?project=test"

    /**
     * The trailing slash survives toLocal, so the rebased URL ends in webim/ and a relative page
     * can be appended directly.
     */
    private const val PROD_WEBIM_URL = "https://api.example/webim/"
    private const val TEST_WEBIM_URL = "https://test-api.example/webim/"

    val ossUrl: String get() = (if (ServerEnvironment.isTest()) TEST_OSS_GET_URL else PROD_OSS_GET_URL).toLocal()
    /**
     * Delegates straight to ServerEnvironment, so it is always the same prefix that toLocal puts
     * in front of rebased URLs.
     */
    val baseUrl: String get() = ServerEnvironment.baseUrl
    /**
     * Kotlin's substringAfter returns the whole string when the delimiter is missing. A URL that
     * does not start with the expected host for the current environment would therefore be
     * appended in full to baseUrl.
     */
    val webImUrl: String get() = (if (ServerEnvironment.isTest()) TEST_WEBIM_URL else PROD_WEBIM_URL).toLocal()

    /** The own backend's hosts are served by the stand-in at ServerEnvironment.baseUrl. */
    private fun String.toLocal(): String =
        ServerEnvironment.baseUrl + substringAfter(if (ServerEnvironment.isTest()) "$TEST_BASE_URL/" else "$PROD_BASE_URL/")
    /**
     * Has no declared type; it is inferred as String and is recomputed on every read, like the
     * other getters.
     */
    val sensorsUrl get() = if (ServerEnvironment.isTest()) SENSORS_TEST_URL else SENSORS_PROD_URL

    /**
     * Builds the type=7 agreement page URL. The channel is inserted into the query as given, with
     * no encoding.
     */
    fun getAgreementUrl7(channel: String): String {
        // The primary check runs first, so if both RuntimeEnvironment checks are true, the primary
        // host wins. If neither is true, the HTTPS agreements host is used.
        return if (RuntimeEnvironment.usesPrimaryPartnerHost()) {
            "http://partner-one.example/scenead-frontend/agreement?type=7&prdId=YOUR_PRODUCT_ID&channel=$channel"
        } else if (RuntimeEnvironment.usesSecondaryPartnerHost()) {
            "http://partner-two.example/scenead-frontend/agreement?type=7&prdId=YOUR_PRODUCT_ID&channel=$channel"
        } else {
            "https://agreements.example/scenead-frontend/agreement?type=7&prdId=YOUR_PRODUCT_ID&channel=$channel"
        }
    }

    /**
     * Payment agreements reuse the type=7 page, so they follow the same three-way host choice.
     */
    fun getPaymentAgreementUrl(channel: String): String = getAgreementUrl7(channel)

    /**
     * Auto-renewal uses the type=8 page, which only distinguishes the primary host from the
     * default.
     */
    fun getAutoRenewalUrl(channel: String): String = getAgreementUrl8(channel)

    /**
     * Same value as the sensorsUrl property, exposed in function form.
     */
    fun getSensorsServerUrl(): String = sensorsUrl

    // 客服与反馈都走在线客服页
    val customerServiceUrl: String get() = webImUrl

    /**
     * Same value as customerServiceUrl and getFeedbackUrl; all three read webImUrl fresh on each
     * call.
     */
    fun getCustomServiceUrl(): String = webImUrl

    /**
     * Returns the rebased webim URL, not a separate feedback endpoint.
     */
    fun getFeedbackUrl(): String = webImUrl

    /**
     * Unlike types 7 and 8, type 12 ignores RuntimeEnvironment and always uses the primary host
     * over HTTP.
     */
    fun getAgreementUrl12(channel: String): String {
        return "http://partner-one.example/scenead-frontend/agreement?type=12&prdId=YOUR_PRODUCT_ID&channel=$channel"
    }

    /**
     * Only two outcomes: usesSecondaryPartnerHost is not consulted here, so a secondary-host setup
     * gets the default HTTPS host.
     */
    fun getAgreementUrl8(channel: String): String {
        return if (RuntimeEnvironment.usesPrimaryPartnerHost()) {
            "http://partner-one.example/scenead-frontend/agreement?type=8&prdId=YOUR_PRODUCT_ID&channel=$channel"
        } else {
            "https://agreements.example/scenead-frontend/agreement?type=8&prdId=YOUR_PRODUCT_ID&channel=$channel"
        }
    }

    // ==================== API Paths ====================
    const val videoDetailPath = "nice-finevideo-service/api/video/app/detail"
    /**
     * The paths carry no scheme or host and are meant to follow a base URL. As const val they are
     * compile-time constants, inlined at use sites and usable as annotation arguments.
     */
    const val playAuthPath = "nice-finevideo-service/api/alivod/play_auth/get"
    const val videoLikeInfoPath = "nice-finevideo-service/api/video/user/likeInfo"
    const val downloadVideoPath = "nice-finevideo-service/api/video/download"
    const val userVideoListPath = "nice-finevideo-service/api/video/user/list"
    const val deleteUserVideoPath = "nice-finevideo-service/api/video/user/del"
    const val submitVideoJobPath = "nice-finevideo-service/api/face/submitVideoJob"
    const val queryVideoJobPath = "nice-finevideo-service/api/face/queryVideoJob"

    const val userStatusPath = "nice-finevideo-service/api/app/user/getUserStatus"

    /**
     * Four paths share the user_work segment with addPreviewNumPath above; each one is a separate
     * endpoint.
     */
    const val addPreviewNumPath = "nice-finevideo-service/api/user_work/addPreviewNum"
    const val addClickMakeNumPath = "nice-finevideo-service/api/user_work/addClickMakeNum"
    const val addMakeNumNewPath = "nice-finevideo-service/api/user_work/addMakeNumNew"
    const val addExposureNumPath = "nice-finevideo-service/api/user_work/addExposureNum"

    const val authCodePath = "nice-finevideo-service/api/authcode"
    const val logoutPath = "nice-finevideo-service/api/logout"
    const val shareLuckyPath = "nice-finevideo-service/api/activity/treasure/share_lucky"

    const val checkShowVipPath = "nice-finevideo-service/api/user_work/checkShowVip"
    const val fontListPath = "nice-finevideo-service/api/fontinfo/list"
    const val updatePointPath = "nice-finevideo-service/api/app/user/point/update"
    const val lotteryConfigPath = "nice-finevideo-service/api/draw/queryLottryConfig"
    const val userLotteryPath = "nice-finevideo-service/api/draw/userLottery"

    const val appAudiosPath = "nice-finevideo-service/api/video/app/vidoeaudios"
    const val redPackRemainPath = "nice-finevideo-service/api/app/ad/redpackremain"

    /**
     * Paired with reduceNewUserFreeNumPath below; both sit under the mx/app segment.
     */
    const val newUserFreeNumPath = "nice-finevideo-service/api/mx/app/getNewUserFreeMaterialNum"

    const val classifyInfoPath = "nice-finevideo-service/api/classify/getClassifyInfo"

    const val reduceNewUserFreeNumPath = "nice-finevideo-service/api/mx/app/reduceNewUserFreeMaterialNum"

    const val emotionClassifyTemplatePath = "nice-finevideo-service/api/app/emotion/home/classify_template"

    const val increaseTryTimesPath = "nice-finevideo-service/api/vip/increase_try_times"

    const val materialCarryInfoPath = "nice-finevideo-service/api/app/home/getMaterialCarryInfo"

    const val statAdClickPath = "nice-finevideo-service/api/statAdClick"

    const val videoListPath = "nice-finevideo-service/api/video/list"
    const val productDetailPath = "nice-finevideo-service/api/product/detail"
    const val payBuyProductPath = "nice-finevideo-service/api/pay/buyProduct"
    const val feedbackPath = "nice-finevideo-service/api/user/feedback"

    const val updateSettingsPath = "nice-finevideo-service/api/user/settings/update"
    /**
     * A V1 variant that coexists with materialCarryInfoPath, so both endpoints stay addressable.
     */
    const val materialCarryInfoV1Path = "/nice-finevideo-service/api/app/home/getMaterialCarryInfoV1"

    const val adChannelFilterPath = "nice-finevideo-service/api/app/ad/channel_filter"

    const val mxConfPath = "nice-finevideo-service/api/mx/app/getMxConf"

    /**
     * Ends with a slash, unlike the other paths here.
     */
    const val loginPath = "nice-finevideo-service/api/login/"

    const val advertisingListPath = "nice-finevideo-service/api/advertising/list"

    const val templateDetailPath = "nice-finevideo-service/api/app/template/detail"

    const val invitationIntervalPath = "/nice-finevideo-service/api/act/invitationEventRecord/intetime"

    const val invitationBindPath = "/nice-finevideo-service/api/act/invitationEventRecord/binDing"

    const val alipayBuyProductPath = "nice-finevideo-service/api/alipay/buyProduct"

    const val checkPlatformPath = "nice-finevideo-service/api/app/user/checkPlatform"
    const val bindAccountPath = "nice-finevideo-service/api/app/user/bind_account"

    const val collectTogglePath = "nice-finevideo-service/api/app/collect/add_or_cancel"
    const val collectListPath = "nice-finevideo-service/api/app/collect/list"

    const val updateUserInfoPath = "nice-finevideo-service/api/user/updateInfo"

    const val userDetailPath = "nice-finevideo-service/api/user/detail"

    const val channelListPath = "nice-finevideo-service/api/videoFeed/channelList"

    const val effectPath = "nice-finevideo-service/api/app/home/effectIndexInfo"
    const val videoFeedListPath = "nice-finevideo-service/api/videoFeed/videoList"

    const val systemNotifyOpenPath = "nice-finevideo-service/api/user/system_notify/open"

    const val tabListPath = "nice-finevideo-service/api/app/tab/tablist"

    /**
     * Lacks the Path suffix that most constants here use, but it is used the same way.
     */
    const val appUpdate = "nice-finevideo-service/api/sys/app/update"

    const val userIdeaPath = "nice-finevideo-service/api/app/home/getUserIdea"

    const val deblockVideoPath = "nice-finevideo-service/api/video/deblock"

    /**
     * The only path under nice-push-service rather than nice-finevideo-service.
     */
    const val pushUploadGt = "nice-push-service/push/upload_gt"

    const val addSignNumber = "nice-finevideo-service/api/app/special/activity/sign/addUserSignNumber"

    const val doubleSignReward = "nice-finevideo-service/api/app/special/activity/sign/doubleUserSignReward"

    const val signRewardConfig = "nice-finevideo-service/api/app/special/activity/sign/getSignActivityRewardConfig"

    const val videoFeedPoint = "nice-finevideo-service/api/act/redenvelopexchange/videoFeedPoint"

    const val emotionHome = "nice-finevideo-service/api/app/emotion/home"

    const val emotionSlidebarPath = "nice-finevideo-service/api/app/emotion/slidebar"

    const val emotionAllInOne = "nice-finevideo-service/api/app/emotion/all_in_one"

    const val bannerConfig = "nice-finevideo-service/api/app/home/getBannerConfig"

    const val playIndexInfo = "nice-finevideo-service/api/app/home/playIndexInfo"

    /**
     * Not a URL path: a plain string key kept among the path constants.
     */
    const val videoDownResultEvent = "VIDEO_DOWN_RESULT"

    const val volcanoAth = "/nice-finevideo-service/api/volcano/getAth"

    const val tencentSts = "/nice-finevideo-service/api/tencent/getTenceSts"

    const val baiduAccessToken = "/nice-finevideo-service/api/baidu/getAccessToken"

    const val discoverHome = "/nice-finevideo-service/api/discover/home"

    const val dictPath = "nice-finevideo-service/api/sys/dict"

    const val configPath = "nice-finevideo-service/api/sys/config"

    const val discoverFastRise = "/nice-finevideo-service/api/discover/fastRiseV2"

    const val discoverHotRank = "/nice-finevideo-service/api/discover/hot_rank"

    const val discoverMostPopular = "/nice-finevideo-service/api/discover/mostPopular"

    const val discoverShareMost = "/nice-finevideo-service/api/discover/shareMost"

    const val purchaseEvaluate = "nice-finevideo-service/api/apy/getPurchaseEvaluate"

    const val vipPrice = "nice-finevideo-service/api/vip/price"

    const val payGear = "/nice-finevideo-service/api/apy/queryPayGearNew"

    const val abValue = "nice-finevideo-service/api/app/ab/getAbValue"

    const val startNotify = "nice-finevideo-service/api/user_work/start_notify"
    const val finishNotify = "nice-finevideo-service/api/user_work/finish_notify"

    const val clickAdAwardNum = "nice-finevideo-service/api/draw/clickAdAwardNum"

    const val countdownMillisPath = "nice-finevideo-service/api/act/invite4vip/v2/countdownMillis"
    const val addDoubleCashPath = "nice-finevideo-service/api/mx/app/activity/cash/addDoubleCashMoney"
    const val addFreeMaterialNumPath = "nice-finevideo-service/api/material/free/addUserFreeNum"
    const val materialUserInfoPath = "nice-finevideo-service/api/material/free/getUserInfo"
    const val finishedTaskPath = "nice-finevideo-service/api/taskcenter/finishedtask"
    const val qixiSaveGroupPath = "nice-finevideo-service/api/qixi/savegroup"
    const val invitePath = "nice-finevideo-service/api/user/invite"
    const val awardDoubleLotteryPath = "nice-finevideo-service/api/draw/awardDouleLottery"

    const val signinPath = "nice-finevideo-service/api/user/signin"

    const val payPath = "nice-finevideo-service/api/apy/rechargeHorseLamp"

    /**
     * A v2 list path that sits alongside videoListPath instead of replacing it.
     */
    const val videoListV2Path = "nice-finevideo-service/api/video/v2/list"
    const val drawIndexPath = "nice-finevideo-service/api/draw/getDrawIndex"

    const val addCashAwardPath = "nice-finevideo-service/api/mx/app/activity/cash/addCashAward"
    const val slidebarPath = "nice-finevideo-service/api/video/slidebar"
    const val getUserInfoPath69 = "nice-finevideo-service/api/mx/app/activity/cash/getUserInfo"
    const val homeAllInOnePath = "nice-finevideo-service/api/app/home/all_in_one"

    const val advertisingEmotionIconList = "nice-finevideo-service/api/advertising/emotioniconlist"
    const val dailyUpdateListPath = "nice-finevideo-service/api/video/dailyUpdateList"
    /**
     * The V1 and unversioned recommend paths are both defined, so callers choose explicitly.
     */
    const val recommendVideosV1 = "nice-finevideo-service/api/video/recommendV1"
    const val recommendVideos = "nice-finevideo-service/api/video/recommend"
}
