/*
 * Popup that asks the user to add a portrait and reports its two buttons to an optional listener.
 */
package com.quaronia.finevideo.module.detail.face

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 制作前提示添加人像：添加进入上传照片弹窗，关闭则取消
 */
class FaceDetailAddPortraitDialog(
    context: Context,
    private val listener: OnActionListener?
) : BasePopupWindow(context) {

    init {
        setContentView(createPopupById(R.layout.dialog_face_detail_add_portrait))
        // Taps outside do not dismiss it, so the user has to use one of its buttons.
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Close reports the cancel first and then dismisses.
        contentView.findViewById<View>(R.id.iv_btn_close).setOnClickListener {
            listener?.onCloseClicked()
            dismiss()
        }
        // Add only notifies the listener and leaves the popup open.
        contentView.findViewById<View>(R.id.iv_btn_add).setOnClickListener {
            listener?.onAddClicked()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        // Scales in from the centre.
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    interface OnActionListener {
        fun onCloseClicked()
        fun onAddClicked()
    }
}
