package com.quaronia.finevideo.module.videoeffect.preview.back

import android.view.View

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider

import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseBottomSheetFragment
import com.quaronia.finevideo.databinding.DialogVideoEffectPreviewBackBinding

import unnamed.ScreenUtils
import unnamed.SensorsTracker
import unnamed.StringCipher

class VideoEffectPreviewBackDialog(
    @LayoutRes private val layoutResId: Int,
    private val reselectCallback: Function0<Unit>?,
    private val disableDraftBtn: Boolean = false
) : BaseBottomSheetFragment() {
    lateinit var binding: DialogVideoEffectPreviewBackBinding

    lateinit var viewModel: VideoEffectPreviewBackVM

    companion object {
        fun create(
            reselectCallback: Function0<Unit>,
            disableDraftBtn: Boolean = false
        ) = VideoEffectPreviewBackDialog(
            R.layout.dialog_video_effect_preview_back,
            reselectCallback,
            disableDraftBtn
        )
    }

    override fun initView() {
        binding = DialogVideoEffectPreviewBackBinding.bind(getRootView()!!)
        viewModel = ViewModelProvider(this).get(VideoEffectPreviewBackVM::class.java)
        if (disableDraftBtn) {
            binding.tvSaveToDraft.visibility = View.GONE
            binding.flDivideLine0.visibility = View.GONE
        }
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackPopupShownWithTemplate(
                title = StringCipher.decrypt("", ""),
                source = "",
                it
            )
        }
        bindListeners()
    }

    private fun bindListeners() {
        binding.tvSaveToDraft.setOnClickListener {
            if (disableDraftBtn) return@setOnClickListener
        }
        binding.tvReselectPicture.setOnClickListener {
            trackEvent(clickType = StringCipher.decrypt("", ""))
            dismissAllowingStateLoss()
            reselectCallback?.invoke()
        }
        binding.tvQuit.setOnClickListener {
            trackEvent(clickType = StringCipher.decrypt("", ""))
            requireActivity().finish()
        }
        binding.tvCancel.setOnClickListener {
            trackEvent(clickType = StringCipher.decrypt("", ""))
            dismissAllowingStateLoss()
        }
    }

    private fun trackEvent(clickType: String) {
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

    override fun getLayoutId() = layoutResId
    override fun getTitle(): String? = null
    override fun getDescription(): String? = null
    override fun getDialogTheme() = ScreenUtils.getScreenHeight()
}
