package com.quaronia.finevideo.module.detail.image_matting

import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogImageMattingDetailAdBinding
import com.quaronia.finevideo.module.adhelper.NiceAdHelper
import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimationFactory
import unnamed.Logger
import unnamed.SlideConfig
import unnamed.StringCipher
import unnamed.VipManager

class ImageMattingDetailAdDialog(
    private val activity: FragmentActivity,
    private val onDismissCallback: ((Boolean) -> Unit)? = null
) : BasePopupWindow(activity) {
    private lateinit var binding: DialogImageMattingDetailAdBinding
    private val adHelper by lazy {
        NiceAdHelper(activity, AdProductIdConst.commonVideoAdId)
    }
    private var adCompleted = false

    init {
        i(R45dU(R.layout.dialog_image_matting_detail_ad))
        M(true)
        J16(true)
        O(true)
    }

    override fun XDX(view: View) {
        super.XDX(view)
        binding = DialogImageMattingDetailAdBinding.bind(view)
        J(object : BasePopupWindow.awV() {
            override fun onDismiss() {
                onDismissCallback?.invoke(adCompleted)
            }
        })
        binding.ivBtnBack.setOnClickListener {
            SBq9()
        }
        binding.flBtnWatchAd.setOnClickListener {
            adHelper.showAd { true }
        }
        initAd()
    }
    private fun checkShowInteractiveAd() {
        if (!VipManager.isAdAvailable()) return
        val topActivity = ActivityUtils.getTopActivity()
        val tempAdHelper = NiceTempAdHelper(
            topActivity,
            StringCipher.decrypt("", "")
        )
        Logger.log(
            StringCipher.decrypt("", ""),
            StringCipher.decrypt("", "") + topActivity
        )
        tempAdHelper.showAd {
            true
        }
    }
    private fun initAd() {
        adHelper.setOnAdCompleteListener {
            onDismissCallback?.invoke(true)
            SBq9()
        }
        adHelper.setOnAdLoadedListener {
        }
        adHelper.setOnAdClosedListener {
            checkShowInteractiveAd()
        }
        adHelper.loadAd()
    }

    override fun onDismiss() {
        super.onDismiss()
        adHelper.release()
    }

    override fun FKd(): Animation {
        return AnimationFactory.create().withSlide(SlideConfig.IN).toShowAnimation()
    }

    override fun Wdq31(): Animation {
        return AnimationFactory.create().withSlide(SlideConfig.OUT).toDismissAnimation()
    }

}
