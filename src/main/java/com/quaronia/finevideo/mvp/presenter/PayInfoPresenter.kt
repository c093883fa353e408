/*
 * Sends the purchase and pricing requests of the pay screen and hands each result to the view's
 * onSuccess under a string key. That key is either a fixed tag such as "FIVEVIDEO_VIP" or the
 * endpoint path itself. Purchases go to one of two buyProduct endpoints, which differ in response
 * type, and the PayRequest fields that are set vary by caller. Each failure handler logs the stack
 * trace, and every handler except onCountdownError then tells the view through onFailure. Handlers
 * for calls that started with onCancel also hide loading. Every request's disposable is passed to
 * addDisposable.
 */
package com.quaronia.finevideo.mvp.presenter

import com.blankj.utilcode.util.AppUtils
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PayListRequest
import com.quaronia.finevideo.http.bean.PayRequest
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.AlipayOrderInfoResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.InviteeInfoResponse
import com.quaronia.finevideo.mvp.model.bean.OrderInfoResponse
import com.quaronia.finevideo.mvp.model.bean.RecentVipRecordResponse
import com.quaronia.finevideo.mvp.model.bean.VIPSubscribePlanResponse
import com.quaronia.finevideo.mvp.model.bean.VipDetailResponse
import io.reactivex.functions.Consumer
import unnamed.HttpCallback
import unnamed.LoadingViewContract
import unnamed.PayInfoContract

class PayInfoPresenter : BasePresenter<PayInfoContract.View>(), PayInfoContract.Presenter {

