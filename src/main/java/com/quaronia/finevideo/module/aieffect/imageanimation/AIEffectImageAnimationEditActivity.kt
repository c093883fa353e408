/*
 * Ties the shared AI effect edit flow to the common edit layout. The base
 * AIEffectCommonEditActivity drives the screen, and this subclass only supplies the views from
 * ActivityAiEffectCommonEditBinding: the cover, category list, progress overlay and text, generate
 * button and toolbar.
 */
package com.quaronia.finevideo.module.aieffect.imageanimation

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.databinding.ActivityAiEffectCommonEditBinding
import com.quaronia.finevideo.databinding.LayoutToolbarBinding
import com.quaronia.finevideo.module.aieffect.common.view.AIEffectCommonEditActivity

/**
 * AI特效 图片动起来 编辑页面
 */
class AIEffectImageAnimationEditActivity :
    AIEffectCommonEditActivity<ActivityAiEffectCommonEditBinding, AIEffectImageAnimationViewModel>() {
    override fun getCoverImageView(): ImageView {
        return binding.ivExhibit
    }

    override fun getClassifyRecyclerView(): RecyclerView {
        return binding.rvTypeList
    }

    override fun getProgressContainer(): ViewGroup {
        return binding.clLoading
    }

    override fun getProgressBar(): ProgressBar {
        return binding.pbLoading
    }

    override fun getProgressText(): TextView {
        return binding.tvLoadingProgress
    }

    /**
     * The layout's save button serves as the generate button.
     */
    override fun getGenerateButton(): TextView {
        return binding.tvSaveBtn
    }

    override fun getToolbarBinding(): LayoutToolbarBinding {
        return binding.tbTitle
    }
}
