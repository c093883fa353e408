/*
 * Lists the user's collected templates in a paged list with load-more but no pull refresh, and
 * opens a detail screen for an entry or removes it. Requests go through MiVideoPresenter, whose
 * replies arrive in onResult or showTitle keyed by request path. A list reply fills the adapter
 * and appends matching VideoTemplateItem entries to videoTemplates. That list must stay
 * index-aligned with the adapter rows, because cover clicks and deletes use one position for both.
 * An event-bus message with code 10017 reloads from page one, and each completed removal posts
 * code 10002.
 */
package com.quaronia.finevideo.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseFlushFragment
import com.quaronia.finevideo.module.aieffect.consts.NiceTemplateType
import com.quaronia.finevideo.module.detail.face.FaceDetailActivity
import com.quaronia.finevideo.module.detail.image_matting.ImageMattingDetailActivity
import com.quaronia.finevideo.module.detail.video.VideoDetailActivity
import com.quaronia.finevideo.module.photosing.detail.page.PhotoSingDetailActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.CollectListResponse
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.presenter.MiVideoPresenter
import com.quaronia.finevideo.ui.adapter.CollectAdapter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.VideosContract
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ResultTransformer
import unnamed.SensorsTracker
import unnamed.TemplateTypes
import unnamed.ToastUtils2

class CollectFragment : BaseFlushFragment(), VideosContract.HttpResultListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener {
    var subscription: Disposable? = null
    private var clickedPosition = 0
    private var deletePosition = 0
    /**
     * Total reported by the server. It is handed to the base class when loading finishes and is
     * decremented locally after each removal.
     */
    private var totalCount = 0
    private val presenter: MiVideoPresenter =
        MiVideoPresenter()
    private var adapter: CollectAdapter = CollectAdapter(ArrayList())
    /**
     * Parallel to adapter.data: index i describes the same template as row i. Cover clicks read it
     * by the clicked row position.
     */
    private var videoTemplates =
        ArrayList<VideoTemplateItem>()

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // The super call runs first, so the request uses whatever page number the base class
        // leaves in pageNumber.
        super.onRefresh(refreshLayout)
        presenter.loadCollectList(
            pageNumber
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        super.onLoadMore(refreshLayout)
        presenter.loadCollectList(
            pageNumber
        )
    }

    override fun showTitle(errorMsg: String) {
        // Only the list path is handled here. It hides the list and stops both the refresh and
        // load-more indicators so that neither keeps spinning.
        if (errorMsg == "nice-finevideo-service/api/app/collect/list") {
            (findCachedView(R.id.refresh_layout) as SmartRefreshLayout).visibility = View.GONE
            (findCachedView(R.id.refresh_layout) as SmartRefreshLayout).finishRefresh()
            (findCachedView(R.id.refresh_layout) as SmartRefreshLayout).finishLoadMore()
        }

    }

    override fun onResult(
        taskUrl: String,
        result: IHttpResult<*>
    ) {
        if (taskUrl == "nice-finevideo-service/api/app/collect/list") {
            // The cast assumes a list reply always carries a CollectListResponse; any other type
            // throws ClassCastException.
            val collectModel = result.data as CollectListResponse
            totalCount = collectModel.total
            (findCachedView(R.id.refresh_layout) as SmartRefreshLayout).visibility = View.VISIBLE
            setAdapterData(
                adapter,
                collectModel.list
            )
            // Hands the adapter's row count and the server total to the base class, which ends the
            // loading state.
            finishLoadingWithCount(
                findCachedView(R.id.refresh_layout) as SmartRefreshLayout,
                adapter.data.size,
                totalCount
            )
            // Posts the total as text with code 10200 on the event bus.
            EventBus.getDefault().post(EventMessage(10200, "$totalCount"))
            // Page one empties the parallel list before filling it; later pages append to it.
            if (pageNumber == 1) {
                videoTemplates.clear()
            }
            // Copies cover, id, name and lock type from each bean. The detail screen receives only
            // these fields.
            for (collectBean in collectModel.list) {
                val videoTemplateItem =VideoTemplateItem()
                videoTemplateItem.coverUrl=collectBean.coverUrl
                videoTemplateItem.templateId=collectBean.templateId
                videoTemplateItem.templateName=collectBean.name
                videoTemplateItem.templateLockType=collectBean.templateLockType
                videoTemplates.add(videoTemplateItem)
            }
        } else if (taskUrl == "nice-finevideo-service/api/app/collect/add_or_cancel") {
            // Removes the row at the position saved when delete was confirmed, in both lists, so they
            // stay index-aligned.
            videoTemplates.removeAt(deletePosition)
            adapter.remove(deletePosition)
            // When the last row is removed, the adapter's empty view is made visible explicitly.
            if (adapter.data.size == 0) {
                adapter.emptyView?.visibility = View.VISIBLE
            }
            // The total is decremented locally instead of reloading the list from the server.
            totalCount--
            EventBus.getDefault().post(
                EventMessage<Any>(10002)
            )
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_reload -> {
                // Reload goes through onRefresh, which requests the list again even though pull
                // refresh is disabled in initViews.
                onRefresh(findCachedView(R.id.refresh_layout) as SmartRefreshLayout)
            }
        }
    }

