/*
 * Shows one category's templates in a two-column grid, paged through VideoListVM. Pull-to-refresh
 * reloads the first page, and the adapter's load-more footer asks for the next. showPage handles
 * every result: it replaces the list on page 1, appends on later pages, and rolls back after a
 * failure. loadStarted makes sure only one initial load starts, whichever of onViewCreated,
 * initData or onParentTabSelected calls first. A click groups the items of the same kind as the
 * clicked one and opens the detail page for that kind.
 */
package com.quaronia.finevideo.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentVideoListNewBinding
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.module.aieffect.consts.NiceTemplateType
import com.quaronia.finevideo.module.detail.face.FaceDetailActivity
import com.quaronia.finevideo.module.detail.image_matting.ImageMattingDetailActivity
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.photosing.detail.page.PhotoSingDetailActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.ui.adapter.VideoListAdapter
import com.quaronia.finevideo.ui.widget.VideoListItemDecoration
import com.quaronia.finevideo.vm.VideoListVM
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.LoadMoreFooterView
import unnamed.ScreenUtils
import unnamed.SensorsTracker
import unnamed.TemplateTypes

/**
 * 首页特效分类下的模板列表：两列网格，下拉刷新第一页、上拉加载下一页，点击按模板种类打开对应详情页。
 * needAutoLoad 为 true 时创建后立即加载，否则等页面第一次显示或父 Tab 被选中时加载
 */
class VideoListFragment : BaseVBFragment<FragmentVideoListNewBinding, VideoListVM>(), OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener, VideoListAdapter.OnItemClickListener {

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_CID = "cid"
        private const val KEY_CNAME = "cName"
        private const val KEY_CTYPE = "cType"
        private const val KEY_NEED_AUTO_LOAD = "needAutoLoad"
        private const val KEY_USE_WEB_VIEW = "useWebView"

