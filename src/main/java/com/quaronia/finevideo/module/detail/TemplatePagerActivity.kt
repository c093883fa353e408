/*
 * Hosts template detail pages in a vertical pager that is built in code. start puts the index,
 * category name and template id list in the intent, and onCreate makes one page per id through the
 * subclass's newPage, then opens at the given index. Results of activities started from the pages
 * are handed to the page being shown.
 */
package com.quaronia.finevideo.module.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.pager.VerticalViewPager
import me.yokeyword.fragmentation.SupportActivity

/**
 * 模板详情的宿主：每个模板一页，竖向翻页，从传入的下标开始；本页启动的页面（选素材、解锁页等）的结果交给当前页
 */
abstract class TemplatePagerActivity : SupportActivity() {

    companion object {
        private const val KEY_INDEX = "templateIndex"
        private const val KEY_CATEGORY_NAME = "categoryName"
        private const val KEY_TEMPLATE_IDS = "templateIds"

        fun start(context: Context, host: Class<out Activity>, index: Int, categoryName: String?, templateIds: ArrayList<String>) {
            val intent = Intent(context, host)
            intent.putExtra(KEY_INDEX, index)
            intent.putExtra(KEY_CATEGORY_NAME, categoryName)
            intent.putStringArrayListExtra(KEY_TEMPLATE_IDS, templateIds)
            context.startActivity(intent)
        }
    }

    /**
     * Filled in onCreate, so subclasses may read it only after that.
     */
    protected lateinit var adapter: FragmentPagerAdapter
    protected lateinit var viewPager: VerticalViewPager

    /** 一个模板的详情页 */
    abstract fun newPage(categoryName: String?, templateId: String): Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val categoryName = intent.getStringExtra(KEY_CATEGORY_NAME)
        // With no id list the pager is empty.
        val templateIds = intent.getStringArrayListExtra(KEY_TEMPLATE_IDS) ?: arrayListOf()
        adapter = FragmentPagerAdapter(supportFragmentManager)
        templateIds.forEach { adapter.addFragment(newPage(categoryName, it)) }
        viewPager = VerticalViewPager(this)
        viewPager.id = View.generateViewId()
        viewPager.adapter = adapter
        // Set after the adapter, so the index refers to pages that already exist.
        viewPager.currentItem = intent.getIntExtra(KEY_INDEX, 0)
        setContentView(viewPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the current page receives the result; getOrNull skips forwarding when that index
        // has no page.
        adapter.getFragments().getOrNull(viewPager.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }
}
