/*
 * Adds page-based load-more handling to fragments that fill single-type or multi-type quick
 * adapters. initRefreshLayout registers this fragment as both refresh listeners and turns off
 * pull-to-refresh and overscroll, leaving load-more as the gesture. onLoadMore advances pageNumber
 * and onRefresh resets it to 1. The setAdapterData methods read pageNumber to replace or append
 * data, and finishLoadingWithCount or finishLoadingWithFlag closes the indicators and records
 * whether more pages exist.
 */
package com.quaronia.finevideo.base

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

abstract class BaseFlushFragment : BaseFragment(), OnRefreshListener,
    OnLoadMoreListener {
    /**
     * One-based page index; page 1 means the adapter's list is replaced rather than extended.
     */
    var pageNumber = 1


    fun finishLoadingWithCount(
        refresh: SmartRefreshLayout,
        count: Int,
        total: Int
    ) {
        // For example, count 20 with total 20 gives noMore true and ends load-more, while count 10
        // with total 30 keeps it active.
        val noMore = count >= total
        refresh.finishRefresh()
        refresh.finishLoadMore()
        if (noMore) {
            refresh.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
            refresh.finishLoadMore(true)
        }
        refresh.setNoMoreData(noMore)
    }

    /**
     * 需要用户手动决定是否还有更多数据
     */
    fun finishLoadingWithFlag(
        refresh: SmartRefreshLayout,
        moreData: Boolean
    ) {
        // Used when the caller knows from the response itself whether another page exists;
        // moreData false behaves like count reaching total.
        refresh.finishRefresh()
        refresh.finishLoadMore()
        if (!moreData) {
            refresh.finishLoadMoreWithNoMoreData() //将不会再次触发加载更多事件
            refresh.finishLoadMore(true)
        }
        // Passing the inverse flag re-enables load-more after a page that reported more data.
        refresh.setNoMoreData(!moreData)
    }



    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageNumber++
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 1
    }



    fun initRefreshLayout(refresh : SmartRefreshLayout) {
        refresh.setOnRefreshListener(this)
        refresh.setOnLoadMoreListener(this)
        refresh.setHeaderHeight(90f)
        refresh.setEnableAutoLoadMore(true)
        // Pull-down refresh is turned off here, so the fragment gets load-more gestures from the
        // user but no pull-to-refresh.
        refresh.setEnableRefresh(false)
        refresh.setEnableLoadMore(true)
        refresh.setEnableOverScrollBounce(false)
        refresh.setEnableOverScrollDrag(false)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Searches the fragment's current view only on a miss and stores only views that were found;
     * onDestroyView clears the cache so the next view is looked up again.
     */
    override fun findCachedView(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            cachedView = view?.findViewById<View>(id)
            if (cachedView != null) {
                viewCache[id] = cachedView
            }
        }
        return cachedView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * 分页，多类型数据
     */
    fun <T : MultiItemEntity, B : BaseViewHolder> setMultiAdapterData(
        baseQuickAdapter: BaseMultiItemQuickAdapter<T, B>,
        list: List<T>
    ) {
        // An empty result only shows the empty view; unlike setAdapterData, existing items stay
        // even on page 1.
        if (hasItems(list.toMutableList())) {
            if (pageNumber == 1) {
                baseQuickAdapter.setNewData(list)
            } else {
                baseQuickAdapter.addData(list)
            }
            val emptyView = baseQuickAdapter.emptyView
            if (emptyView != null) {
                emptyView.visibility = View.GONE
            }
        } else {
            val emptyView = baseQuickAdapter.emptyView
            if (emptyView != null) {
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 分页，单类型数据
     */
    fun <T, B : BaseViewHolder> setAdapterData(
        baseQuickAdapter: BaseQuickAdapter<T, B>,
        list: List<T>
    ) {
        if (hasItems(list.toMutableList())) {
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
            // An empty result clears all data on page 1; a later page keeps earlier items.
            if (pageNumber == 1) {
                baseQuickAdapter.setNewData(mutableListOf())
            }
            // The empty view is shown on any empty page, including later pages where earlier items
            // are still listed.
            val emptyView = baseQuickAdapter.emptyView
            if (emptyView != null) {
                emptyView.visibility = View.VISIBLE
            }
        }
    }

    fun <T, B : BaseViewHolder> setHeaderText(
        baseQuickAdapter: BaseQuickAdapter<T, B>,
        text: String) {

        //获取 headerview,如果没有，则添加
        if (baseQuickAdapter.headerLayoutCount == 0) {
            // Inflates the header once using the attached activity, then sets its text.
            val headerView = LayoutInflater.from(getAttachedActivity())
                .inflate(R.layout.layout_my_creation_header, null)
            headerView.findViewById<TextView>(R.id.tv_header)!!.text = text
            baseQuickAdapter.setHeaderView(headerView)
        } else {
            //如果有 headerview，则刷新文字
            val headerView = baseQuickAdapter.headerLayout
            // Later calls reuse the existing header and only replace the text of the view with id
            // tv_header.
            if (headerView != null) {
                val title =
                    baseQuickAdapter.headerLayout!!
                        .findViewById<TextView>(R.id.tv_header)
                title?.text = text
            }
        }
    }

}