    override fun onDestroy() {
        // The event-bus subscription made in initViews is disposed at view destroy and again
        // here, at fragment destroy.
        if (subscription != null && !subscription!!.isDisposed) {
            subscription!!.dispose()
        }
        super.onDestroy()
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View?,
        position: Int
    ) {
        when (view?.id) {
            R.id.iv_mine_cover -> {
                val collectBean =
                    adapter?.getItem(position) as CollectListResponse.CollectBean
                clickedPosition = position
                val videoTemplateItemList = arrayListOf<VideoTemplateItem>()
                // The list holds only the clicked template and index 0 is passed, so the detail
                // screen gets just this one entry.
                videoTemplateItemList.add(videoTemplates[position])
                val intent = Intent().also {
                    it.putExtra("videoList", videoTemplateItemList)
                    it.putExtra("templateSource", 17)
                    it.putExtra("categoryName", "收藏")
                    it.putExtra("templateIndex", 0)
                    it.putExtra("itemIndex", 0)
                }
                startTemplateDetail(
                    collectBean.templateType, collectBean.videoType,
                    intent, collectBean.templateId, collectBean.coverUrl, collectBean.videoUrl, collectBean.uiJsonUrl, collectBean.extraJsonUrl
                )
                // Tracking info records the bean, the category label and whether TemplateTypes
                // treats it as a photo-sing template.
                val vertical = TemplateTypes.isPhotoSingTemplate(collectBean.templateType, collectBean.videoType)
                SensorsTracker.currentTrackInfo = VideoEffectTrackInfo.create(collectBean, "收藏", vertical)
            }
            // The position is stored on confirm because the removal reply reads it later to choose
            // which row to drop.
            R.id.tv_mine_delete -> {

                clickedPosition = position
                // Confirming only sends addOrCancelCollect with flag 1. The row is dropped later,
                // when onResult receives the add_or_cancel reply.
                showDialogWithEmptyTitle(
                    "是否要删除收藏", getString(R.string.confirm),
                    { _, _ ->
                        val collectBean =
                            adapter?.getItem(position) as CollectListResponse.CollectBean
                        deletePosition = position
                        presenter.addOrCancelCollect(collectBean.templateId, 1)
                    }, getString(R.string.cancel), null

                )
            }
        }
    }

    /**
     * Picks the target screen from the type that TemplateTypes resolves from templateType and
     * videoType. Only VIDEO_SX uses the prepared intent; the other branches pass the id directly.
     * The four URL arguments reach only the matting screen.
     */
    fun startTemplateDetail(
        templateType: Int,
        videoType: Int,
        intent: Intent,
        templateId: String,
        coverUrl: String? = null,
        videoUrl: String? = null,
        uiJsonUrl: String? = null,
        extraJsonUrl: String? = null
    ) {
        val type = TemplateTypes.resolveType(templateType, videoType)
        when (type) {
            NiceTemplateType.VIDEO_PHOTO_SING -> {
                PhotoSingDetailActivity.start(
                    requireContext(),
                    0,
                    "收藏",
                    arrayListOf(templateId)
                )
            }
            NiceTemplateType.IMAGE_TC_MATTING -> {
                ImageMattingDetailActivity.Launcher.start(
                    requireActivity(),
                    "收藏",
                    templateId,
                    null,
                    coverUrl,
                    videoUrl,
                    uiJsonUrl,
                    extraJsonUrl
                )
            }
            NiceTemplateType.VIDEO_SX -> {
                // activity?.let skips the launch when the fragment has no activity. The other
                // branches use requireContext or requireActivity, which throw
                // IllegalStateException in that case.
                activity?.let {
                    intent.setClass(it, VideoDetailActivity::class.java)
                    it.startActivity(intent)
                }
            }
            NiceTemplateType.UNKNOWN -> {
                ToastUtils2.showToast("模板信息错误", requireContext())
            }
            else -> {
                // Every other resolved type opens the face detail screen.
                FaceDetailActivity.start(requireContext(), 0, "收藏", arrayListOf(templateId))
            }
        }
    }

    fun initViews() {
        // Load-more is on and triggers automatically near the end of the list; pull refresh is
        // off.
        val refreshLayout = findCachedView(R.id.refresh_layout) as SmartRefreshLayout
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)

        (findCachedView(R.id.rv_list) as RecyclerView).itemAnimator = null
        (findCachedView(R.id.rv_list) as RecyclerView).setHasFixedSize(true)

        // The presenter is attached before the first loadCollectList call below.
        presenter.attachView(this)
        adapter.bindToRecyclerView(findCachedView(R.id.rv_list) as RecyclerView)
        val emptyView: View =
            View.inflate(requireContext(), R.layout.layout_mine_child_common_empty, null)
        val emptyText: TextView = emptyView.findViewById(R.id.tv_empty)
        emptyText.text = "暂无收藏"
        adapter.emptyView = emptyView
        adapter.onItemChildClickListener = this

        presenter.loadCollectList(pageNumber)
        // Any message with code 10017 resets paging to page one and reloads the list.
        subscription = EventBus.getDefault().toObservable(EventMessage::class.java)
            .compose(ResultTransformer())
            .subscribe { message ->
                if (message.code == 10017) {
                    pageNumber = 1
                    presenter.loadCollectList(
                        pageNumber
                    )
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_creation

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun isImmersionEnabled() = false

    override fun initView(savedInstanceState: Bundle?) {
        initViews()
    }

    companion object {
        fun newInstance(): CollectFragment {
            val args = Bundle()
            val fragment = CollectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        // Disposed before the view goes away, so no event-bus reload starts after the view is
        // destroyed.
        subscription?.dispose()
        super.onDestroyView()
        clearViewCache()
    }
    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() { cachedViews.clear() }

    /**
     * Same lookup-then-cache scheme: null while there is no view, and ids that find no view are
     * not cached.
     */
    override fun findCachedView(id: Int): View? {
        var result = cachedViews[id]
        if (result == null) {
            val target = view
            if (target != null) {
                result = target.findViewById(id)
                if (result != null) cachedViews[id] = result
            }
        }
        return result
    }
}
