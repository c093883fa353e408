/*
 * Popup with a make button and a close button, where only make reaches the callback.
 */
package com.quaronia.finevideo.module.detail.face.remain

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**
 * 换脸详情页返回时的挽留弹窗：继续制作或关闭
 */
class FaceDetailRemainDialog(
    context: Context,
    private val callback: OnMakeCallback?
) : BasePopupWindow(context) {

    init {
        setContentView(createPopupById(R.layout.dialog_face_detail_remain))
        // Outside taps are ignored, so it closes only through its buttons.
        setOutSideDismiss(false)
        setOverlayNavigationBar(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Closing does not call the callback.
        contentView.findViewById<View>(R.id.iv_btn_close).setOnClickListener { dismiss() }
        contentView.findViewById<View>(R.id.tv_btn_make).setOnClickListener {
            // The callback runs before the popup dismisses.
            callback?.onMake()
            dismiss()
        }
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withScale(ScaleConfig.CENTER).toShow()
    }

    interface OnMakeCallback {
        fun onMake()
    }
}
