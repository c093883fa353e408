package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.IHttpResultSignIn
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.mvp.presenter.VideoPresenter
import com.quaronia.finevideo.ui.adapter.VideoListAdapter
import com.quaronia.finevideo.ui.widget.VideoListItemDecoration
import io.reactivex.disposables.CompositeDisposable
import kotlinx.android.synthetic.main.fragment_video_list.*
import unnamed.LoadMoreFooterView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.StringCipher
import unnamed.VideoContract

/**
 * Des:视频分类(视频合辑)
 */

class VideoClassifyActivity : BaseActivity(), VideoContract.HttpCallback,
        VideoListAdapter.OnItemClickListener, View.OnClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    private val videoPresenter: VideoPresenter by lazy { VideoPresenter() }

    private var adapter: VideoListAdapter? = null
    private var categoryId: String? = null
    private var headerView: View? = null
    private var pageIndex = 1
    private val pageSize = 40
    private var categoryName: String? = null
    private var gridLayoutManager: GridLayoutManager? = null
    private var compositeDisposable = CompositeDisposable()
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_video_list
    }

    override fun initData(savedInstanceState: Bundle?) {
        categoryId = intent.getStringExtra(StringCipher.decrypt("", ""))
        videoPresenter.attachView(this)
        categoryName = intent.getStringExtra(StringCipher.decrypt("", "")) ?: ""
        setToolbarTitleWithDefault(categoryName!!, getString(R.string.title_video_collection))
        adapter = VideoListAdapter(R.layout.item_video_list, ArrayList(), categoryName,2)
        gridLayoutManager = GridLayoutManager(this, 2)
        video_list.layoutManager = gridLayoutManager
        val itemMargin = ScreenUtils.dp(14f)
        val itemSpacing = itemMargin
        val itemDecoration = VideoListItemDecoration(itemSpacing, itemMargin, itemMargin)
        itemDecoration.setBottomSpacing(-ScreenUtils.dp(7f))
        video_list.addItemDecoration(itemDecoration)
        video_list.animation = null
        video_list.setHasFixedSize(true)
        adapter?.setOnItemClickListener(this)
        adapter?.bindToRecyclerView(video_list)
        adapter?.setLoadMoreView(LoadMoreFooterView())
        adapter?.setPreLoadNumber(15)
        adapter?.setOnLoadMoreListener(this, video_list)
        refresh_layout?.apply {
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setOnRefreshListener(this@VideoClassifyActivity)
            setEnableAutoLoadMore(false)
            setHeaderHeight(90f)
            setEnableLoadMore(false)
        }
        video_list?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstVisibleItemPosition = gridLayoutManager?.findFirstVisibleItemPosition()
                if (firstVisibleItemPosition != null) {
                    if (firstVisibleItemPosition > 1) {
                        btn_scroll_top?.visibility = View.VISIBLE
                    } else {
                        btn_scroll_top?.visibility = View.GONE
                    }
                }
            }

        })
        btn_scroll_top?.setOnClickListener(this)
        // 加载视频合辑列表
        videoPresenter.loadVideoList(
                VideoListRequest(pageIndex, pageSize, categoryId, false)
        )
    }

    override fun showError(message: String) {
        super.showError(message)
        showTitle(message)
    }

    override fun showTitle(s: String) {
        if (pageIndex > 1) pageIndex--
        refresh_layout?.apply {
            finishRefresh()
            adapter?.loadMoreFail()
        }
    }

    override fun showData(requestCode: Int, result: IHttpResult<*>) {
        when (requestCode) {
            1200 -> {
                setVideoTemplateData(result.data as VideoListResponse, (result as HttpResultList<*>).hasNext)
            }
        }
    }

    private fun setVideoTemplateData(data: VideoListResponse, hasNext: Boolean) {
        if (pageIndex == 1) {
            templateItems.clear()
            refresh_layout?.finishRefresh()
        }
        run {
            val videoList = data.list
            if (videoList != null && isListNotEmpty(videoList)) {
                if (pageIndex == 1) {// 刷新
                    adapter?.setNewData(videoList)
                } else {// 加载更多
                    adapter?.addData(videoList)
                }
                for (item in videoList) {
                    if (item.itemType == 1 || item.itemType == 5) {
                        val videoItem = VideoTemplateItem()
                        videoItem.exchangeByVideoItem(item)
                        templateItems.add(videoItem)
                    }
                }
            }
        }
        if (hasNext) {
            adapter?.loadMoreComplete()
        } else {
            adapter?.loadMoreEnd()
        }
    }

    override fun onItemChildClick(view: View?, position: Int) {
        val variedItemPosition = position - adapter!!.headerLayoutCount
        if (variedItemPosition >= 0) {
            val item = adapter?.getItem(variedItemPosition)
            if (item != null) {
                when (item.itemType) {
                    1, 5 -> {
                        val itemIndex = templateItems.indexOfFirst { it.templateId == item.id }
                        startVideoDetailActivity(
                                item.id,
                                item.name,
                                categoryName,
                                item.templateType ?: 1,
                                item.templateLockType,
                                itemIndex,
                                variedItemPosition
                        )
                    }
                    3 -> {
                        startImageEdit(
                                item, variedItemPosition
                        )
                    }
                }
            }
        }
    }

    private var templateItems: ArrayList<VideoTemplateItem> = ArrayList()

    private fun startVideoDetailActivity(
            id: String?,
            name: String?,
            categorizeName: String?,
            templateType: Int,
            templateLockType: Int,
            itemIndex: Int,
            variedItemPosition: Int,
    ) {
        val intent = Intent(this@VideoClassifyActivity, VideoDetailActivity::class.java)
        intent.putExtra(StringCipher.decrypt("", ""), templateItems)
        intent.putExtra(StringCipher.decrypt("", ""), 2)
        intent.putExtra(StringCipher.decrypt("", ""), categoryName)
        intent.putExtra(StringCipher.decrypt("", ""), variedItemPosition)
        intent.putExtra(StringCipher.decrypt("", ""), itemIndex)
        startIntent(intent)
        SensorsEventReporter.reportTemplateSave(
                id, name, categorizeName, templateType, variedItemPosition, templateLockType, 2
        )
    }

    private fun startImageEdit(item: VideoItem, variedItemPosition: Int) {
        val intent = Intent(
                this@VideoClassifyActivity,
                ImageEditActivity::class.java
        )
        intent.putExtra(StringCipher.decrypt("", ""), item.id)
        intent.putExtra(
                StringCipher.decrypt("", ""),
                item.name
        )
        intent.putExtra(
                StringCipher.decrypt("", ""),
                item.templateType
        )
        intent.putExtra(
                StringCipher.decrypt("", ""),
                1
        )
        intent.putExtra(
                StringCipher.decrypt("", ""),
                categoryName
        )
        intent.putExtra(
                StringCipher.decrypt("", ""),
                variedItemPosition + 1
        )
        startIntent(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        videoPresenter.loadVideoList(
                VideoListRequest(pageIndex, pageSize, categoryId, false)
        )
    }

    override fun onLoadMoreRequested() {
        pageIndex++
        videoPresenter.loadVideoList(
                VideoListRequest(pageIndex, pageSize, categoryId, false)
        )
    }

    fun onSignInResult(result: IHttpResultSignIn<*>) {

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            com.dalnoto.mpx.R.id.btn_scroll_top -> {
                video_list?.scrollToPosition(0)
            }
        }
    }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_category)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_category)
    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.title_video_collection)
    }

}
