/*
 * Shows a paged three-column grid of templates for one category, and lets the user preview,
 * download, share or open one for editing. setupViews reads the arguments, wires the refresh
 * layout and adapter, then calls loadList, which sends page and pageSize through DiyPresenter.
 * Results come back in onResult under request code 1004, and showTitle steps the page back when a
 * load fails. Every template is added both to the adapter and to templateItems, which keeps the
 * two lists index-aligned for the preview popup. Preview actions download the cover image, and the
 * tag on the task decides what taskEnd does once the file is saved.
 */
package com.quaronia.finevideo.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BlockInfo
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend.Listener4SpeedModel
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseFragment
import com.quaronia.finevideo.http.bean.DiyListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.mvp.presenter.DiyPresenter
import com.quaronia.finevideo.ui.activity.EmojiEditActivity
import com.quaronia.finevideo.ui.adapter.DiyListAdapter
import com.quaronia.finevideo.ui.widget.GirdItemDecoration
import com.quaronia.finevideo.utils.FileUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import java.io.File

import unnamed.DiyContract
import unnamed.DiyPreviewCallback
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import unnamed.PopupManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.ShareUtils

/**
 * desc: 表情包列表
 */
@SensorsDataIgnoreTrackAppViewScreen
class ExpressionListFragment : BaseFragment(), DiyContract.VideoListCallback, OnRefreshListener,
    OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {
    /**
     * Read from the "categoryName" argument in setupViews; it is passed to the adapter, to the
     * edit screen and to every analytics report.
     */
    private var categoryName: String? = null
    /**
     * Assigned in setupViews; taskEnd uses it for the tag-2005 share, so that path needs initView
     * to have run first.
     */
    lateinit var mUMShareAPI: UMShareAPI
    private var adapter: DiyListAdapter? = null
    /**
     * Holds only the most recently started download; each startDownload replaces it, and onDestroy
     * cancels just this one.
     */
    private var downloadTask: DownloadTask? = null
    /**
     * 1-based page that loadList requests next. onRefresh sets it to 1, onLoadMore increments it,
     * and showTitle decrements it after a failure, so a retry asks for the same page.
     */
    private var page = 1
    private val pageSize = 20
    /**
     * Kept parallel to the adapter's data: onResult adds one entry per template together with its
     * row, so index i in both lists names the same template, which onItemClick relies on.
     */
    private val templateItems: ArrayList<DiyTemplateItem> = ArrayList()

    private val diyPresenter: DiyPresenter by lazy {
        DiyPresenter()
    }

    /**
     * Only request code 1004 is handled; any other code is ignored.
     */
    override fun onResult(requestCode: Int, result: IHttpResult<*>) {
        when (requestCode) {
            1004 -> {
                val videoResponse: VideoListResponse =
                    result.data as VideoListResponse
                // Page 1 means an initial load or a pull-to-refresh, so the old rows in both lists
                // are dropped before the new ones are added; later pages append.
                if (page == 1) {
                    adapter?.data?.clear()
                    adapter?.notifyDataSetChanged()
                    templateItems.clear()
                }
                // When the response has no videos, neither list gets new rows.
                if (!videoResponse.videos.isNullOrEmpty()) {
                    for (parent in videoResponse.videos!!) {
                        // Groups lacking a classifyName or templates add nothing; the templates of
                        // the remaining groups are flattened, in response order, into one grid.
                        if (!parent.classifyName.isNullOrEmpty() && !parent.videoTemplates.isNullOrEmpty()) {
                            for (templates in parent.videoTemplates) {
                                adapter?.addData(templates)
                                // The copy carries id, name, cover, type, lock type and item type,
                                // with an empty string in the sixth slot, into the model the
                                // preview popup uses.
                                templateItems.add(
                                    DiyTemplateItem(
                                        templates.id,
                                        templates.name,
                                        templates.coverUrl,
                                        templates.templateType,
                                        templates.templateLockType,
                                        "",
                                        templates.itemType
                                    )
                                )
                            }
                        }
                    }
                }
                // view is null once the fragment's view is gone; the rows are still updated, but
                // the refresh layout is left alone.
                view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.let {
                    it.finishRefresh()
                    it.finishLoadMore()
                    // With isHasNext false, the footer switches to its no-more-data state and
                    // load-more stops firing; a later response with isHasNext true clears it
                    // through this same call.
                    it.setNoMoreData(!videoResponse.isHasNext)
                    if (!videoResponse.isHasNext) {
                        it.finishLoadMoreWithNoMoreData()
                        it.finishLoadMore(true)
                    }
                }
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadList()
    }

    /**
     * Receives an error message for a load. The page counter is stepped back, never below 1, so
     * the next load-more asks again for the page that failed; both indicators are stopped so the
     * layout does not keep spinning.
     */
    override fun showTitle(errorMsg: String) {
        dismissLoading()
        if (page > 1) {
            page--
        }
        view?.findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.let {
            it.finishRefresh()
            it.finishLoadMore()
        }
    }

    /**
     * Only taskEnd reacts; the other overrides of DownloadListener4WithSpeed do nothing.
     */
    private val downloadListener = object : DownloadListener4WithSpeed() {
        override fun taskStart(task: DownloadTask) {

        }

        override fun connectStart(
            task: DownloadTask,
            blockIndex: Int,
            requestHeaderFields: Map<String, List<String>>
        ) {

        }

        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: Map<String, List<String>>
        ) {
        }

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedModel
        ) {
        }

        override fun progressBlock(
            task: DownloadTask,
            blockIndex: Int,
            currentBlockOffset: Long,
            blockSpeed: SpeedCalculator
        ) {
        }

        override fun progress(
            task: DownloadTask,
            currentOffset: Long,
            taskSpeed: SpeedCalculator
        ) {
        }

        override fun blockEnd(
            task: DownloadTask,
            blockIndex: Int,
            info: BlockInfo?,
            blockSpeed: SpeedCalculator
        ) {

        }

        // This runs for every end cause. Success needs a completed task and the downloaded file
        // existing with a non-empty path.
        override fun taskEnd(
            task: DownloadTask,
            cause: EndCause,
            e: Exception?,
            taskSpeed: SpeedCalculator
        ) {
            // The callback can arrive after the fragment is detached; getString needs an attached
            // fragment, so it returns without any message.
            if (!isAdded) {
                return
            }
            if (cause != EndCause.COMPLETED) {
                showMessage(getString(R.string.toast_expression_download_fail))
                return
            }
            if (null != task.file) {
                if (null != task.file && !task.file!!.exists()) {
                    showMessage(getString(R.string.toast_expression_download_fail))
                    return
                }
                val path: String? = task.file?.absolutePath
                if (path.isNullOrEmpty()) {
                    showMessage(getString(R.string.toast_expression_download_fail))
                    return
                }
                // The file is first handed to the media scanner; then the tag picks the follow-up.
                // 2000 shows the export toast, 2001 calls ShareUtils.shareEmojiToWeixin with the
                // app name as both texts, and 2005 shares through mUMShareAPI to SHARE_MEDIA.QQ.
                // Any other tag only scans the file.
                scanMediaFile(path)
                if (task.tag == 2000) {
                    showMessage(getString(R.string.toast_export_video_success))
                } else if (task.tag == 2001) {
                    val title: String = getString(R.string.app_name)
                    ShareUtils.shareEmojiToWeixin(
                        _mActivity,
                        path,
                        title,
                        title
                    )
                } else if (task.tag == 2005) {
                    ShareUtils.shareImage(
                        _mActivity,
                        mUMShareAPI,
                        SHARE_MEDIA.QQ,
                        path
                    )
                }
            } else {
                showMessage(getString(R.string.toast_expression_download_fail))
            }
        }
    }

    /**
     * Nothing starts when url or dest is null or empty. Progress callbacks are limited to one per
     * 20 ms, and setPassIfAlreadyCompleted(false) forces a new fetch, so taskEnd runs its tag
     * action every time.
     */
    private fun startDownload(url: String?, dest: String, tag: Int) {
        if (!url.isNullOrEmpty() && !dest.isNullOrEmpty()) {
            val file = File(dest)
            downloadTask = DownloadTask.Builder(url, file)
                .setMinIntervalMillisCallbackProcess(20) // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build()
            // The tag travels with the task to taskEnd, which branches on it.
            downloadTask?.tag = tag
            downloadTask?.enqueue(downloadListener)
        }
    }

    override fun onLoadMore(refreshlayout: RefreshLayout) {
        page++
        loadList()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_expression_list
    }

    override fun isImmersionEnabled(): Boolean {
        return false
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getSubtitle(): String? {
        return null
    }

    override fun onFragmentVisible() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViews()
    }

    /**
     * Runs once from initView and needs the view to exist, since every lookup uses requireView; it
     * ends by requesting page 1.
     */
    private fun setupViews() {
        categoryName = arguments?.getString("categoryName")
        mUMShareAPI = UMShareAPI.get(_mActivity)
        val refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.setEnableOverScrollBounce(false)
        refreshLayout.setEnableOverScrollDrag(false)
        refreshLayout.setOnRefreshListener(this)
        refreshLayout.setOnLoadMoreListener(this)
        refreshLayout.setHeaderHeight(90f)
        refreshLayout.setEnableAutoLoadMore(true)
        refreshLayout.setEnableLoadMore(true)
        adapter = DiyListAdapter(categoryName, ArrayList())
        requireView().findViewById<RecyclerView>(R.id.rv_expression).layoutManager =
            GridLayoutManager(_mActivity, 3)
        // The four dp spacings are converted to pixels; the trailing 3 matches the grid's column
        // count.
        requireView().findViewById<RecyclerView>(R.id.rv_expression).addItemDecoration(
            GirdItemDecoration(
                ScreenUtils.dp2px(18f),
                ScreenUtils.dp2px(12f),
                ScreenUtils.dp2px(13f),
                ScreenUtils.dp2px(18f),
                3
            )
        )
        adapter?.bindToRecyclerView(requireView().findViewById(R.id.rv_expression))
        adapter?.onItemClickListener = this
        loadList()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Bounds are checked against the adapter's data only; templateItems is expected to have
        // the same size because onResult fills both together. An empty templateItems also aborts
        // the click.
        if (adapter == null || adapter.data.isNullOrEmpty() || templateItems.isNullOrEmpty() || position < 0 || position >= adapter.data.size) {
            return
        }
        // The popup gets the whole templateItems list and the tapped position; each callback
        // receives the item chosen in the popup, while position stays the tapped one.
        PopupManager.getInstance()
            .showDiyPreview(
                _mActivity,
                requireView().findViewById(R.id.refresh_layout),
                this.templateItems,
                position,
                object : DiyPreviewCallback {
                    override fun onExport(item: DiyTemplateItem?) {
                        if (!item?.coverUrl.isNullOrEmpty()) {
                            val url: String = item?.coverUrl!!
                            // The text after the last '/' becomes the file name: a cover at
                            // a/b/abc.gif is saved as abc.gif in FileUtils.getDownloadDir(). With
                            // no '/', lastIndexOf gives -1 and the whole url is used.
                            val dir: String = url.substring(
                                url.lastIndexOf('/') + 1
                            )
                            val dest: String = FileUtils.getDownloadDir() + File.separator + dir
                            // Tag 2000 makes taskEnd show the export-success toast after the file
                            // is saved.
                            startDownload(url, dest, 2000)
                            SensorsEventReporter.reportTemplateAction(
                                getStringById(R.string.sensor_title_category),
                                "导出作品",
                                ""
                            )
                        }
                    }

                    override fun onShareWechat(item: DiyTemplateItem?) {
                        if (!item?.coverUrl.isNullOrEmpty()) {
                            val url: String = item?.coverUrl!!
                            val dir: String = url.substring(
                                url.lastIndexOf('/') + 1
                            )
                            val dest: String = FileUtils.getDownloadDir() + File.separator + dir
                            // Same naming as onExport; tag 2001 makes taskEnd pass the saved file
                            // to shareEmojiToWeixin. The report is sent when the download starts,
                            // not when it ends.
                            startDownload(url, dest, 2001)
                            SensorsEventReporter.reportTemplateShare(
                                getStringById(R.string.sensor_title_category),
                                "微信好友",
                                "",
                                item.id,
                                5,
                                item.name,
                                categoryName,
                                3
                            )
                        }
                    }

                    override fun onShareQq(item: DiyTemplateItem?) {
                        if (!item?.coverUrl.isNullOrEmpty()) {
                            val url: String = item?.coverUrl!!
                            val dir: String = url.substring(
                                url.lastIndexOf('/') + 1
                            )
                            val dest: String = FileUtils.getDownloadDir() + File.separator + dir
                            // Tag 2005 makes taskEnd share the saved file to QQ.
                            startDownload(url, dest, 2005)
                            SensorsEventReporter.reportTemplateShare(
                                getStringById(R.string.sensor_title_category),
                                "QQ",
                                "",
                                item.id,
                                5,
                                item.name,
                                categoryName,
                                3
                            )
                        }
                    }

                    // Opens EmojiEditActivity without downloading anything; if item is null, the
                    // id and name extras are null.
                    override fun onMake(item: DiyTemplateItem?) {
                        val intent = Intent(_mActivity, EmojiEditActivity::class.java)
                        // 跳转到表情包页面
                        intent.putExtra("videoId", item?.id)
                        intent.putExtra("videoName", item?.name)
                        intent.putExtra("templateType", 4)
                        intent.putExtra("templateSource", 15)
                        intent.putExtra("categoryName", categoryName)
                        // Stored 1-based, so a tap on the first cell (position 0) passes 1. It is
                        // read back from the intent below, so the report gets the same number.
                        intent.putExtra("templateIndex", position + 1)
                        openIntent(intent)
                        //埋点
                        val templateIndex =
                            intent.getIntExtra("templateIndex", 0)
                        SensorsEventReporter.reportTemplateMake(
                            "开始制作",
                            item?.id,
                            5,
                            item?.name,
                            1,
                            categoryName,
                            templateIndex,
                            15,
                            false
                        )
                    }
                })
        // Runs after the popup is shown and reports the tapped row only when it is a VideoItem;
        // this position is 0-based, unlike templateIndex in onMake.
        val itemData: Any? = adapter.data[position]
        if (itemData is VideoItem) {
            val name = itemData.name
            val templateLockType: Int = itemData.templateLockType
            SensorsEventReporter.reportTemplateSelect(
                itemData.id,
                name,
                categoryName,
                5,
                position,
                templateLockType,
                15
            )
        }
    }

    /**
     * 通知系统扫描媒体文件
     * @param path 资源路径
     */
    private fun scanMediaFile(path: String) {
        val uri: Uri = Uri.parse("file://$path")
        val scanFileIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanFileIntent.data = uri
        _mActivity.sendBroadcast(scanFileIntent)
    }

    private fun loadList() {
        // The presenter is created lazily and attached on first use, so it is bound to this
        // fragment before any result reaches onResult or showTitle.
        if (!diyPresenter.isViewAttached()) {
            diyPresenter.attachView(this)
        }
        // A missing "classifyId" key gives "", while missing arguments give null; either value is
        // sent unchanged.
        val id = arguments?.getString("classifyId", "")
        diyPresenter.loadDiyList(DiyListRequest(page, pageSize, id))
    }

    override fun onDestroy() {
        super.onDestroy()
        downloadTask?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Both values are stored under the keys that setupViews and loadList read back.
         */
        fun newInstance(classifyId: String, categoryName: String): ExpressionListFragment {
            val args = Bundle()
            args.putString("classifyId", classifyId)
            args.putString("categoryName", categoryName)
            val fragment = ExpressionListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