        /**
         * All arguments go into the Bundle, so the fragment can be recreated with them; the flags
         * default to false.
         */
        fun newInstance(
            position: Int,
            cid: String,
            cName: String?,
            cType: Int,
            needAutoLoad: Boolean = false,
            useWebView: Boolean = false
        ): VideoListFragment {
            val arguments = Bundle()
            arguments.putInt(KEY_POSITION, position)
            arguments.putString(KEY_CID, cid)
            arguments.putString(KEY_CNAME, cName)
            arguments.putInt(KEY_CTYPE, cType)
            arguments.putBoolean(KEY_NEED_AUTO_LOAD, needAutoLoad)
            arguments.putBoolean(KEY_USE_WEB_VIEW, useWebView)
            val fragment = VideoListFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    private var adapter: VideoListAdapter? = null
    private var categoryName: String? = null
    /**
     * Set when a first-page load starts and reset only when that first page fails, so a later
     * trigger can try again.
     */
    private var loadStarted = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoListNewBinding {
        return FragmentVideoListNewBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        categoryName = arguments?.getString(KEY_CNAME)
        // 分类 id 走 VM 的关键词分支，作为 classify 发出
        viewModel.keyword = arguments?.getString(KEY_CID).orEmpty()
        // The task state is set to true here and to false in lazyInit; every change redraws all
        // items through the observer below.
        viewModel.updateTaskState(true)
        val listAdapter = VideoListAdapter(
            R.layout.item_video_list, ArrayList(), categoryName,
            tabIndex = arguments?.getInt(KEY_POSITION) ?: 0
        )
        adapter = listAdapter
        binding.videoList.layoutManager = GridLayoutManager(requireContext(), 2)
        // The same 16 dp is used for the column gap and both outer margins.
        val spacing = ScreenUtils.dpToPx(16f)
        binding.videoList.addItemDecoration(VideoListItemDecoration(spacing, spacing, spacing))
        listAdapter.setOnItemClickListener(this)
        listAdapter.bindToRecyclerView(binding.videoList)
        listAdapter.setLoadMoreView(LoadMoreFooterView())
        listAdapter.setOnLoadMoreListener(this, binding.videoList)
        binding.refreshLayout.setOnRefreshListener(this)
        // Paging is left to the adapter's footer, so the refresh layout only handles pull-down.
        binding.refreshLayout.setEnableLoadMore(false)
        // Both observers use viewLifecycleOwner, so they are removed when the view is destroyed
        // and cannot touch a stale binding.
        viewModel.videoListLiveData.observe(viewLifecycleOwner) { showPage(it) }
        viewModel.taskStateLiveData.observe(viewLifecycleOwner) { listAdapter.notifyDataSetChanged() }
        if (arguments?.getBoolean(KEY_NEED_AUTO_LOAD) == true) {
            loadFirstPage()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // loadStarted turns this into a no-op if onViewCreated already started the load.
        loadFirstPage()
    }

    override fun lazyInit() {
        viewModel.updateTaskState(false)
    }

    /**
     * 父 Tab 被选中：本页还没加载过时开始加载
     */
    fun onParentTabSelected() {
        // A call before the view exists is ignored and leaves loading to the other triggers.
        if (isBindingInitialized) {
            loadFirstPage()
        }
    }

    private fun loadFirstPage() {
        if (loadStarted) return
        loadStarted = true
        viewModel.refresh(false)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // A manual refresh always asks the view model again and marks the load as started, so
        // later triggers don't send a duplicate request.
        loadStarted = true
        viewModel.refresh(true)
    }

    override fun onLoadMoreRequested() {
        viewModel.loadMore()
    }

    private fun showPage(response: VideoListResponse?) {
        // The refresh spinner is stopped for every result, including a failure.
        binding.refreshLayout.finishRefresh()
        val listAdapter = adapter ?: return
        val items = response?.list
        if (response == null) {
            // 请求失败：第一页失败时允许再次加载，后面的页回退页码
            if (viewModel.page > 1) viewModel.page -= 1 else loadStarted = false
            listAdapter.loadMoreFail()
            return
        }
        // Page 1 always replaces the data, even with an empty list; later pages only append
        // non-empty results.
        if (viewModel.page == 1) {
            listAdapter.setNewData(items ?: mutableListOf())
        } else if (!items.isNullOrEmpty()) {
            listAdapter.addData(items)
        }
        // An empty page ends load-more, so the footer stops asking; any other result lets the next
        // page be requested.
        if (items.isNullOrEmpty()) {
            listAdapter.loadMoreEnd()
        } else {
            listAdapter.loadMoreComplete()
        }
    }

    override fun onItemChildClick(view: View?, position: Int) {
        val listAdapter = adapter ?: return
        // The click position counts header rows, so the header count is subtracted to get the
        // index in the data.
        val relativePos = position - listAdapter.headerLayoutCount
        val item = listAdapter.getItem(relativePos) ?: return
        // Only video, GIF and camera items open a detail page; other item types ignore the click.
        if (item.itemType != VideoListAdapter.TYPE_VIDEO && item.itemType != VideoListAdapter.TYPE_GIF &&
            item.itemType != VideoListAdapter.TYPE_CAMERA
        ) return
        val type = resolveType(item)
        SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.fromVideoItem(
            item, categoryName ?: "", TemplateTypes.isPhotoSingTemplate(item.templateType ?: 1, item.videoType)
        )
        // 同一种类的模板一起交给详情页，可上下翻页
        val sameKind = listAdapter.data.filter { it.itemType == item.itemType && it.id != null && resolveType(it) == type }
        val index = sameKind.indexOf(item)
        when (type) {
            NiceTemplateType.VIDEO_SX -> {
                val templates = ArrayList(sameKind.map { VideoTemplateItem().apply { exchangeByVideoItem(it) } })
                val intent = Intent(requireContext(), VideoDetailActivity::class.java)
                intent.putExtra("videoList", templates)
                intent.putExtra("categoryName", categoryName)
                // templateIndex is the position in the full list, while itemIndex is the position
                // within the same-kind list.
                intent.putExtra("templateIndex", relativePos)
                intent.putExtra("itemIndex", index)
                startActivity(intent)
            }
            NiceTemplateType.VIDEO_PHOTO_SING -> {
                PhotoSingDetailActivity.launch(requireContext(), index, categoryName, ArrayList(sameKind.map { it.id!! }))
            }
            NiceTemplateType.IMAGE_TC_MATTING -> {
                // Image matting opens only the clicked item, not the same-kind list.
                ImageMattingDetailActivity.start(requireActivity(), categoryName, item.id, coverUrl = item.coverUrl, videoUrl = item.videoUrl)
            }
            NiceTemplateType.VIDEO_FACE -> {
                FaceDetailActivity.launch(requireContext(), index, categoryName, ArrayList(sameKind.map { it.id!! }))
            }
            // An unknown type does nothing after the track info is set.
            NiceTemplateType.UNKNOWN -> {}
        }
    }

    private fun resolveType(item: VideoItem): NiceTemplateType =
        TemplateTypes.resolveType(item.templateType ?: 1, item.videoType)
}
