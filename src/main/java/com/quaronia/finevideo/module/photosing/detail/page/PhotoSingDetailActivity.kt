package com.quaronia.finevideo.module.photosing.detail.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.pager.VerticalViewPager
import me.yokeyword.fragmentation.SupportActivity

/**
 * 照片唱歌模板详情页：每个模板一页 PhotoSingDetailFragment，竖向翻页，从传入的下标开始
 */
class PhotoSingDetailActivity : SupportActivity() {

    companion object {
        private const val KEY_INDEX = "templateIndex"
        private const val KEY_CATEGORY_NAME = "categoryName"
        private const val KEY_TEMPLATE_IDS = "templateIds"

        fun start(context: Context, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            val intent = Intent(context, PhotoSingDetailActivity::class.java)
            intent.putExtra(KEY_INDEX, index)
            intent.putExtra(KEY_CATEGORY_NAME, categoryName)
            intent.putStringArrayListExtra(KEY_TEMPLATE_IDS, templateIds)
            context.startActivity(intent)
        }

        fun launch(context: Context, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            start(context, index, categoryName, templateIds)
        }
    }

    private lateinit var adapter: FragmentPagerAdapter
    private lateinit var viewPager: VerticalViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val templateIds = intent.getStringArrayListExtra(KEY_TEMPLATE_IDS) ?: arrayListOf()
        adapter = FragmentPagerAdapter(supportFragmentManager)
        templateIds.forEach { adapter.addFragment(PhotoSingDetailFragment.newInstance(it)) }
        viewPager = VerticalViewPager(this)
        viewPager.id = View.generateViewId()
        viewPager.adapter = adapter
        viewPager.currentItem = intent.getIntExtra(KEY_INDEX, 0)
        setContentView(viewPager)
    }

    /** 选照片由本页启动，结果交给当前页的模板详情 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        adapter.getFragments().getOrNull(viewPager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }
}