    /**
     * Posts productId and payType to pay/buyProduct. On failure the view receives e.message, which
     * may be null.
     */
    override fun updateFollowState(id: Long, payType: Int) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(
            RetrofitHelper.post("nice-finevideo-service/api/pay/buyProduct", PayRequest(productId = id, payType = payType), object : HttpCallback<HttpResult<OrderInfoResponse>>() {
            override fun onSuccess(value: HttpResult<OrderInfoResponse>) {
                (view as? LoadingViewContract)?.hideLoading()
                view?.onSuccess("FIVEVIDEO_VIP", value)
            }
        }, Consumer<Throwable> { this.onVipPayError(it) })
        )
    }

    /**
     * Sends productId with templateId as realationId and no payType, and its result comes back
     * under "FIVEVIDEO_VIP_DETAIL".
     */
    override fun showMessage(id: Long, templateId: String) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(
            RetrofitHelper.post(
                "nice-finevideo-service/api/pay/buyProduct",
                PayRequest(productId = id, realationId = templateId),
                object : HttpCallback<HttpResult<OrderInfoResponse>>() {
                    override fun onSuccess(value: HttpResult<OrderInfoResponse>) {
                        (view as? LoadingViewContract)?.hideLoading()
                        view?.onSuccess("FIVEVIDEO_VIP_DETAIL", value)
                    }
                },
                Consumer<Throwable> { onVipDetailPayError(it) })
        )
    }
    /**
     * Uses the alipay/buyProduct endpoint, so the view receives an AlipayOrderInfoResponse under
     * "FIVEVIDEO_ALIPAY_VIP". Failures pass e.message on to the view.
     */
    override fun updateCollectState(id: Long, payType : Int) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(RetrofitHelper.post("nice-finevideo-service/api/alipay/buyProduct", PayRequest(productId = id, payType = payType), object :
            HttpCallback<HttpResult<AlipayOrderInfoResponse>>() {
            override fun onSuccess(value: HttpResult<AlipayOrderInfoResponse>) {
                (view as? LoadingViewContract)?.hideLoading()
                view?.onSuccess("FIVEVIDEO_ALIPAY_VIP", value)
            }
        }, Consumer<Throwable> { this.onAlipayVipPayError(it) })
        )

    }
    /**
     * Sends only productId to pay/buyProduct and keys the result "FIVEVIDEO_INTEGRAL".
     */
    override fun removeItem(id: Long) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(
            RetrofitHelper.post(
                "nice-finevideo-service/api/pay/buyProduct",
                PayRequest(productId = id),
                object : HttpCallback<HttpResult<OrderInfoResponse>>() {
                    override fun onSuccess(value: HttpResult<OrderInfoResponse>) {
                        (view as? LoadingViewContract)?.hideLoading()
                        view?.onSuccess("FIVEVIDEO_INTEGRAL", value)
                    }
                },
                Consumer<Throwable> { this.onIntegralPayError(it) })
        )

    }
    /**
     * Makes no loading calls, which is why onHorseLampError does not hide loading either.
     */
    override fun showEmpty() {
        addDisposable(
            RetrofitHelper.post("nice-finevideo-service/api/apy/rechargeHorseLamp", BaseRequestData(), object : HttpCallback<HttpResult<RecentVipRecordResponse>>() {
                override fun onSuccess(value: HttpResult<RecentVipRecordResponse>) {
                    view?.onSuccess("nice-finevideo-service/api/apy/rechargeHorseLamp", value)
                }
            }, Consumer<Throwable> { this.onHorseLampError(it) })
        )
    }

    /**
     * PayRequest's first two arguments are positional, id then templateId, with payType named, and
     * all three go to alipay/buyProduct.
     */
    override fun updateComment(id: Long, payType: Int, templateId: String) {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(RetrofitHelper.post("nice-finevideo-service/api/alipay/buyProduct", PayRequest(id, templateId, payType = payType), object :
            HttpCallback<HttpResult<AlipayOrderInfoResponse>>() {
            override fun onSuccess(value: HttpResult<AlipayOrderInfoResponse>) {
                (view as? LoadingViewContract)?.hideLoading()
                view?.onSuccess("FIVEVIDEO_ALIPAY_TEMPLATE", value)
            }
        }, Consumer<Throwable> { this.onTemplatePayError(it) })
        )

    }
    /**
     * Calls the view's onCancel, then fetches vip/price; on success it calls the view's
     * hideLoading and forwards the VipDetailResponse under its path.
     */
    override fun hideLoading() {
        (view as? LoadingViewContract)?.onCancel()
        addDisposable(
            RetrofitHelper.post(
                "nice-finevideo-service/api/vip/price",
                BaseRequestData(),
                object : HttpCallback<HttpResult<VipDetailResponse>>() {
                    override fun onSuccess(value: HttpResult<VipDetailResponse>) {
                        (view as? LoadingViewContract)?.hideLoading()
                        view?.onSuccess("nice-finevideo-service/api/vip/price", value)
                    }
                },
                Consumer<Throwable> { this.onVipPriceError(it) })
        )
    }

    private fun onHorseLampError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure()
    }

    /**
     * This and onAlipayVipPayError are the only handlers here that pass the error message to
     * onFailure.
     */
    private fun onVipPayError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure(e.message)
        (view as? LoadingViewContract)?.hideLoading()
    }

    private fun onAlipayVipPayError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure(e.message)
        (view as? LoadingViewContract)?.hideLoading()
    }

    private fun onTemplatePayError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure()
        (view as? LoadingViewContract)?.hideLoading()
    }

    private fun onIntegralPayError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure()
        (view as? LoadingViewContract)?.hideLoading()
    }

    private fun onVipDetailPayError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure()
        (view as? LoadingViewContract)?.hideLoading()
    }
    private fun onVipPriceError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure()
        (view as? LoadingViewContract)?.hideLoading()
    }

    /**
     * Makes no loading calls, and a failure only logs, so the view hears nothing when this request
     * fails.
     */
    fun loadInviteCountdown() {
        addDisposable(
            RetrofitHelper.post("nice-finevideo-service/api/act/invite4vip/v2/countdownMillis", BaseRequestData(), object : HttpCallback<HttpResult<InviteeInfoResponse>>() {
                override fun onSuccess(value: HttpResult<InviteeInfoResponse>) {
                    view?.onSuccess("nice-finevideo-service/api/act/invite4vip/v2/countdownMillis", value)
                }
            }, Consumer<Throwable> { this.onCountdownError(it) })
        )

    }

    /**
     * The flag is 1 when the named package is installed and 0 otherwise, so a device without it
     * sends PayListRequest(0, 0).
     */
    fun loadPayGears() {
        val supportAlipay: Int =
            if (AppUtils.isAppInstalled("com.eg.android.AlipayGphone")) 1 else 0
        addDisposable(RetrofitHelper.post("/nice-finevideo-service/api/apy/queryPayGearNew", PayListRequest(supportAlipay, 0), object :
            HttpCallback<HttpResult<VIPSubscribePlanResponse>>() {
            override fun onSuccess(value: HttpResult<VIPSubscribePlanResponse>) {
                // Only value.data reaches the view; the result is rebuilt with fixed values 0, 0
                // and an empty string in place of the server's other fields.
                view?.onSuccess("/nice-finevideo-service/api/apy/queryPayGearNew", HttpResult(value.data, 0, 0, ""))
            }
        }, Consumer<Throwable> { this.onPayGearError(it) })
        )
    }


    /**
     * Like onHorseLampError, this does not hide loading, matching a request that never showed it.
     */
    private fun onPayGearError(e: Throwable) {
        e.printStackTrace()
        view?.onFailure()
    }

    /**
     * Only logs the error, so a failed countdown request leaves the view with no callback at all.
     */
    private fun onCountdownError(e: Throwable) {
        e.printStackTrace()
    }

}
