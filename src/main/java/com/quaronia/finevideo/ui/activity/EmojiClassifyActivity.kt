package com.quaronia.finevideo.ui.activity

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
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.mvp.presenter.DiyPresenter
import com.quaronia.finevideo.ui.adapter.DiyListAdapter
import com.quaronia.finevideo.ui.widget.GirdItemDecoration
import com.quaronia.finevideo.utils.FileUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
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
import unnamed.StringCipher

class EmojiClassifyActivity : BaseActivity(), DiyContract.View, OnRefreshListener, OnLoadMoreListener,
    BaseQuickAdapter.OnItemClickListener {
    // 当前页数
    var page = 1

    val PAGE_SIZE: Int = 30
    private val videoItems: ArrayList<VideoItem> = ArrayList()
    private val templateItems: ArrayList<DiyTemplateItem> = ArrayList()
    private val emojiPresenter: DiyPresenter by lazy {
        DiyPresenter()
    }

    var categoryId: String? = null
    var categoryName: String? = null
    var adapter: DiyListAdapter? = null
    lateinit var shareApi: UMShareAPI

    override fun onResult(code: Int, t: IHttpResult<*>) {
        when (code) {
            1006 -> {
                val response = t.data as VideoListResponse
                if (page == 1) {
                    videoItems.clear()
                    templateItems.clear()
                }
                if (isListNotEmpty(response.videos)) {
                    if (isValidText(response.videos!![0].classifyName)) {
                        setToolbarTitle(response.videos!![0].classifyName)
                    }
                    response.videos!!.forEach {
                        if (isListNotEmpty(it.videoTemplates)) {
                            it.videoTemplates.forEach { item ->
                                videoItems.add(item)
                                // 列表点击预览需要用模板
                                templateItems.add(
                                    DiyTemplateItem(
                                        item.id,
                                        item.name,
                                        item.coverUrl,
                                        item.templateType,
                                        item.templateLockType,
                                        "",
                                        item.itemType
                                    )
                                )
                            }
                        }
                    }
                }
                adapter?.setNewData(videoItems)
                findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.run {
                    finishRefresh()
                    finishLoadMore()
                    setNoMoreData(!response.isHasNext)
                    when {
                        !response.isHasNext -> {
                            finishLoadMoreWithNoMoreData()
                            finishLoadMore(true)
                        }
                        else -> {}
                    }
                }
            }
            else -> {}
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadVideoList()
    }

    override fun showTitle(it: String) {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.run {
            finishRefresh()
            finishLoadMore()
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        ++page
        loadVideoList()
    }

    override fun getScreenName(): String? {
        return getString(R.string.sensor_event_id_category)
    }

    override fun getPageTitle(): String? {
        return getString(R.string.sensor_title_category)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_emoji_classify
    }

    override fun initData(savedInstanceState: Bundle?) {
        shareApi = UMShareAPI.get(this)
        categoryId = intent.getStringExtra(StringCipher.decrypt("", ""))
        categoryName = intent.getStringExtra(StringCipher.decrypt("", "")) ?: ""
        setToolbarTitleWithDefault(categoryName!!, getString(R.string.title_expression_collection))
        adapter = DiyListAdapter(categoryName, ArrayList())
        findViewById<RecyclerView>(R.id.rv_emoji).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rv_emoji).addItemDecoration(
            GirdItemDecoration(
                ScreenUtils.dp(18f),
                ScreenUtils.dp(12f),
                ScreenUtils.dp(13f),
                ScreenUtils.dp(18f),
                3
            )
        )
        adapter?.bindToRecyclerView(findViewById<RecyclerView>(R.id.rv_emoji))
        adapter?.onItemClickListener = this
        findViewById<SmartRefreshLayout>(R.id.refresh_layout)?.run {
            setEnableOverScrollBounce(false)
            setEnableOverScrollDrag(false)
            setOnRefreshListener(this@EmojiClassifyActivity)
            setOnLoadMoreListener(this@EmojiClassifyActivity)
            setHeaderHeight(90f)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        loadVideoList()
    }

    private var downloadTask: DownloadTask? = null
    private val downloadListener = object : DownloadListener4WithSpeed() {
        override fun connectStart(task: DownloadTask, blockIndex: Int, requestHeaderFields: MutableMap<String, MutableList<String>>) = Unit

        override fun taskStart(task: DownloadTask) = Unit
        override fun connectEnd(
            task: DownloadTask,
            blockIndex: Int,
            responseCode: Int,
            responseHeaderFields: MutableMap<String, MutableList<String>>
        ) = Unit

        override fun infoReady(
            task: DownloadTask,
            info: BreakpointInfo,
            fromBreakpoint: Boolean,
            model: Listener4SpeedAssistExtend.Listener4SpeedModel
        ) = Unit

        override fun progressBlock(task: DownloadTask, blockIndex: Int, currentBlockOffset: Long, blockSpeed: SpeedCalculator) = Unit

        override fun progress(task: DownloadTask, currentOffset: Long, taskSpeed: SpeedCalculator) = Unit
        override fun blockEnd(task: DownloadTask, blockIndex: Int, info: BlockInfo?, blockSpeed: SpeedCalculator) = Unit


        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, taskSpeed: SpeedCalculator) {
            if (cause != EndCause.COMPLETED || task.file == null || !task.file!!.exists()) {
                showToastRes(R.string.toast_expression_download_fail)
                return
            }
            val path = task.file!!.absolutePath
            if (isEmptyOrNull(path)) {
                showToastRes(R.string.toast_expression_download_fail)
                return
            }
            // 通知系统相册刷新 ， 让保存视频在系统相册里面能找到，否则刷新系统媒体库前只能在设备文件浏览器里面看到
            sendMediaScanBroadcast(path)
            when (task.tag) {
                2000 -> {
                    showToastRes(R.string.toast_export_video_success)
                }
                2001 -> {
                    val appName = getString(R.string.app_name)
                    ShareUtils.shareEmojiToWeixin(
                        this@EmojiClassifyActivity,
                        path,
                        appName,
                        appName
                    )
                }
                2005 -> {
                    ShareUtils.shareImage(
                        this@EmojiClassifyActivity, shareApi, SHARE_MEDIA.QQ, path
                    )
                }
                else -> {}
            }
        }
    }

    fun downloadFile(downloadUrl: String, landExportPath: String, tag: Int) {
        if (isEmptyOrNull(downloadUrl) || isEmptyOrNull(landExportPath)) {
            return
        }
        val file = File(landExportPath)
        downloadTask = DownloadTask.Builder(
            downloadUrl,
            file
            // the minimal interval millisecond for callback progress
        ).setMinIntervalMillisCallbackProcess(20)
            // do re-download even if the task has already been completed in the past.
            .setPassIfAlreadyCompleted(false)
            .build()
            .apply {
                setTag(tag)
            }
        downloadTask?.enqueue(downloadListener)
    }

    fun sendMediaScanBroadcast(filePath: String) {
        val localUri = Uri.parse(StringCipher.decrypt("", "") + filePath)
        val localIntent = Intent(
            StringCipher.decrypt(
                "",
                ""
            )
        )
        localIntent.data = localUri
        sendBroadcast(localIntent)
    }


    /**
     * 加载视频列表
     */
    fun loadVideoList() {
        if (!emojiPresenter.isViewAttached()) {
            emojiPresenter.attachView(this)
        }
        emojiPresenter.loadVideoList(VideoListRequest(page, PAGE_SIZE, categoryId, false))

    }

    override fun getToolbarTitle(): String? {
        return getString(R.string.title_video_collection)
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (adapter == null || position < 0 || position >= adapter.itemCount) {
            return
        }
        val videoItem: VideoItem = adapter.data[position] as VideoItem
        PopupManager.getInstance().showDiyPreview(this, findViewById<SmartRefreshLayout>(R.id.refresh_layout), templateItems, position,
            object : DiyPreviewCallback {

                override fun onShareQq(item: DiyTemplateItem?) {
                    if (isValidText(item?.coverUrl)) {
                        val videoUrl = item!!.coverUrl
                        val name = videoUrl!!.substring(videoUrl.lastIndexOf('/') + 1)
                        var localExportPath = FileUtils.getExportDir() + File.separator + name
                        downloadFile(videoUrl, localExportPath, 2005)
                        SensorsEventReporter.reportTemplateShare(
                            getPageTitle()!!,
                            StringCipher.decrypt("", ""),
                            "",
                            item.id,
                            5,
                            item.name,
                            categoryName,
                            3
                        )
                    }
                }

                override fun onShareWechat(item: DiyTemplateItem?) {
                    if (isValidText(item?.coverUrl)) {
                        val videoUrl = item!!.coverUrl
                        val name = videoUrl!!.substring(videoUrl.lastIndexOf('/') + 1)
                        var localExportPath = FileUtils.getExportDir() + File.separator + name
                        downloadFile(videoUrl, localExportPath, 2001)
                        SensorsEventReporter.reportTemplateShare(
                            getPageTitle()!!,
                            StringCipher.decrypt("", ""),
                            "",
                            item.id,
                            5,
                            item.name,
                            categoryName,
                            3
                        )
                    }
                }

                override fun onExport(item: DiyTemplateItem?) {
                    if (isValidText(item?.coverUrl)) {
                        val videoUrl = item!!.coverUrl
                        val name = videoUrl!!.substring(videoUrl.lastIndexOf('/') + 1)
                        var localExportPath = FileUtils.getExportDir() + File.separator + name
                        downloadFile(videoUrl, localExportPath, 2000)
                        SensorsEventReporter.reportTemplateAction(
                            getPageTitle()!!,
                            StringCipher.decrypt("", ""),
                            ""
                        )
                    }
                }

                override fun onMake(item: DiyTemplateItem?) {
                    val activity = this@EmojiClassifyActivity
                    val intent = Intent(
                        activity,
                        EmojiEditActivity::class.java,
                    ).putExtra(StringCipher.decrypt("", ""), item?.id)
                        .putExtra(StringCipher.decrypt("", ""), item?.name)
                        .putExtra(
                            StringCipher.decrypt("", ""),
                            4
                        ).putExtra(
                            StringCipher.decrypt("", ""), 15
                        ).putExtra(StringCipher.decrypt("", ""), categoryName)
                        .putExtra(StringCipher.decrypt("", ""), position + 1)
                    activity.startIntent(intent)
                    val positionStep = intent.getIntExtra(StringCipher.decrypt("", ""), 0)
                    SensorsEventReporter.reportTemplateEdit(
                        StringCipher.decrypt("", ""),
                        videoItem.id,
                        5,
                        videoItem.name,
                        1,
                        categoryName,
                        positionStep, 15, false
                    )
                }
            })
    }


}
