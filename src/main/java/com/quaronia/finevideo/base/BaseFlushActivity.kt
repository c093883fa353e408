/*
 * Adds page-based pull-to-refresh and load-more support to activities that fill a
 * BaseQuickAdapter. initRefreshLayout registers this activity as both listeners. onRefresh resets
 * pageNumber to 1, and onLoadMore advances it. setAdapterData then uses pageNumber to decide
 * between replacing and appending the adapter's data, and finishLoadingWithCount closes the
 * indicators and marks when no more pages remain.
 */
package com.quaronia.finevideo.base

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 刷新
 */
abstract class BaseFlushActivity : BaseActivity(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * Holds only views that were found; cleared through clearViewCache.
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * One-based page index shared by the listeners and setAdapterData; page 1 means a fresh list.
     */
    var pageNumber = 1

    fun finishRefreshing(refresh : SmartRefreshLayout) {
        refresh.finishRefresh()
        refresh.finishLoadMore()
    }

    fun finishLoadingWithCount(
        refresh: SmartRefreshLayout,
        count: Int,
        total: Int
    ) {
        // For example, count 40 with total 40 gives noMore true and stops load-more, while count
        // 20 with total 45 leaves it enabled.
        val noMore = count >= total
        finishRefreshing(refresh)
        if (noMore) {
            refresh.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
            refresh.finishLoadMore(true)
        }
        // Also resets the no-more flag to false when more remain, so load-more works again after a
        // refresh.
        refresh.setNoMoreData(noMore)
    }


    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The shown handlers only move the page counter; requesting that page is left to
        // subclasses.
        pageNumber++
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
    }

    fun initRefreshLayout(refresh : SmartRefreshLayout) {
        refresh.setOnRefreshListener(this)
        refresh.setOnLoadMoreListener(this)
        // Header height is given in dp as the library's float setter expects.
        refresh.setHeaderHeight(90f)
        refresh.setEnableAutoLoadMore(true)
        refresh.setEnableLoadMore(true)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun findViewByIdCached(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = findViewById<View>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    /**
     * 分页，单类型数据
     */
    fun <T,B : BaseViewHolder> setAdapterData(
        baseQuickAdapter: BaseQuickAdapter<T, B>, list: List<T>
    ) {
        // Hides the empty view before adding data. Page 1 replaces the list, and for example page
        // 3 appends to pages 1 and 2.
        if (isListNotEmpty(list)) {
            val emptyView = baseQuickAdapter.emptyView
            if (emptyView != null) {
                emptyView.visibility = View.GONE
            }
            if (pageNumber == 1) {
                baseQuickAdapter.setNewData(list)
            } else {
                baseQuickAdapter.addData(list)
            }
        } else {
            // An empty result clears all data on page 1; an empty later page keeps what is
            // already loaded.
            if (pageNumber != 1) return
            baseQuickAdapter.setNewData(mutableListOf())
            val emptyView = baseQuickAdapter.emptyView
            if (emptyView != null) {
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    fun <T,B : BaseViewHolder> setHeaderText(
        baseQuickAdapter: BaseQuickAdapter<T, B>, text: String
    ) {

        //获取 headerview,如果没有，则添加
        if (baseQuickAdapter.headerLayoutCount == 0) {
            // The first call inflates the header layout and attaches it; later calls only change
            // its text.
            val headerView = LayoutInflater.from(this)
                .inflate(R.layout.layout_my_creation_header, null)
            headerView.findViewById<TextView>(R.id.tv_header)!!.text = text
            baseQuickAdapter.setHeaderView(headerView)
        } else {
            //如果有 headerview，则刷新文字
            val headerView = baseQuickAdapter.headerLayout
            if (headerView != null) {
                val title =
                    baseQuickAdapter.headerLayout!!.findViewById<TextView>(R.id.tv_header)
                title?.text = text
            }
        }
    }

}
