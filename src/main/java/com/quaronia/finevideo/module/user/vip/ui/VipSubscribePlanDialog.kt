/*
 * Runs a VIP purchase bottom sheet and reports how it ended. Plans and pay channels come from
 * VipSubscribePlanViewModel, the chosen plan drives the agreement text, and buying needs the
 * agreement box checked. For lock type 2 a rewarded video ad is preloaded as a trial path. The
 * purchase observer and the ad listener both write result and dismiss, and onDismiss then hands
 * result to the callback once.
 */
package com.quaronia.finevideo.module.user.vip.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogPaymentComplianceTipsBinding
import com.quaronia.finevideo.databinding.DialogVipSubscribePlanBinding
import com.quaronia.finevideo.module.user.vip.vm.VipSubscribePlanViewModel
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.ui.widget.dialog.BuyVipCancelDialog
import kotlinx.coroutines.launch
import unnamed.AdPosition
import unnamed.AdRequestContext
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.ToastUtils2

/**
 * VIP 订购弹窗：套餐列表，同意协议后经 VipSubscribePlanViewModel 下单；激励视频锁（vipLockType 2）的模板
 * 另可看完激励视频试用。关闭时把结果交给调用方
 */
class VipSubscribePlanDialog : BottomSheetDialogFragment() {

    /** isSuccess：已开通；isCanceled：未开通，看完激励视频试用 */
    class DismissResult(val isSuccess: Boolean, val isCanceled: Boolean)

    companion object {
        /** sourceType：调用方的弹窗来源编号（弹窗本身不读） */
        fun newInstance(
            vipLockType: Int,
            trackInfo: VideoEffectTrackInfo?,
            validDays: String?,
            entrance: String?,
            callback: (DismissResult) -> Unit,
            showCenterTip: Boolean = true,
            showSideTip: Boolean = true,
            @Suppress("UNUSED_PARAMETER") sourceType: Int = 0
        ): VipSubscribePlanDialog {
            // Arguments are kept in fields that onViewCreated and the ad code read later, and
            // sourceType is dropped.
            return VipSubscribePlanDialog().apply {
                this.vipLockType = vipLockType
                this.trackInfo = trackInfo
                this.validDays = validDays
                this.entrance = entrance
                this.callback = callback
                this.showCenterTip = showCenterTip
                this.showSideTip = showSideTip
            }
        }
    }

    lateinit var binding: DialogVipSubscribePlanBinding
    lateinit var viewModel: VipSubscribePlanViewModel
    var extraTag: String? = null

    private var vipLockType = 0
    private var trackInfo: VideoEffectTrackInfo? = null
    private var validDays: String? = null
    private var entrance: String? = null
    private var callback: ((DismissResult) -> Unit)? = null
    private var showCenterTip = true
    private var showSideTip = true
    /**
     * Starts as neither success nor trial, which is what the caller gets when the sheet is closed
     * in any other way.
     */
    private var result = DismissResult(false, false)
    /**
     * True only between starting a payment and the next isOpen false, so the cancel dialog shows
     * once per failed attempt and not for other false values.
     */
    private var paying = false
    /**
     * Set by onAdLoaded and cleared at each reload, and onTryoutClick shows the ad only while it
     * is true.
     */
    private var adLoaded = false
    private var tryoutAd: AdRequestContext? = null
    private val planAdapter = PlanAdapterFactory()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogVipSubscribePlanBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[VipSubscribePlanViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.startPayTrack(trackInfo, validDays ?: "")
        binding.ivClose.setOnClickListener { dismissAllowingStateLoss() }
        binding.rvPlan.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvPlan.addItemDecoration(SubscribePlanItemDecoration(binding.rvPlan))
        binding.rvPlan.adapter = planAdapter
        planAdapter.setOnItemClickListener { _, _, position -> selectPlan(position) }
        // Needed so the clickable spans in the agreement text respond to taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Drawn now before any plan is chosen, and redrawn by selectPlan after each selection.
        showAgreement()
        binding.clBuyVip.setOnClickListener {
            // Without the checkbox the compliance tips dialog appears, and its agree button runs
            // CheckAgreementAndLoginAction.
            if (binding.cbPaymentAgreement.isChecked) {
                onLoginPurchase()
            } else {
                showPaymentComplianceTips()
            }
        }
        viewModel.planResponse.observe(viewLifecycleOwner) { plans ->
            planAdapter.setNewData(plans)
            // Each new plan list selects its first plan, and an empty list selects nothing.
            selectPlan(0)
        }
        // Only the first channel is used, and an empty list leaves the channel unchanged.
        viewModel.payChannelList.observe(viewLifecycleOwner) { channels ->
            val channel = channels.firstOrNull() ?: return@observe
            viewModel.type = channel.channelCode
            viewModel.setPayChannel(channel.channelName)
        }
        viewModel.isOpen.observe(viewLifecycleOwner) { opened ->
            if (opened) {
                result = DismissResult(true, false)
                dismissAllowingStateLoss()
            } else if (paying) {
                paying = false
                BuyVipCancelDialog(requireActivity(), BuyVipCancelCallback(this), entrance ?: "")
                    .showWithPrice(viewModel.plans?.unitPrice ?: 0.0)
            }
        }
        viewModel.fetchPlanList()
        // Only lock type 2 offers the ad trial, and its ad starts loading right away so it is
        // ready when tapped.
        if (vipLockType == 2) {
            binding.tvTryout.visibility = View.VISIBLE
            binding.tvTryout.setOnClickListener { onTryoutClick() }
            loadTryoutAd()
        }
    }

