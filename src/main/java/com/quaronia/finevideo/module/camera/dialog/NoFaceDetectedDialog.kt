package com.quaronia.finevideo.module.camera.dialog

import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig
import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNoFaceDetectedBinding
import razerdp.basepopup.BasePopupWindow

class NoFaceDetectedDialog(
    context: Context,
    val listener : Function0<Unit>
) : BasePopupWindow(context) {
    private lateinit var binding: DialogNoFaceDetectedBinding

    init {
        setContentView(createPopupById(R.layout.dialog_no_face_detected))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        setOverlayNavigationBar(true)
        this.binding.tvConfirm.setOnClickListener {
            listener.invoke()
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNoFaceDetectedBinding.bind(contentView)
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }
}
