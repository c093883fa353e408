package com.quaronia.finevideo.module.aieffect.facepretty

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaronia.finevideo.databinding.ActivityAiEffectCommonEditBinding
import com.quaronia.finevideo.databinding.LayoutToolbarBinding
import com.quaronia.finevideo.module.aieffect.common.view.AIEffectCommonEditActivity

/**
 * AI特效 美颜 编辑页面
 */
class AIEffectFacePrettyEditActivity :
    AIEffectCommonEditActivity<ActivityAiEffectCommonEditBinding, AIEffectFacePrettyViewModel>() {

    override fun getCoverImageView(): ImageView {
        return binding.ivExhibit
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

    override fun getGenerateButton(): TextView {
        return binding.tvSaveBtn
    }

    override fun getToolbarBinding(): LayoutToolbarBinding {
        return binding.tbTitle
    }

    override fun getClassifyRecyclerView(): RecyclerView {
        return binding.rvTypeList
    }

}
