package com.quaronia.finevideo.module.completed

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.app.Activity
import android.view.View
import android.view.animation.Animation

import androidx.fragment.app.FragmentActivity

import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogRemoveWatermarkAdBinding
import com.quaronia.finevideo.module.adhelper.NiceAdHelper
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper

import razerdp.basepopup.BasePopupWindow

import unnamed.Logger
import unnamed.StringCipher
import unnamed.VipManager

/**
 * 去水印广告弹窗
 * @param activity 上下文
 * @param onDismissCallback 关闭回调 true-看过广告，false-未看广告
 */
class RemoveWatermarkAdDialog(
    private val activity: FragmentActivity,
    private val onDismissCallback: ((hasSeenAd: Boolean) -> Unit)? = null
) : BasePopupWindow(activity) {

    private lateinit var binding: DialogRemoveWatermarkAdBinding
    private var adRewarded = false

    // 广告帮助类
    private val adHelper by lazy {
        NiceAdHelper(
            activity = activity,
            adId = AdProductIdConst.commonVideoAdId
        )
    }

    init {
        setContentView(createPopupById(R.layout.dialog_remove_watermark_ad))
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)
    }

    /**
     * 展示插屏广告
     */
    private fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) return

        val topActivity: Activity = ActivityUtils.getTopActivity()
        val otherAdHelper = NiceTempAdHelper(topActivity, StringCipher.decrypt("", ""))
        Logger.log(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", "") + topActivity
        )
        otherAdHelper.show {
            true
        }
    }

    private fun initAd() {
        adHelper.setOnAdReward {
            // 获得奖励
            adRewarded = true
            dismiss()
        }
        adHelper.setOnAdShown {
        }
        adHelper.setOnAdClosed {
            checkShowInteractiveAd()
        }
        adHelper.load()
        adHelper.show()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRemoveWatermarkAdBinding.bind(contentView)
        setOnDismissListener(object : OnDismissListener() {
            override fun onDismiss() {
                onDismissCallback?.invoke(adRewarded)
            }
        })
        // 点击返回按钮关闭
        binding.ivBtnBack.setOnClickListener {
            dismiss()
        }
        // 点击观看广告
        binding.flBtnWatchAd.setOnClickListener {
            adHelper.show()
        }

        initAd()
    }

    override fun onDismiss() {
        super.onDismiss()
        adHelper.release()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }
}
