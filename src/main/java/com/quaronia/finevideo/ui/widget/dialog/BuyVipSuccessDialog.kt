/*
 * A popup shown after a VIP purchase succeeds. It binds its layout in onViewCreated, optionally
 * shows the expiry text, and runs a three-second countdown that clicks confirm itself. Showing it
 * updates and saves the cached login response. Confirming calls the listener and dismisses, and
 * every dismissal cancels the countdown.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogBuyVipSuccessBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.MmkvStore
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

class BuyVipSuccessDialog(
    context: Context,
    showVipValidity: Boolean,
    private val listener: OnConfirmListener?
) : BasePopupWindow(context) {

    lateinit var mBinding: DialogBuyVipSuccessBinding

    private val countDownTimer = object : CountDownTimer(3000, 1000) {
        override fun onFinish() {
            // A timeout takes the same path as a tap: the listener runs, then the popup dismisses.
            mBinding.tvConfirm.performClick()
        }

        override fun onTick(millisUntilFinished: Long) {
            // The remaining milliseconds are cut down to whole seconds, so 2999ms shows 2s.
            val seconds = millisUntilFinished / 1000
            mBinding.tvConfirm.text = "我知道了(${seconds}s)"
        }
    }

    init {
        setContentView(createPopupById(R.layout.dialog_buy_vip_success))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setPriority(BasePopupWindow.Priority.HIGH)

        // The expiry line appears only when it is requested and the cached response has a
        // non-empty expiry string.
        val vipExpireDate = VipManager.loginResponse?.vipExpireTimeStr ?: ""
        // mBinding is lateinit and is only assigned in onViewCreated, so it must already be set here or this
        // access throws.
        if (showVipValidity && vipExpireDate.isNotNullOrEmpty()) {
            mBinding.tvVipValidity.text = vipExpireDate
            mBinding.tvVipValidity.visibility = View.VISIBLE
        } else {
            mBinding.tvVipValidity.visibility = View.GONE
        }

        mBinding.tvConfirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
    }

    override fun onBeforeDismiss(): Boolean {
        // Cancelling here stops a pending onFinish from clicking confirm after the popup is gone.
        countDownTimer.cancel()
        return super.onBeforeDismiss()
    }

    override fun onBeforeShow(): Boolean {
        mBinding.tvTitle.text = "支付成功，恭喜您成为${AppContext.getInstance().getString(R.string.app_name)}"
        countDownTimer.start()
        // 本地更新VIP信息
        VipManager.loginResponse?.apply {
            vip = 1
            vipExpireTime = System.currentTimeMillis().toString()
            MmkvStore.putObject("KEY_CURRENT_USER", this)
        }
        return super.onBeforeShow()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogBuyVipSuccessBinding.bind(contentView)
    }

    interface OnConfirmListener {
        fun onConfirm()
    }
}
