package com.quaronia.finevideo.module.user.vip.vm

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.drake.net.scope.AndroidScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.http.bean.PayListRequest
import com.quaronia.finevideo.http.bean.UserDeRequest
import com.quaronia.finevideo.module.user.vip.bean.VipLastOrderInfo
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.PayChannel
import com.quaronia.finevideo.mvp.model.bean.VIPSubscribePlanItem
import com.quaronia.finevideo.mvp.model.bean.VIPSubscribePlanResponse
import com.yao.guang.base.services.function.FunctionInnerBuy
import java.util.ArrayList
import unnamed.ApiError
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.SceneAdSdk
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ThreadUtil
import unnamed.ToastUtils2
import unnamed.VipManager

class VipSubscribePlanViewModel : ViewModel() {


    //支持的所有支付相关列表
    private var data: UnPeekLiveData<VIPSubscribePlanResponse> = UnPeekLiveData()

    val planResponse: ProtectedUnPeekLiveData<VIPSubscribePlanResponse>
        get() = data

    //选中订阅方案
    var plans: VIPSubscribePlanItem? = null
        set(value) {
            field = value
            if (value != null) {
                payChannels.postValue(value.payChannel as ArrayList<PayChannel>)
            }
        }

    var pageCount: Int = 0

    private var yearly: Boolean = false

    private var mLastOrderInfo: VipLastOrderInfo? = null

    private var month: Boolean = false
    private val payChannels: UnPeekLiveData<ArrayList<PayChannel>> = UnPeekLiveData(ArrayList())

    val payChannelList: ProtectedUnPeekLiveData<ArrayList<PayChannel>>
        get() = payChannels

    val isInstall = MmkvStore.getBoolean(StringCipher.decrypt("", ""))
    val isPurchase: Boolean
        get() = isInstall || plans?.commodityProperty == StringCipher.decrypt("", "")

    var isOpen: UnPeekLiveData<Boolean> = UnPeekLiveData(false)

    /**
     * 支付渠道 1，2
     */
    var type = -1

    private var payChannel: String = StringCipher.decrypt("", "")

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt("", "")
        @JvmField
        val eventName: String = StringCipher.decrypt("", "")
        @JvmField
        val reportEvent: String = StringCipher.decrypt("", "")

        fun onPurchaseSuccess(
            viewModel: VipSubscribePlanViewModel,
            payTask: FunctionInnerBuy.OrderRequest, result: FunctionInnerBuy.PayResult
        ) {
            viewModel.enterPay()
            Logger.logWarn(
                TAG,
                StringCipher.decrypt("", "") + payTask.getCommodityId()
            )
        }

        fun onRestoreSuccess(
            viewModel: VipSubscribePlanViewModel,
            payTask: FunctionInnerBuy.OrderRequest, result: FunctionInnerBuy.PayResult
        ) {
            viewModel.enterPay()
            Logger.logWarn(
                TAG,
                StringCipher.decrypt("", "") + payTask.getCommodityId()
            )
        }

        fun onPayFailed(viewModel: VipSubscribePlanViewModel, payTask: FunctionInnerBuy.OrderRequest, d: ApiError) {
            viewModel.isOpen.postValue(false)
            viewModel.trackPurchase(false, d.message)
            Logger.logInfo(
                TAG,
                StringCipher.decrypt("", "") + payTask.getCommodityId() +
                        StringCipher.decrypt("", "") + d.message
            )
        }

