/*
 * ViewModel for the full-screen VIP subscription page. It holds the launch parameters read from
 * the Intent, the user's current plan and payment choices, and the results of four network
 * fetches. Each fetch runs on the IO dispatcher and hands its result to a LiveData with postValue.
 * recordOrder saves a snapshot in lastOrderInfo that trackOrderResult reads later, so recordOrder
 * must run first or the result event carries default values. Call initFromIntent before any
 * tracking, because it fills trackSource and orderSource.
 */
package com.quaronia.finevideo.vm

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PayListRequest
import com.quaronia.finevideo.http.bean.VipSubscribeEvaluationItem
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.user.vip.bean.VipLastOrderInfo
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.CheckVersionResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.RecentVipRecordResponse
import com.quaronia.finevideo.mvp.model.bean.VIPSubscribePlanItem
import com.quaronia.finevideo.mvp.model.bean.VIPSubscribePlanResponse
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdFocusedUserManager
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.isNotNullOrEmpty

class VipVM : ViewModel() {

    companion object {
        const val TAG = "VIPVM"
        /**
         * Serves both as the default pageSource and as the popup title in reportPurchaseClick.
         */
        const val popupTitle = "VIP订购弹窗-全屏"
    }

    var templateType : Int = 0
    var templateId : String? = null
    var templateName : String? = null
    var templateInfo = ""
    var outOfTrialMode = false
    var isFullVip = false

    /**
     * The default of 8 matches the fallback that initFromIntent uses when the extra is absent.
     */
    var actionType : Int = 8
    private var pageSource: String = popupTitle
    private var orderSource: String = ""
    var trackSource = ""
    var lastOrderInfo: VipLastOrderInfo? = null
    /**
     * Read once when the ViewModel is built, so later store changes are not seen here.
     */
    val needCheckVipAgreement: Boolean = MmkvStore.getBoolean("needCheckVipAgreement")
    val needCheckVersionInVipPage :Boolean = MmkvStore.getBoolean("needToCheckVersionInVipPage")
    var isTrackReport = false
    /**
     * May be null. While it is null, reportPurchaseClick does nothing and
     * needsAutoRenewalAgreement relies on the stored flag alone.
     */
    var selectedPlan : VIPSubscribePlanItem? = null
    var selectedPlanIndex  = 0
    var pageIndex = 0
    /**
     * 2 is reported as "支付宝" in reportPurchaseClick, and any other value is reported as "微信".
     */
    var payType  = 2
    var agreementChecked  = true
    /**
     * Set only by checkAppVersion, and only when the update config passes every check there.
     */
    var versionConfig: CheckVersionResponse.Config? = null

    var adRewardCount = 0

    val benefitTexts = listOf(
        "海量风格体验千面人生",
        "3000+模版任你选",
        "古风、男神、婚礼等海量模版",
        "一键制作证件照",
        "无广告导出高清视频",
        "一张照片生成电影级写真大片",
        "照片用完即删保证隐私安全",
        "当下最热门视频玩法",
        "换脸视频收获无数点赞"
    )

    private val _planListLiveData = MutableLiveData<VIPSubscribePlanResponse>()
    val planListLiveData: LiveData<VIPSubscribePlanResponse>
        get() = _planListLiveData
    private val _recentVipRecordLiveData = MutableLiveData<RecentVipRecordResponse>()
    val recentVipRecordLiveData: LiveData<RecentVipRecordResponse>
        get() = _recentVipRecordLiveData
    private val _versionConfigLiveData = MutableLiveData<CheckVersionResponse.Config>()
    val versionConfigLiveData: LiveData<CheckVersionResponse.Config>
        get() = _versionConfigLiveData

    /**
     * The mutable backing field stays private. The getter hands out the protected type, so outside
     * code can observe the list but cannot post to it.
     */
    private val _evaluationLiveData = UnPeekLiveData<List<VipSubscribeEvaluationItem>>()
    val evaluationLiveData: ProtectedUnPeekLiveData<List<VipSubscribeEvaluationItem>>
        get() = _evaluationLiveData

    fun setPageSource(source: String) {
        pageSource = source
    }

    /**
     * On success this posts data.data, and on failure it posts null, so observers must handle a
     * null record.
     */
    fun fetchRecentVipRecord() = viewModelScope.launch(Dispatchers.IO) {
        val request = BaseRequestData()
        RetrofitHelper.postObject<BaseRequestData, HttpResult<RecentVipRecordResponse>>(
            "nice-finevideo-service/api/apy/rechargeHorseLamp",
            request,
            object : HttpCallback<HttpResult<RecentVipRecordResponse>>() {
                override fun onSuccess(data: HttpResult<RecentVipRecordResponse>) {
                    _recentVipRecordLiveData.postValue(data.data)
                }
            }, {
                _recentVipRecordLiveData.postValue(null)
            }
        )
    }

