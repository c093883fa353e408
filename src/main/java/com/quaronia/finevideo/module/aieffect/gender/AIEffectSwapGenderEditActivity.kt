package com.quaronia.finevideo.module.aieffect.gender

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quaronia.finevideo.databinding.ActivityAiEffectCommonEditBinding
import com.quaronia.finevideo.databinding.LayoutToolbarBinding
import com.quaronia.finevideo.module.aieffect.common.view.AIEffectCommonEditActivity

/**
 * AI特效 性别转换 页面
 */
class AIEffectSwapGenderEditActivity :
    AIEffectCommonEditActivity<ActivityAiEffectCommonEditBinding, AIEffectSwapGenderViewModel>() {

    override fun getCoverImageView(): ImageView {
        return mBinding.ivExhibit
    }

    override fun getProgressContainer(): ViewGroup {
        return mBinding.clLoading
    }

    override fun getProgressBar(): ProgressBar {
        return mBinding.pbLoading
    }

    override fun getProgressText(): TextView {
        return mBinding.tvLoadingProgress
    }

    override fun getGenerateButton(): TextView {
        return mBinding.tvSaveBtn
    }

    override fun getToolbarBinding(): LayoutToolbarBinding {
        return mBinding.tbTitle
    }

    override fun getClassifyRecyclerView(): RecyclerView {
        return mBinding.rvTypeList
    }


}
