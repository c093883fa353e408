package com.quaronia.finevideo.module.videoeffect.aiface

import android.content.Context
import android.view.View
import android.view.animation.Animation

import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogAiFacePreviewRemoveImgBinding

import razerdp.basepopup.BasePopupWindow

import unnamed.AnimationFactory
import unnamed.AnimationRes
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
        SensorsTracker.getCurrentTrackInfo()?.let {
            SensorsTracker.trackPopupShownWithTemplate(
                popupName = StringCipher.decrypt("", ""),
                templateId = "",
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
        SensorsTracker.getCurrentTrackInfo()?.let {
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
        return AnimationFactory.getInstance().loadAnimation(AnimationRes.SHOW).build()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationFactory.getInstance().loadAnimation(AnimationRes.DISMISS).build()
    }
}