    fun initFromIntent(intent: Intent) {
        // 读取页面来源（业务来源）
        trackSource = intent.getStringExtra("key_track_source") ?: ""

        // 读取订单来源
        orderSource = intent.getStringExtra("key_order_source") ?: ""
        // The fallback here is 1, while the field starts at 0, so the field holds 0 only until
        // this method runs.
        templateType = intent.getIntExtra("templateType", 1)
        templateName = intent.getStringExtra("templateName")
        templateId = intent.getStringExtra("templateId")
        templateInfo = intent.getStringExtra("templateInfo") ?: ""
        outOfTrialMode = intent.getBooleanExtra("outOfTrialMode", false)
        isFullVip = intent.getBooleanExtra("isFullVip", false)
        // 读取行为类型参数
        actionType = intent.getIntExtra("key_action_type", 8)
    }


    fun getBackgroundVideoPath(): String {
        // Builds the path under the app root directory. Whether the file exists is not checked
        // here.
        return FileUtils.getRootDirPath() + File.separator + "volcengine/vip_background_video_v432.mp4"
    }

    /**
     * 上报广告状态事件
     * @param adStatus 广告状态
     * @param extra 附加信息（错误码、错误信息等）
     */
    fun reportAdStatus(adStatus: String, extra: String? = null) {
        // 获取当前视频信息
        val currentInfo = SensorsTracker.currentTrackInfo
        // If there is no current track info, the template fields are passed as null.
        SensorsTracker.trackAdStatus(
            adStatus = adStatus,
            templateType = currentInfo?.templateType,
            template = SensorsTracker.currentTrackInfo?.template,
            adPositionId = AdProductIdConst.vipRetainDialogVideoAdId,
            failReason = extra
        )
    }

    fun reportPurchaseClick(){
       // With no plan selected, no click event is sent. The button label joins the name and id,
       // e.g. "VIP-12开通".
       selectedPlan?.let {
           SensorsTracker.trackCouponPopupClick(
               title = popupTitle,
               button =  "${it.commodityName}-${it.commodityId}开通",
               isUserCoupon = false,
               payType = if (payType == 2) "支付宝" else "微信",
               popupSource = trackSource,
               info = SensorsTracker.currentTrackInfo
           )
       }
    }

    fun fetchPlanList() = viewModelScope.launch(Dispatchers.IO) {
        // The Alipay install check becomes the first PayListRequest argument: 1 if installed, else
        // 0. The second argument is always 0.
        val hasAlipayInstalled = AppUtils.isAppInstalled("com.eg.android.AlipayGphone")
        val aliAuto =
            if (hasAlipayInstalled) 1 else 0

        RetrofitHelper.postObject<PayListRequest, HttpResult<VIPSubscribePlanResponse>>(
            "/nice-finevideo-service/api/apy/queryPayGearNew",
            PayListRequest(aliAuto, 0),
            object : HttpCallback<HttpResult<VIPSubscribePlanResponse>>() {
                override fun onSuccess(data: HttpResult<VIPSubscribePlanResponse>) {
                    val planResponse = data.data
                    // An empty list is only logged. The LiveData is not updated, so observers keep
                    // any earlier value.
                    if (planResponse.isEmpty()) {
                        Logger.w(TAG, "下发VIP订阅方案列表为空")
                    } else {
                        _planListLiveData.postValue(planResponse)
                    }
                }
            }
        ) {
            // A failure is printed and nothing is posted, so the page gets no plan-list update.
            it.printStackTrace()
        }
    }

