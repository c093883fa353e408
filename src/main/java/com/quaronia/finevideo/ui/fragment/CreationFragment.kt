/*
 * Lists the locally saved UploadVideo rows from LitePal in a three-column grid that loads more
 * pages as the user scrolls, with pull-to-refresh turned off. The presenter fetches one page at a
 * time and reports back through onResult, which either replaces or appends the adapter data
 * depending on page and then decides whether another page exists; showTitle is the failure path.
 * Two event bus codes and activity request code 1013 each reset paging to page 1 and re-read the
 * row count before reloading. Tapping a cell's delete control removes the creation after
 * confirmation, and tapping its cover opens CompletedActivity with a JSON description of the
 * creation.
 */
package com.quaronia.finevideo.ui.fragment

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseFragment
import com.quaronia.finevideo.http.bean.LocalCreationResponse
import com.quaronia.finevideo.module.completed.CompletedActivity
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.mvp.presenter.MiVideoPresenter
import com.quaronia.finevideo.ui.adapter.VideoCreationAdapter
import com.quaronia.finevideo.utils.FileUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.disposables.CompositeDisposable

import org.litepal.LitePal

import unnamed.ClickThrottle
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.VideosContract
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import unnamed.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import unnamed.ResultTransformer

class CreationFragment : BaseFragment(), VideosContract.HttpResultListener, BaseQuickAdapter.OnItemChildClickListener,
    OnLoadMoreListener {
    /**
     * Last successful page result; showTitle reads its count after a failed load, and stays null
     * until the first success.
     */
    private var response: LocalCreationResponse? = null
    private var adapter: VideoCreationAdapter? = null
    private var presenter: MiVideoPresenter? = null
    /**
     * One-based number of the page most recently requested; onResult appends when it is above 1
     * and replaces the list when it is 1.
     */
    private var page = 1
    private var totalCount = 0
    /**
     * Holds the event bus subscription made in setupList so both destroy callbacks can release it.
     */
    private val disposables = CompositeDisposable()

    companion object {
        fun newInstance(): CreationFragment {
            val args = Bundle()
            val fragment = CreationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_creation

    override fun getTitle(): String? = null

    override fun getSubtitle(): String? = null

    override fun isImmersionEnabled(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        ensurePresenter()
        setupList()
    }

    /**
     * Creates the presenter only once and attaches it only when detached, so the calls from
     * initView and onFragmentVisible never attach it twice.
     */
    private fun ensurePresenter() {
        if (presenter == null) {
            presenter = MiVideoPresenter()
        }
        if (!presenter!!.isViewAttached()) {
            presenter?.attachView(this)
        }
    }

    /**
     * Needs the inflated view, since every lookup goes through requireView, and binds the adapter
     * before the first load so onResult has an adapter to fill.
     */
    private fun setupList() {
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMore(true)
        // Total row count is read here and again on each reload from page 1, so hasMore compares
        // the loaded size against the latest count.
        totalCount = LitePal.count(UploadVideo::class.java)
        adapter = VideoCreationAdapter(ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = GridLayoutManager(requireContext(), 3)
        requireView().findViewById<RecyclerView>(R.id.rv_list).itemAnimator = null
        adapter?.emptyView = createEmptyView()
        // The empty view starts hidden so it does not show before the first result arrives;
        // onResult and the delete path decide when it appears.
        adapter?.emptyView?.visibility = View.GONE
        adapter?.isUseEmpty(true)
        requireView().findViewById<RecyclerView>(R.id.rv_list).setHasFixedSize(true)
        adapter?.bindToRecyclerView(requireView().findViewById(R.id.rv_list))
        adapter?.onItemChildClickListener = this
        // Asks for the current page, which is 1 on a fresh fragment.
        presenter?.loadUploadVideos(page)
        // Kept in disposables so onDestroyView drops it; otherwise a recreated view would
        // subscribe again next to the old subscription.
        disposables.add(
            EventBus.getInstance().toObservable(EventMessage::class.java).compose(ResultTransformer())
                .subscribe { onRefreshEvent(it) })
    }

    /**
     * Only codes 10010 and 10011 trigger a reload; every other message is ignored. Setting page to
     * 1 first makes onResult replace the list instead of appending.
     */
    private fun onRefreshEvent(mt: EventMessage<*>) {
        if (mt.code == 10011 || mt.code == 10010) {
            page = 1
            totalCount = LitePal.count(UploadVideo::class.java)
            presenter?.loadUploadVideos(1)
        }
    }

    /**
     * The button in the empty view posts code 10025 and then finishes the host activity.
     */
    private fun createEmptyView(): View {
        val emptyView = View.inflate(requireContext(), R.layout.layout_creation_empty, null)
        emptyView.findViewById<TextView>(R.id.tv_empty).setText(R.string.text_empty_video_tip)
        emptyView.findViewById<TextView>(R.id.tv_btn_go_to_make).setOnClickListener(View.OnClickListener {
            EventBus.getInstance().post(EventMessage<String>(10025))
            requireActivity().finish()
        })
        return emptyView
    }

    override fun onFragmentVisible() {
        ensurePresenter()
    }

    /**
     * Responses for other task URLs are ignored. The cast throws if the data for this URL is not a
     * LocalCreationResponse.
     */
    override fun onResult(taskUrl: String, iResult: IHttpResult<*>) {
        if (taskUrl == "REQUEST_LOCAL_VIDEO") {
            response = iResult.data as LocalCreationResponse
            if (!response!!.videoList.isNullOrEmpty()) {
                if (page == 1) {
                    adapter?.setNewData(response!!.videoList)
                } else {
                    adapter?.addData(response!!.videoList!!)
                }
                adapter?.emptyView?.visibility = View.GONE
            } else {
                // An empty first page clears the list and shows the empty view; an empty later
                // page keeps the items from earlier pages.
                if (page == 1) {
                    adapter?.setNewData(ArrayList())
                    adapter?.emptyView?.visibility = View.VISIBLE
                }
            }
            val hasMore: Boolean
            if (!response!!.videoList.isNullOrEmpty()) {
                // Paging stops once the adapter holds as many rows as the count last taken at
                // setup or at a reload from page 1.
                // With 25 stored rows, three pages of 9 give 27 shown, and 27 < 25 is false, so no
                // more loads.
                hasMore = adapter!!.data.size < totalCount
            } else {
                hasMore = false
            }
            // Both finish calls run so a pending load-more spinner stops whichever state started
            // the request.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            if (!hasMore) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(true)
            }
            // Passing false here re-enables loading after a reload from page 1 that follows an
            // earlier no-more-data state.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(!hasMore)
        }
    }

    /**
     * Failure path for a page load. Page is rolled back only above 1, so a failed first page stays
     * at 1. With a stored count of 18 and 18 items shown, loading is marked finished.
     */
    override fun showTitle(errorMsg: String) {
        if (page > 1) page--
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        // Before any successful load there is no count to compare against, so only the spinner is
        // stopped.
        if (response != null) {
            val hasMore: Boolean
            hasMore = adapter!!.data.size == response!!.count
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(hasMore)
            if (hasMore) {
                requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads on this request code whatever the result code is, using the same reset as
        // onRefreshEvent.
        if (requestCode == 1013) {
            page = 1
            totalCount = LitePal.count(UploadVideo::class.java)
            presenter?.loadUploadVideos(1)
        }
    }

    override fun onDestroyView() {
        // clear rather than dispose leaves the composite usable, so a new view's setupList can add
        // to it again.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (ClickThrottle.tryAcquire()) {
            return
        }
        if (adapter == null) {
            return
        }
        // A position outside the adapter's data yields null, and the click is dropped.
        val item = adapter.getItem(position) ?: return
        when (view?.id) {
            R.id.tv_mine_delete -> if (item is UploadVideo) {
                // The dialog closure keeps the position from the click. Confirming deletes the
                // file, then the database row, then the adapter entry, shows the empty view once
                // the list is empty and posts code 20018.
                showDialogWithEmptyTitle(
                    "是否要删除作品",
                    getStringById(R.string.confirm),
                    DialogInterface.OnClickListener { dialog, which ->
                        val path = item.filePath
                        FileUtils.deleteFile(path)
                        item.delete()
                        this@CreationFragment.adapter?.remove(position)
                        if (this@CreationFragment.adapter?.data?.size == 0) {
                            this@CreationFragment.adapter?.emptyView!!.visibility = View.VISIBLE
                        }
                        EventBus.getInstance().post(EventMessage<String>(20018))
                    }, getStringById(R.string.cancel), null
                )
            }
            R.id.iv_mine_cover -> if (item is UploadVideo) {
                val path = item.filePath
                // A row whose file is gone shows a message and opens nothing.
                if (!FileUtils.fileExists(path)) {
                    showMessage(getString(R.string.text_no_file))
                    return
                }
                val faceMakingInfo = resolveFaceMakingInfo(item)
                // True only for a lowercase mp4 extension: "/x/a.mp4" gives true and "/x/a.MP4"
                // gives false.
                val due = item.filePath.orEmpty().substringAfterLast(".") == "mp4"
                CompletedActivity.Launcher.start(
                    requireActivity(),
                    faceMakingInfo,
                    due,
                    true
                )
            }
        }
    }

    /**
     * Returns the stored JSON unchanged when it parses as FaceMakingInfo. The parsed object is
     * thrown away, and a null or unparseable value falls back to JSON built from the row.
     */
    private fun resolveFaceMakingInfo(item: UploadVideo): String {
        val faceMakingInfoJson = item.faceMakingInfoJson ?: return buildFaceMakingInfoJson(item)
        // 校验json能否解析，失败时重新构建
        return try {
            Gson().fromJson(faceMakingInfoJson, FaceMakingInfo::class.java)
            faceMakingInfoJson
        } catch (e: Exception) {
            Logger.e(
                "CreationFragment",
                "faceMakingInfoJson 转换失败. 构建一个旧版本的infoJson"
            )
            buildFaceMakingInfoJson(item)
        }
    }

    /**
     * Fills the template name, template id (used for both templateId and id), lock type and video
     * type from the row and the output path from filePath. templateType is fixed at 1, the other
     * fields are empty or zero, and isVideo follows the same mp4 rule as the cover click.
     */
    private fun buildFaceMakingInfoJson(item: UploadVideo): String {
        val faceMakingInfo = FaceMakingInfo(
            templateName = item.title.orEmpty(),
            templateId = if (item.templateId == null) "" else item.templateId!!,
            templateType = 1,
            lockType = item.templateLockType,
            videoType = item.videoType,
            modelId = "",
            projectId = "",
            coverImg = "",
            coverGifImg = "",
            videoId = "",
            id = if (item.templateId == null) "" else item.templateId!!,
            templateFaceId = "",
            templateInfoList = emptyList(),
            templateWidthHeightPair = 0 to 0,
            localFaceList = emptyList(),
            isVideo = item.filePath.orEmpty().substringAfterLast(".") == "mp4",
            publicOutputFilePath = item.filePath.orEmpty()
        )
        return Gson().toJson(faceMakingInfo)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is incremented before the request; a failed load rolls it back in showTitle,
        // so the next load asks for the same page again.
        page++
        presenter?.loadUploadVideos(page)
    }
}
