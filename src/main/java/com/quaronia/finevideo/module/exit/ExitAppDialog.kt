package com.quaronia.finevideo.module.exit

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.app.Activity
import android.view.View
import android.view.animation.Animation

import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogExitAppBinding

import razerdp.basepopup.BasePopupWindow

import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager

class ExitAppDialog(val activity: Activity) : BasePopupWindow(activity) {

    lateinit var binding: DialogExitAppBinding
    val pageTag = StringCipher.decrypt("", "")
    private var bannerAd: AdWorker? = null
    private var interstitialAd: AdWorker? = null

    init {
        contentView = createPopupById(R.layout.dialog_exit_app)
        setOutSideDismiss(false)
        setOutSideTouchable(false)
        setBlurBackgroundEnable(true)
    }

    private fun loadBannerAd() {
        if (VipManager.isVipNow()) {
            return
        }
        AdWorker(
            context,
            AdEventListener(AdProductIdConst.exitAppFlowAdId),
            NotificationParams().apply {
                container = findViewById(R.id.fl_ad_container)
                subtitle = StringCipher.decrypt("", "")
            },
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    if (isShowing) {
                        bannerAd?.showDefault(activity)
                    }
                }

                override fun onAdShown() {
                    binding.spaceAboveAd.visibility = View.VISIBLE
                }

                override fun onAdClosed() {
                    binding.spaceAboveAd.visibility = View.GONE
                }

                override fun onAdFailed(error: String?) {
                    binding.flAdContainer.visibility = View.GONE
                }
            }
        ).also { bannerAd = it }.load()
        bannerAd?.onFillTimeoutNow()
    }

    private fun loadInterstitialAd() {
        if (!VipManager.isPrivacyAccepted()) {
            return
        }
        AdWorker(
            context,
            AdEventListener(AdProductIdConst.exitAppInteractiveAdId),
            NotificationParams().apply {
                subtitle = StringCipher.decrypt("", "")
            },
            object : NoOpAdListener() {
                override fun onAdLoaded() {
                    if (isShowing) {
                        interstitialAd?.showDefault(activity)
                    }
                }

                override fun onAdClosed() {
                    interstitialAd?.destroy()
                    interstitialAd = null
                }
            }
        ).also { interstitialAd = it }.load()
        interstitialAd?.onFillTimeoutNow()
    }

    override fun onBackPressed(): Boolean {
        SensorsTracker.trackPopupShown(pageTag, "")
        return super.onBackPressed()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val bind = DialogExitAppBinding.bind(contentView).also { binding = it }
        loadBannerAd()
        loadInterstitialAd()
        bind.tvBtnExit.setOnClickListener {
            SensorsTracker.trackPopupClick(
                pageTag,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
            AppContext.instance.finishAllActivities()
        }
        bind.tvBtnStay.setOnClickListener {
            SensorsTracker.trackPopupClick(
                pageTag,
                StringCipher.decrypt("", ""),
                ""
            )
            dismiss()
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        bannerAd?.destroy()
        interstitialAd?.destroy()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }
}
