package com.quaronia.finevideo.module.aieffect.allagegeneration

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quaronia.finevideo.databinding.ActivityAiEffectCommonEditBinding
import com.quaronia.finevideo.databinding.LayoutToolbarBinding
import com.quaronia.finevideo.module.aieffect.common.view.AIEffectCommonEditActivity

/**
 * desc   : 照片全年龄编辑页。
 *
 * 复用公共模板 [AIEffectCommonEditActivity]，这里只提供各个视图。
 */
class AIEffectAllAgeGenerationEditActivity :
    AIEffectCommonEditActivity<ActivityAiEffectCommonEditBinding, AIEffectAllAgeGenerationViewModel>() {

    override fun getCoverImageView(): ImageView = binding.ivExhibit

    override fun getProgressContainer(): ViewGroup = binding.clLoading

    override fun getProgressBar(): ProgressBar = binding.pbLoading

    override fun getProgressText(): TextView = binding.tvLoadingProgress

    override fun getGenerateButton(): TextView = binding.tvSaveBtn

    override fun getToolbarBinding(): LayoutToolbarBinding = binding.tbTitle

    override fun getClassifyRecyclerView(): RecyclerView = binding.rvTypeList
}
