/*
 * Pages through photo-sing templates with one PhotoSingDetailFragment per template id, while
 * TemplatePagerActivity handles the paging and the starting index.
 */
package com.quaronia.finevideo.module.photosing.detail.page

import android.content.Context
import com.quaronia.finevideo.module.detail.TemplatePagerActivity

/**
 * 照片唱歌模板详情页：每个模板一页 PhotoSingDetailFragment，竖向翻页，从传入的下标开始
 */
class PhotoSingDetailActivity : TemplatePagerActivity() {

    companion object {
        fun start(context: Context, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            TemplatePagerActivity.start(context, PhotoSingDetailActivity::class.java, index, categoryName, templateIds)
        }

        /**
         * Takes the same arguments as start and does the same thing.
         */
        fun launch(context: Context, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            start(context, index, categoryName, templateIds)
        }
    }

    /**
     * categoryName is not passed to the page, so each page gets only its template id.
     */
    override fun newPage(categoryName: String?, templateId: String) = PhotoSingDetailFragment.newInstance(templateId)
}
