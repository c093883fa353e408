package com.quaronia.finevideo.module.preview

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogTemplatePreviewRetainBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.StringCipher

class TemplatePreviewRetainDialog(
    context: Context,
    val onGiveUpClicked: () -> Unit,
    val onSaveClicked: () -> Unit
) : BasePopupWindow(context) {

    private lateinit var binding: DialogTemplatePreviewRetainBinding
    private var trackPageId = StringCipher.decrypt(
        "",
        ""
    )

    init {
        setContentView(createPopupById(R.layout.dialog_template_preview_retain))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOverlayNavigationBar(true)
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShown(trackPageId, "")
        return super.onBeforeShow()
    }


    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        binding = DialogTemplatePreviewRetainBinding.bind(view)
        binding.tvBtnGiveUp.setOnClickListener {
            SensorsTracker.trackPopupClick(
                trackPageId,
                binding.tvBtnGiveUp.text.toString(),
                ""
            )
            onGiveUpClicked()
            dismiss()
        }
        binding.tvBtnSave.setOnClickListener {
            SensorsTracker.trackPopupClick(
                trackPageId,
                binding.tvBtnSave.text.toString(),
                ""
            )
            onSaveClicked()
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }
}
