/*
 * A retention popup shown when the user tries to leave, offering membership or giving up. The same
 * file path is played as a video for face templates and shown as an image otherwise. Each button
 * reports the choice to the optional listener, sends a click event whose labels depend on whether
 * the flow came from the new-user guide, and dismisses. Dismissal releases the video view and
 * calls onReset. Showing the popup records an exposure event and then loads the media.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.content.Context
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogExitNewUserGuideBVipBinding
import com.quaronia.finevideo.utils.FileUtils
import razerdp.basepopup.BasePopupWindow
import unnamed.BuyVipCancelListener
import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.isNullOrEmpty

class ExitNewUserGuideBVipDialog(
    context: Context,
    private val videoFilePath: String,
    private val isFromNewUserGuide: Boolean,
    private val listener: BuyVipCancelListener?,
    /**
     * 是否是换脸模板
     */
    private val isFaceTemplate: Boolean = true,
) : BasePopupWindow(context) {

    /**
     * Assigned in onViewCreated. The init block reads it right after setContentView, so it depends
     * on that hook having already run, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogExitNewUserGuideBVipBinding

    init {
        setContentView(createPopupById(R.layout.dialog_exit_new_user_guide_b_vip))
        setOutSideTouchable(true)
        // Back presses do not close the popup.
        setBackPressEnable(false)
        setAutoShowInputMethod(false)

        binding.tvDesc.text = if (isFaceTemplate) {
            "放弃视频中美好和特别的自己\n放弃发布超多点赞的朋友圈"
        } else {
            "放弃照片中美好和特别的自己\n放弃发布超多点赞的朋友圈"
        }

        // Dismissing runs onBeforeDismiss, so the listener hears onStart first and onReset after.
        binding.tvConfirm.setOnClickListener {
            listener?.onStart()
            if (isFromNewUserGuide) {
                SensorsTracker.trackPopupClick(
                    "新人流程视频挽留弹窗",
                    "开通会员",
                    "新人流程合成视频完成进入"
                )
            } else {
                SensorsTracker.trackPopupClick(
                    "素材挽留弹窗",
                    "开通会员",
                    ""
                )
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            listener?.onStop()
            if (isFromNewUserGuide) {
                SensorsTracker.trackPopupClick(
                    "新人流程视频挽留弹窗",
                    "狠心放弃",
                    "新人流程合成视频完成进入"
                )
            } else {
                SensorsTracker.trackPopupClick(
                    "素材挽留弹窗",
                    "狠心放弃",
                    ""
                )
            }
            dismiss()
        }
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogExitNewUserGuideBVipBinding.bind(contentView)
    }

    override fun onBeforeShow(): Boolean {
        if (isFromNewUserGuide) {
            SensorsTracker.trackPopupShown(
                "新人流程视频挽留弹窗",
                "新人流程合成视频完成进入"
            )
        } else {
            SensorsTracker.trackPopupShown(
                "素材挽留弹窗",
                "新人流程合成视频完成进入"
            )
        }
        loadMedia()
        return super.onBeforeShow()
    }

    override fun onBeforeDismiss(): Boolean {
        // Runs on every dismissal, both buttons included, so the video view is released before the
        // listener is reset.
        binding.videoView.release()
        listener?.onReset()
        return super.onBeforeDismiss()
    }

    private fun loadMedia() {
        // When the path is empty or the file is missing, nothing loads and both views keep their
        // layout visibility.
        if (!videoFilePath.isNullOrEmpty()) {
            if (FileUtils.isFileExists(videoFilePath)) {
                // Only one of the two views is made visible; the video autoplays once prepared.
                if (isFaceTemplate) {
                    binding.videoView.prepare(videoFilePath)
                    binding.videoView.setAutoPlay(true)
                    binding.videoView.visibility = View.VISIBLE
                    binding.ivCover.visibility = View.GONE
                } else {
                    // 图片展示
                    ImageLoaderUtils.loadDefault(context, videoFilePath, binding.ivCover)
                    binding.ivCover.visibility = View.VISIBLE
                    binding.videoView.visibility = View.GONE
                }
            }
        }
    }
}