    private fun loadTryoutAd() {
        // The previous ad is destroyed and the flag cleared before a new one loads.
        tryoutAd?.destroy()
        adLoaded = false
        tryoutAd = AdRequestContext(
            requireContext(),
            AdPosition(AdProductIdConst.commonVideoAdId),
            NotificationParams().apply { setSubtitle(validDays) },
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    adLoaded = true
                }

                override fun onAdShowed() {
                    showAdTips(false)
                }

                override fun onAdClosed() {
                    showAdTips(true)
                    // Only a rewarded close counts as a trial. Otherwise a toast explains why, and
                    // a fresh ad loads for the next try.
                    if (tryoutAd?.succeedAdInfo?.isRewarded == true) {
                        result = DismissResult(false, true)
                        dismissAllowingStateLoss()
                    } else {
                        ToastUtils2.showToastRes(R.string.ad_has_not_watch_finished_cannot_use, requireContext())
                        loadTryoutAd()
                    }
                }
            })
        tryoutAd?.load()
    }

    private fun onTryoutClick() {
        if (adLoaded) {
            tryoutAd?.showDefault(requireActivity())
        } else {
            // A tap before loading finishes restarts the load, which destroys any load still
            // pending.
            ToastUtils2.showToastRes(R.string.ad_load_failed_reloading_plz_wait, requireContext())
            loadTryoutAd()
        }
    }

    private fun showAdTips(isAdClosed: Boolean) {
        // Starts two independent coroutines, each gated by its own flag. The tips are told false
        // when the ad shows and true when it closes.
        lifecycleScope.launch {
            if (showCenterTip) setAdShowCenterTipView(this@VipSubscribePlanDialog, isAdClosed)
        }
        lifecycleScope.launch {
            if (showSideTip) setAdShowSideTipView(this@VipSubscribePlanDialog, isAdClosed)
        }
    }

    private fun selectPlan(position: Int) {
        // Positions outside the list are ignored.
        val plan = planAdapter.data.getOrNull(position) ?: return
        planAdapter.selectPosition(position)
        viewModel.plans = plan
        showAgreement()
    }

    /** 《会员服务协议》，自动续费套餐再加《自动续费协议》 */
    private fun showAgreement() {
        val text = SpannableStringBuilder("开通前请阅读并同意")
        appendLink(text, "《会员服务协议》", PaymentAgreementClickSpan(this))
        if (viewModel.isPurchase) {
            appendLink(text, "《自动续费协议》", AutoRenewalAgreementClickSpan(this))
        }
        binding.tvAgreement.text = text
    }

    private fun appendLink(text: SpannableStringBuilder, link: String, span: Any) {
        // The span covers only the appended link. After the 9-character prefix, the first link
        // spans 9 to 17 and the auto-renewal link spans 17 to 25. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text appended later out of the span.
        val start = text.length
        text.append(link)
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showPaymentComplianceTips() {
        // A new dialog is built on every tap while the box is unchecked.
        val dialog = AppCompatDialog(requireContext())
        val tipsBinding = DialogPaymentComplianceTipsBinding.inflate(layoutInflater)
        dialog.setContentView(tipsBinding.root)
        tipsBinding.ivBtnClose.setOnClickListener { dialog.dismiss() }
        tipsBinding.tvBtnAgree.setOnClickListener {
            dialog.dismiss()
            CheckAgreementAndLoginAction(this).invoke()
        }
        dialog.show()
    }

    /** 上报点击后按所选套餐与支付渠道下单 */
    fun onLoginPurchase() {
        // Nothing is ordered until a plan is selected.
        if (viewModel.plans == null) {
            return
        }
        viewModel.commit()
        // paying is set before startPay, so an isOpen false caused by this attempt finds it
        // already set.
        paying = true
        viewModel.startPay()
    }

    override fun onDestroy() {
        // Releases the trial ad along with the fragment.
        tryoutAd?.destroy()
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.invoke(result)
        // Cleared after one call, so the caller is notified only once.
        callback = null
    }
}
