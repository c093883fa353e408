package com.quaronia.finevideo.module.detail.image_matting

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig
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
import unnamed.Logger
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
        setContentView(createPopupById(R.layout.dialog_image_matting_detail_ad))
        setOutSideDismiss(true)
        setBackPressEnable(true)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogImageMattingDetailAdBinding.bind(view)
        setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                onDismissCallback?.invoke(adCompleted)
            }
        })
        binding.ivBtnBack.setOnClickListener {
            dismiss()
        }
        binding.flBtnWatchAd.setOnClickListener {
            adHelper.show()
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
        tempAdHelper.setShouldShow {
            true
        }
        tempAdHelper.show()
    }
    private fun initAd() {
        adHelper.setOnAdReward {
            adCompleted = true
            dismiss()
        }
        adHelper.setOnAdLoaded {
        }
        adHelper.setOnAdClosed {
            checkShowInteractiveAd()
        }
        adHelper.load()
    }

    override fun onDismiss() {
        super.onDismiss()
        adHelper.release()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM).toShow()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
    }

}
