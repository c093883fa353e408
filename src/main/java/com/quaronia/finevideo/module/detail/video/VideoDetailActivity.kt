/*
 * Builds one VideoDetailFragment per item of the serialized videoList extra and pages through them
 * in a ViewPager, opening at itemIndex. Every page gets the same category name, template source
 * and template index; only the template id differs. The pager's scroll state is written to the
 * public currentState on every change.
 */
package com.quaronia.finevideo.module.detail.video

import androidx.lifecycle.ViewModel
import androidx.viewpager.widget.ViewPager
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityVideoDetailBinding
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.fragment.VideoDetailFragment

/**
 * 视频模板详情页：videoList 中每个模板一页 VideoDetailFragment，竖向翻页，从 itemIndex 开始
 */
class VideoDetailActivity : BaseVBActivity<ActivityVideoDetailBinding, ViewModel>() {

    /**
     * 翻页的滑动状态（ViewPager.SCROLL_STATE_*），静止时为 0
     */
    var currentState = ViewPager.SCROLL_STATE_IDLE

    override fun initData() {
    }

    override fun initView() {
        val categoryName = intent.getStringExtra("categoryName")
        val templateSource = intent.getIntExtra("templateSource", -1)
        val templateIndex = intent.getIntExtra("templateIndex", 0)
        @Suppress("UNCHECKED_CAST")
        val videoList = intent.getSerializableExtra("videoList") as? ArrayList<VideoTemplateItem> ?: arrayListOf()
        val adapter = FragmentPagerAdapter(supportFragmentManager)
        videoList.forEach {
            adapter.addFragment(
                VideoDetailFragment.newInstance(categoryName, templateSource, templateIndex, it.templateId ?: "")
            )
        }
        binding.vpVideoDetail.adapter = adapter
        // This is set after the adapter so the index refers to existing pages; ViewPager clamps an
        // out-of-range itemIndex.
        binding.vpVideoDetail.currentItem = intent.getIntExtra("itemIndex", 0)
        binding.vpVideoDetail.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                currentState = state
            }
        })
    }
}
