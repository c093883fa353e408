/*
 * Runs the full-page VIP purchase screen. The companion launchers put extras into the intent, and
 * VipVM reads them in initData. Plans, evaluations and recent purchase records come from the view
 * model through LiveData. Selecting a plan updates the adapter, the view model's index and plan,
 * and the agreement text together. A purchase needs a selected plan and the agreement checkbox; it
 * then records the order and calls the in-app buy service, and on success returns RESULT_OK and
 * finishes.
 */
package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityVipBinding
import com.quaronia.finevideo.databinding.DialogPaymentComplianceTipsBinding
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.user.vip.ui.FullPageVipSubscribePlanListAdapter
import com.quaronia.finevideo.module.vip.privilege.VipRightsAndInterestsGalleryAdapter
import com.quaronia.finevideo.mvp.model.bean.RecentVipRecordResponse
import com.quaronia.finevideo.vm.VipVM
import com.yao.guang.base.services.function.FunctionInnerBuy
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdWorker
import unnamed.SceneAdSdk
import unnamed.ToastUtils2

/**
 * 全屏 VIP 订购页：权益、套餐、用户评价、最近开通记录，同意协议后下单
 */
class VipActivity : BaseVBActivity<ActivityVipBinding, VipVM>() {

    companion object {
        val LAUNCHER get() = this

        /**
         * The title and trackPage extras are written only when they are non-null, and source goes
         * under both the track-source and order-source keys.
         */
        fun launchWithExtras(
            activity: Activity,
            title: String?,
            toolId: Int,
            trackPage: String? = null,
            source: String? = null
        ) {
            activity.startActivity(Intent(activity, VipActivity::class.java).apply {
                if (title != null) putExtra("h5Title", title)
                putExtra("buyVipSource", toolId)
                if (trackPage != null) putExtra("templateName", trackPage)
                if (source != null) {
                    putExtra("key_track_source", source)
                    putExtra("key_order_source", source)
                }
            })
        }

        /**
         * The type argument is passed on as the source, so it fills both source keys.
         */
        fun launch(activity: Activity, title: String?, toolId: Int, type: String? = null) =
            launchWithExtras(activity, title, toolId, source = type)

        /**
         * This launcher is the only one that sets the action type, and it takes the track source
         * and order source separately.
         */
        fun start(activity: Activity, trackSource: String, orderSource: String, toolId: Int, actionType: Int) {
            activity.startActivity(Intent(activity, VipActivity::class.java).apply {
                putExtra("key_track_source", trackSource)
                putExtra("key_order_source", orderSource)
                putExtra("buyVipSource", toolId)
                putExtra("key_action_type", actionType)
            })
        }

        /**
         * Copies the detail's id, name and templateType into the extras, next to both sources and
         * the tool id.
         */
        fun startWithDetail(
            activity: Activity,
            detail: VideoDetailResponse,
            toolId: Int,
            trackSource: String,
            orderSource: String
        ) {
            activity.startActivity(Intent(activity, VipActivity::class.java).apply {
                putExtra("key_track_source", trackSource)
                putExtra("key_order_source", orderSource)
                putExtra("buyVipSource", toolId)
                putExtra("templateId", detail.id)
                putExtra("templateName", detail.name)
                putExtra("templateType", detail.templateType)
            })
        }

        fun launchFromVideoDetail(
            activity: Activity,
            detail: VideoDetailResponse,
            toolId: Int,
            trackSource: String,
            orderSource: String
        ) = startWithDetail(activity, detail, toolId, trackSource, orderSource)

        /** 开通成功时以 RESULT_OK 返回 */
        fun launchForResult(activity: Activity, templateName: String?, requestCode: Int, isFullVip: Boolean) {
            // Only templateName and isFullVip are passed, so no source or tool-id extras are set
            // on this path.
            activity.startActivityForResult(Intent(activity, VipActivity::class.java).apply {
                putExtra("templateName", templateName)
                putExtra("isFullVip", isFullVip)
            }, requestCode)
        }
    }

