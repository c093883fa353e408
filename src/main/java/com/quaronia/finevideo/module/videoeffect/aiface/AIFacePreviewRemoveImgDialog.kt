package com.quaronia.finevideo.module.videoeffect.aiface

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogAiFacePreviewRemoveImgBinding

import razerdp.basepopup.BasePopupWindow

import unnamed.SensorsTracker
import unnamed.StringCipher

/**
 * @Description: 预览页 移除原图确认弹窗
 */
class AIFacePreviewRemoveImgDialog(
    context: Context,
    private val removeListener: View.OnClickListener?
) : BasePopupWindow(context) {
    lateinit var binding: DialogAiFacePreviewRemoveImgBinding

    init {
        setContentView(createPopupById(R.layout.dialog_ai_face_preview_remove_img))
        setOverlayNavigationBar(true)
        binding.tvCancel.setOnClickListener {
            trackEvent(StringCipher.decrypt("", ""))
            dismiss()
        }
        binding.tvRemove.setOnClickListener {
            trackEvent(StringCipher.decrypt("", ""))
            removeListener?.onClick(it)
            dismiss()
        }
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackPopupShownWithTemplate(
                StringCipher.decrypt("", ""),
                "",
                it
            )
        }
        return super.onBeforeShow()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogAiFacePreviewRemoveImgBinding.bind(view)
    }

    private fun trackEvent(clickType: String){
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackPayPopupClick(
                StringCipher.decrypt("", ""),
                clickType,
                null,
                "",
                it
            )
        }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }
}
