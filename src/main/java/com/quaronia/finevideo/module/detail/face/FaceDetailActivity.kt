/*
 * Template pager for face swap details: each id becomes a FaceDetailFragment, and back presses go
 * first to the page being shown.
 */
package com.quaronia.finevideo.module.detail.face

import android.content.Context
import com.quaronia.finevideo.module.detail.TemplatePagerActivity

/**
 * 换脸模板详情页：每个模板一页 FaceDetailFragment，竖向翻页，从传入的下标开始
 */
class FaceDetailActivity : TemplatePagerActivity() {

    companion object {
        fun start(context: Context, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            TemplatePagerActivity.start(context, FaceDetailActivity::class.java, index, categoryName, templateIds)
        }

        /**
         * Behaves exactly like start.
         */
        fun launch(context: Context, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            start(context, index, categoryName, templateIds)
        }
    }

    override fun newPage(categoryName: String?, templateId: String) = FaceDetailFragment.newInstance(categoryName, templateId)

    /** 当前页的模板详情可先拦下返回（挽留弹窗） */
    override fun onBackPressedSupport() {
        // Back is consumed only when the current page is a FaceDetailFragment and
        // shouldInterceptBack returns true; otherwise default back handling runs.
        val page = adapter.getFragments().getOrNull(viewPager.currentItem) as? FaceDetailFragment
        if (page?.shouldInterceptBack() == true) return
        super.onBackPressedSupport()
    }
}