    private val planAdapter = FullPageVipSubscribePlanListAdapter()
    private val evaluationAdapter = EvaluationAdapterFactory()
    /**
     * The coroutine that rotates the purchase records; showVipRecords cancels it before starting
     * another.
     */
    private var recordJob: Job? = null

    /** The page's ad, shown by ExitWithTryTimesShowDefault / LoadTryoutAdShowDefault once loaded. */
    var adHelper: AdWorker? = null

    /**
     * Ties the background video to the page's lifecycle: it plays on resume, pauses on pause and
     * ignores other events.
     */
    val playerObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> binding.vvBg.start()
            Lifecycle.Event.ON_PAUSE -> binding.vvBg.pause()
            else -> {}
        }
    }

    override fun initData() {
        viewModel.initFromIntent(intent)
        viewModel.planListLiveData.observe(this) { plans ->
            planAdapter.setNewData(plans)
            // The saved index is clamped to the new list, e.g. index 3 with 2 plans becomes 1. For
            // an empty list the upper bound is forced to 0, because coerceIn(0, -1) would throw;
            // selectPlan then finds no item and returns.
            selectPlan(viewModel.selectedPlanIndex.coerceIn(0, (plans.size - 1).coerceAtLeast(0)))
        }
        viewModel.evaluationLiveData.observe(this) { evaluationAdapter.setNewData(it) }
        viewModel.recentVipRecordLiveData.observe(this) { showVipRecords(it) }
        // All three requests start after their observers are registered.
        viewModel.fetchPlanList()
        viewModel.fetchEvaluation()
        viewModel.fetchRecentVipRecord()
    }

    override fun initView() {
        binding.ivClose.setOnClickListener { finish() }
        binding.rvGallery.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvGallery.addItemDecoration(GalleryItemSpacing(binding.rvGallery))
        binding.rvGallery.adapter =
            VipRightsAndInterestsGalleryAdapter(VipRightsAndInterestsGalleryAdapter.createItems().toMutableList())
        // The gallery is polled only after its adapter and layout manager are set.
        binding.rvGallery.startPolling()
        binding.rvPlan.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPlan.addItemDecoration(SubscribePlanSpacing(binding.rvPlan, this))
        binding.rvPlan.adapter = planAdapter
        planAdapter.setOnItemClickListener { _, _, position -> selectPlan(position) }
        binding.rvEvaluation.layoutManager = LinearLayoutManager(this)
        binding.rvEvaluation.adapter = evaluationAdapter
        // The checkbox starts from the view model's flag and writes every change back, so both
        // always agree.
        binding.cbPaymentAgreement.isChecked = viewModel.agreementChecked
        binding.cbPaymentAgreement.setOnCheckedChangeListener { _, isChecked ->
            viewModel.agreementChecked = isChecked
        }
        // Without LinkMovementMethod the clickable spans added by showAgreement would not receive
        // taps.
        binding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
        // Builds the text once before any plan is selected; selectPlan rebuilds it later.
        showAgreement()
        binding.tvBuy.setOnClickListener { handlePurchaseStatic() }
        lifecycleScope.launch {
            // The BooleanRef lets the IO block report whether copying succeeded, and the video is
            // set up back on the main dispatcher only in that case.
            val copied = Ref.BooleanRef()
            withContext(Dispatchers.IO) { copyBackgroundVideo(copied) }
            if (copied.element) {
                setupBackgroundVideo()
            }
        }
    }

    private fun selectPlan(position: Int) {
        // A position with no plan is ignored, so nothing changes.
        val plan = planAdapter.data.getOrNull(position) ?: return
        planAdapter.selectPosition(position)
        viewModel.selectedPlanIndex = position
        viewModel.selectedPlan = plan
        // The text is rebuilt because the auto-renewal link depends on the plan just selected.
        showAgreement()
    }

    /** 《会员服务协议》，自动续费套餐再加《自动续费协议》 */
    private fun showAgreement() {
        val text = SpannableStringBuilder("开通前请阅读并同意")
        appendLink(text, "《会员服务协议》", PaymentAgreementClickSpan(this))
        if (viewModel.needsAutoRenewalAgreement()) {
            appendLink(text, "《自动续费协议》", AutoRenewalAgreementClickSpan(this))
        }
        binding.tvAgreement.text = text
    }

    private fun appendLink(text: SpannableStringBuilder, link: String, span: Any) {
        // The span covers only the appended link, e.g. the 9-character prefix followed by the
        // 8-character link gives the range 9 to 17.
        val start = text.length
        text.append(link)
        text.setSpan(span, start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun showVipRecords(response: RecentVipRecordResponse?) {
        val lamps = response?.lamps
        // The old loop is cancelled first, so only one loop ever writes to the text view,
        // including when the new data is empty.
        recordJob?.cancel()
        if (lamps.isNullOrEmpty()) {
            binding.tvVipRecord.visibility = View.GONE
            return
        }
        binding.tvVipRecord.visibility = View.VISIBLE
        recordJob = lifecycleScope.launch {
            var index = 0
            while (true) {
                // The index wraps around, e.g. 3 records show 0, 1, 2, 0 and so on; the loop ends
                // only when the job is cancelled.
                val lamp = lamps[index % lamps.size]
                binding.tvVipRecord.text = "${lamp.userName} ${lamp.timeMinutes}分钟前开通了会员"
                delayVipRecordAnimator()
                index++
            }
        }
    }

    /** 下单：未勾选协议时先弹出协议提示，同意后再下单 */
    fun handlePurchaseStatic() {
        // Without a selected plan the click does nothing.
        val plan = viewModel.selectedPlan ?: return
        if (!binding.cbPaymentAgreement.isChecked) {
            showPaymentComplianceTips()
            return
        }
        // Tracking and order recording happen before the service check, so they are logged even
        // when payment cannot start.
        viewModel.reportPurchaseClick()
        viewModel.recordOrder(
            plan.unitPrice,
            if (viewModel.payType == 2) "支付宝" else "微信",
            plan.commodityName,
            plan.commodityId
        )
        val order = FunctionInnerBuy.OrderRequest()
        order.setCommodityId(plan.commodityId)
        order.setAmount(1)
        val service = SceneAdSdk.getInnerBuyService()
        if (service == null) {
            viewModel.trackOrderResult(false, "支付服务不可用")
            ToastUtils2.showToast("支付失败", this)
            return
        }
        // The first lambda handles success and the second handles failure; on failure the page
        // stays open so the user can retry.
        service.pay(this, viewModel.payType, order, {
            viewModel.trackOrderResult(true)
            // RESULT_OK is what callers of launchForResult receive.
            setResult(RESULT_OK)
            finish()
        }, { error ->
            viewModel.trackOrderResult(false, error.message)
            ToastUtils2.showToast("支付失败", this)
        })
    }

    private fun showPaymentComplianceTips() {
        val dialog = AppCompatDialog(this)
        val tipsBinding = DialogPaymentComplianceTipsBinding.inflate(layoutInflater)
        dialog.setContentView(tipsBinding.root)
        tipsBinding.ivBtnClose.setOnClickListener { dialog.dismiss() }
        // The dialog is dismissed before the agreement action runs.
        tipsBinding.tvBtnAgree.setOnClickListener {
            dialog.dismiss()
            CheckPaymentAgreementAction(this).invoke()
        }
        dialog.show()
    }

    override fun onDestroy() {
        // The record loop and the background video are stopped before the base class tears down.
        recordJob?.cancel()
        binding.vvBg.stopPlayback()
        super.onDestroy()
    }
}