        fun onPayError(viewModel: VipSubscribePlanViewModel, payTask: FunctionInnerBuy.OrderRequest, d: ApiError) {
            viewModel.isOpen.postValue(false)
            viewModel.trackPurchase(false, d.message)
            Logger.logInfo(
                TAG,
                StringCipher.decrypt("", "") + payTask.getCommodityId() +
                        StringCipher.decrypt("", "") + d.message
            )
        }
    }

    fun loginInfo() {
        val userId = VipManager.getUserId()
        if (!TextUtils.isEmpty(userId)) {
            requestUserLogin(userId)
        }
    }

    fun requestUserLogin(user: String) {
        RetrofitHelper.postObject(
            StringCipher.decrypt("", ""),
            UserDeRequest(user), LoginCallback(),
            { error ->
                Logger.logError(
                    TAG,
                    StringCipher.decrypt("", ""),
                    error
                )
            }
        )
    }

    //登录用户信息
    class LoginCallback : HttpCallback<HttpResult<LoginResponse>>() {
        override fun onSuccess(data: HttpResult<LoginResponse>) {
            VipManager.saveLoginInfo(data.data)
            EventBus.instance.post(
                EventMessage<String>(10002)
            )
        }
    }

    private var source_from: String = ""

    /**
     * 进入支付来源
     */
    fun startPayTrack(videoEffectTrackInfo: VideoEffectTrackInfo?, source: String) {
        if (videoEffectTrackInfo != null) {
            SensorsTracker.currentTrackInfo = videoEffectTrackInfo
        }
        source_from = source
    }

    fun trackPurchase(isSuccess: Boolean, reason: String? = null) {
        val value = if (isSuccess) {
            StringCipher.decrypt("", "")
        } else {
            StringCipher.decrypt("", "")
        }
        val trackInfo = VideoEffectTrackInfo(
            mLastOrderInfo?.lockType ?: 0,
            mLastOrderInfo?.templateType ?: "",
            mLastOrderInfo?.templateCategory ?: "",
            mLastOrderInfo?.templateName ?: "",
            mLastOrderInfo?.template ?: "",
            mLastOrderInfo?.templateId ?: "",
        )
        SensorsTracker.trackPaymentResult(
            value,
            mLastOrderInfo?.price,
            mLastOrderInfo?.orderType,
            payChannel,
            getTitle(),
            mLastOrderInfo?.paidType,
            trackInfo,
            reason
        )
    }

    private fun createLastOrder(total: Double, payScene: String, name: String, id: String) {
        val value = "$name-$id"
        SensorsTracker.trackOrderInitiated(
            total, payScene, payChannel, getTitle(),
            SensorsTracker.currentTrackInfo, value
        )
        mLastOrderInfo = VipLastOrderInfo(
            total,
            payScene,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.templateCategory,
            SensorsTracker.currentTrackInfo?.templateName,
            SensorsTracker.currentTrackInfo?.template,
            SensorsTracker.currentTrackInfo?.templateId,
            SensorsTracker.currentTrackInfo?.lockType,
            value
        )
    }

    /**
     * 开始支付
     */
    fun startPay() {
        if (plans == null) {
            return
        }
        when (type) {
            2 -> {
                plans?.let { item ->
                    createLastOrder(
                        item.unitPrice, StringCipher.decrypt("", ""),
                        item.commodityName,
                        item.commodityId
                    )
                }
                if (!AppUtils.isAppInstalled(StringCipher.decrypt("", ""))) {
                    ToastUtils2.showToast(
                        StringCipher.decrypt("", ""),
                        ActivityUtils.getTopActivity()
                    )
                    trackPurchase(false, StringCipher.decrypt("", ""))
                    return
                }
                val task = FunctionInnerBuy.OrderRequest()
                task.setCommodityId(plans?.commodityId)
                task.setAmount(1)
                Logger.logWarn(
                    TAG,
                    StringCipher.decrypt("", "") + task.getCommodityId()
                )
                SceneAdSdk.getInnerBuyService()?.pay( //开始支付回调
                    ActivityUtils.getTopActivity(), 2,
                    task,
                    { result ->
                        onRestoreSuccess(this, task, result)
                    },
                    { err ->
                        onPayError(this, task, err)
                    }
                )
            }

            1 -> {
                plans?.let { item ->
                    createLastOrder(
                        item.unitPrice, StringCipher.decrypt("", ""),
                        item.commodityName,
                        item.commodityId
                    )
                }
                val task = FunctionInnerBuy.OrderRequest()
                task.setCommodityId(plans?.commodityId)
                task.setAmount(1)
                Logger.logWarn(
                    TAG,
                    StringCipher.decrypt("", "") + task.getCommodityId()
                )
                SceneAdSdk.getInnerBuyService()?.pay(
                    ActivityUtils.getTopActivity(), 1,
                    task,
                    { result ->
                        onPurchaseSuccess(this, task, result)
                    },
                    { err ->
                        onPayFailed(this, task, err)
                    }
                )
            }
        }
    }

    fun setPurchase(month: Boolean, yearly: Boolean) {
        this.month = month
        this.yearly = yearly
    }

    //支付成功后上报并刷新用户信息
    fun enterPay() {
        trackPurchase(true)
        isOpen.postValue(true)
        ThreadUtil.runDelayed({
            loginInfo()
        }, 1000)
    }

    //获取支付列表
    fun getPays() {
        val packageName1 = StringCipher.decrypt("", "")
        val installFlag = if (AppUtils.isAppInstalled(packageName1)) 1 else 0
        RetrofitHelper.postObject(
            StringCipher.decrypt("", ""),
            PayListRequest(installFlag, 0),
            object : HttpCallback<HttpResult<VIPSubscribePlanResponse>>() {
                override fun onSuccess(plans: HttpResult<VIPSubscribePlanResponse>) {
                    val data = plans.data
                    if (data.isEmpty()) {
                        Logger.logError(
                            StringCipher.decrypt("", ""),
                            StringCipher.decrypt("", ""),
                            null
                        )
                        return
                    }
                    this@VipSubscribePlanViewModel.data.postValue(data)
                }
            },
            { error ->
                logErr(error)
            }
        )
    }

    private fun logErr(error: Throwable) {
        error.printStackTrace()
    }

    //上报订阅点击
    fun commit() {
        val plan = plans ?: return
        val productId = if (type == 2) {
            StringCipher.decrypt("", "")
        } else {
            StringCipher.decrypt("", "")
        }
        SensorsTracker.trackCouponPopupClick(
            eventName,
            plan.commodityName + "-" + plan.commodityId + StringCipher.decrypt("", ""),
            false,
            productId,
            source_from,
            SensorsTracker.currentTrackInfo
        )
    }

    private fun getTitle(): String? {
        if (month) {
            return StringCipher.decrypt("", "")
        } else if (yearly) {
            return StringCipher.decrypt("", "")
        }
        return null
    }

    fun setPayChannel(payChannel: String) {
        this.payChannel = payChannel
    }

    fun fetchPlanList(): AndroidScope {
        return scopeLife {
            getPays()
        }
    }
}
