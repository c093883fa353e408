/*
 * A confirmation popup shown while a template is still being produced, asking whether to leave.
 * Leaving records a click, runs the caller's exit callback, dismisses and finishes the activity.
 * Staying records a click and only dismisses. The message depends on whether it is a face
 * template, and showing the popup records an exposure event.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogExitTemplateMakingBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker

/**
 * 模板视频制作终止弹窗
 */
class ExitTemplateMakingDialog(
    private val activity: Activity,
    private val isFaceTemplate: Boolean,
    private val exitCallback: () -> Unit
) : BasePopupWindow(activity) {

    private lateinit var binding: DialogExitTemplateMakingBinding

    init {
        setContentView(createPopupById(R.layout.dialog_exit_template_making))
        setOutSideTouchable(true)
        setBackPressEnable(false)

        binding.tvExit.setOnClickListener {
            SensorsTracker.trackPayPopupClick(
                "素材制作中终止弹窗", "离开",
                null, "",
                SensorsTracker.currentTrackInfo
            )
            // The callback runs before the popup closes and the activity finishes, so it still
            // sees a live activity.
            exitCallback.invoke()
            dismiss()
            activity.finish()
        }
        binding.tvDismiss.setOnClickListener {
            SensorsTracker.trackPayPopupClick(
                "素材制作中终止弹窗", "再看看",
                null, "",
                SensorsTracker.currentTrackInfo
            )
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogExitTemplateMakingBinding.bind(contentView)
        // The text is set here, after the binding is assigned, rather than in the init block.
        binding.tvContent.text = if (isFaceTemplate) "你的换装视频即将制作完成" else "你的换装照即将制作完成"
    }

    override fun onBeforeShow(): Boolean {
        SensorsTracker.trackPopupShownWithTemplate(
            "素材制作中终止弹窗", "",
            SensorsTracker.currentTrackInfo
        )
        return super.onBeforeShow()
    }
}