    fun fetchEvaluation() = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject<BaseRequestData, HttpResult<List<VipSubscribeEvaluationItem>?>>(
            "nice-finevideo-service/api/apy/getPurchaseEvaluate",
            BaseRequestData(),
            object : HttpCallback<HttpResult<List<VipSubscribeEvaluationItem>?>>() {
                override fun onSuccess(data: HttpResult<List<VipSubscribeEvaluationItem>?>) {
                    // A null payload becomes an empty list. Success, empty and failure each post a
                    // non-null list, so observers never receive null from this method.
                    val list = data.data ?: emptyList()
                    if (list.isNullOrEmpty()) {
                        _evaluationLiveData.postValue(emptyList())
                    } else {
                        _evaluationLiveData.postValue(list)
                    }
                }
            },
            {
                _evaluationLiveData.postValue(emptyList())
            }
        )
    }

    fun checkAppVersion() = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject<BaseRequestData, HttpResult<CheckVersionResponse>>(
            "nice-finevideo-service/api/sys/app/update",
            BaseRequestData(),
            object : HttpCallback<HttpResult<CheckVersionResponse>>() {
                override fun onSuccess(data: HttpResult<CheckVersionResponse>) {
                    val checkResp = data.data
                    // A response without a config ends here and nothing is posted.
                    val updateCfg = checkResp.config ?: return
                    // All four conditions must hold. For example, if the update flag is true but
                    // size is empty, nothing is stored or posted.
                    if (checkResp.isUpdateFlag
                        && updateCfg.downUrl.isNotNullOrEmpty()
                        && updateCfg.versionName.isNotNullOrEmpty()
                        && updateCfg.size.isNotNullOrEmpty()
                    ) {
                        // The field is assigned on the IO thread before the post, so it is set
                        // before observers hear of it.
                        versionConfig = updateCfg
                        _versionConfigLiveData.postValue(updateCfg)
                    }
                }
            }, {
                it.printStackTrace()
            }
        )
    }

    /**
     * 是否需要开启自动扣费协议
     */
    fun needsAutoRenewalAgreement(): Boolean {
        // True when the stored flag is set or the selected plan is an auto-renewal plan. With the
        // flag false and no plan selected, it returns false.
        return needCheckVipAgreement || selectedPlan?.commodityProperty == "TYPE_AUTO_RENEWAL"
    }

    /**
     * 调用 clickAdAwardNum 接口，随后刷新业务信息
     */
    fun reportAdAwardNum() = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postJson("nice-finevideo-service/api/draw/clickAdAwardNum", BaseRequestData())
        // Runs after the postJson call returns, inside the same coroutine, so the business info is
        // fetched only after the award call.
        AdFocusedUserManager.fetchBusinessInfo()
    }

    fun recordOrder(price: Double, orderType: String, commodityName: String, commodityId: String) {
        // Joins the commodity name and id with a dash, e.g. "Monthly" and "7" give "Monthly-7".
        // The same string is the paidType for both tracking events.
        val purchaseName = commodityName + "-" + commodityId
        SensorsTracker.trackOrderInitiated(price, orderType, pageSource, orderSource, trackInfo = SensorsTracker.currentTrackInfo, paidType = purchaseName)
        // Copies the current track fields now, so a later change to
        // SensorsTracker.currentTrackInfo does not alter what trackOrderResult reports for this
        // order.
        lastOrderInfo = VipLastOrderInfo(
            price = price,
            orderType = orderType,
            templateType = SensorsTracker.currentTrackInfo?.templateType,
            templateCategory = SensorsTracker.currentTrackInfo?.templateCategory,
            templateName = SensorsTracker.currentTrackInfo?.templateName,
            template = SensorsTracker.currentTrackInfo?.template,
            templateId = SensorsTracker.currentTrackInfo?.templateId,
            lockType = SensorsTracker.currentTrackInfo?.lockType,
            paidType = purchaseName
        )
    }


    /**
     * 上报订单完成事件
     * @param isSuccess 订单完成状态（true: 成功, false: 失败）
     * @param extra 附加信息（错误码、错误信息等）
     */
    fun trackOrderResult(isSuccess: Boolean, extra: String? = null) {
        // 使用之前记录的订单信息
        val lastOrderInfo = lastOrderInfo
        // Without a recorded order, a placeholder with templateType -1 and empty strings is used.
        val videoInfo = if (lastOrderInfo == null) {
            // 如果没有记录的订单信息，使用默认值
            VideoEffectTrackInfo(-1, "", "", "", "", "")
        } else {
            // 使用之前记录的视频详情信息
            VideoEffectTrackInfo.fromLastOrderInfo(lastOrderInfo)
        }

        // When no order was recorded, price, orderType and paidType are passed as null, while the
        // sources still come from the current fields.
        SensorsTracker.trackPaymentResult(
            // 根据订单完成状态传入相应值
            activityStatus = if (isSuccess) "订单购买成功" else "订单购买失败",
            orderPrice = lastOrderInfo?.price,
            orderType = lastOrderInfo?.orderType,
            orderSourceType = pageSource, // 弹窗来源
            iapOrderSource = orderSource, // 订单来源
            paidType = lastOrderInfo?.paidType,  // 使用记录的支付方式
            trackInfo = videoInfo, // 视频详情
            failReason = extra // 传入extra参数
        )
    }
}
