package com.quaronia.finevideo.ui.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseMvpActivity
import com.quaronia.finevideo.http.bean.LikeInfoResponse
import com.quaronia.finevideo.http.bean.UserVideoRequest
import com.quaronia.finevideo.http.bean.VideoDownLoadRequest
import com.quaronia.finevideo.http.bean.VideoDownResponse
import com.quaronia.finevideo.http.bean.VideosByDataResponse
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.mvp.presenter.MiVideoPresenter
import com.quaronia.finevideo.ui.adapter.HistoryVideoAdapter
import com.quaronia.finevideo.utils.FileUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.disposables.CompositeDisposable
import java.io.File
import java.util.Date
import kotlinx.android.synthetic.main.activity_history_creation.*
import unnamed.ClickThrottle
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.VideosContract
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import unnamed.Logger
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import unnamed.SensorsEventReporter
import unnamed.StringCipher
import unnamed.VipManager

class HistoryCreationActivity : BaseMvpActivity(), VideosContract.HttpResultListener,
    BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, OnRefreshListener, OnLoadMoreListener {

    override fun getToolbarTitle(): String? = null

    override fun getScreenName(): String? =
        getString(R.string.sensor_event_id_history_creation)

    override fun getPageTitle(): String? =
        getString(R.string.sensor_title_history_creation)

    lateinit var videoPresenter: MiVideoPresenter

    override fun getContentLayoutId(): Int = R.layout.activity_history_creation

    override fun initData(savedInstanceState: Bundle?) {
        videoPresenter = MiVideoPresenter()
        bindPresenter(this, videoPresenter)
        tv_title.text = getString(R.string.title_my_history)

        val emptyView = View.inflate(this, R.layout.layout_mine_child_common_empty, null)
        refresh_layout.apply {
            setOnRefreshListener(this@HistoryCreationActivity)
            setOnLoadMoreListener(this@HistoryCreationActivity)
            setHeaderHeight(90f)
            setEnableAutoLoadMore(true)
            setEnableLoadMore(true)
        }
        adapter = HistoryVideoAdapter(R.layout.item_my_history, ArrayList())
        rv_my_creation.apply {
            layoutManager =
                GridLayoutManager(this@HistoryCreationActivity, 3)
            itemAnimator = null
        }
        adapter?.setEmptyView(emptyView)
        adapter?.emptyView?.visibility = View.GONE
        rv_my_creation.setHasFixedSize(true)
        adapter?.bindToRecyclerView(rv_my_creation)
        adapter?.onItemChildClickListener = this@HistoryCreationActivity

        loadVideos(page)
        iv_back.setOnClickListener(this)
    }

    fun loadVideos(page: Int) {
        VipManager.getUserId()?.let { userId ->
            videoPresenter.loadUserVideos(UserVideoRequest(page, userId, pageSize))
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadVideos(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadVideos(page + 1)
    }

    override fun showMessage(message: String) {
        refresh_layout.let {
            it.finishRefresh()
            it.finishLoadMore()
            lastResponse?.let { response ->
                it.setNoMoreData(!response.isHasNext)
                if (!response.isHasNext) it.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private var hasDeleted = false
    private var videoCount = 0
    private var visitCount = 0

    companion object {
        @SensorsDataInstrumented
        fun onDeleteConfirmed(activity: HistoryCreationActivity, dialog: DialogInterface, which: Int) {
            val video = activity.selectedVideo!!
            if (!activity.isEmptyOrNull(video.id)) {
                activity.videoPresenter.deleteVideo(activity.selectedVideo!!.id)
                SensorsEventReporter.reportExportStart(
                    activity.selectedVideo?.id,
                    1,
                    activity.selectedVideo?.name,
                    activity.selectedVideo!!.progressState
                )
            }
            SensorsDataAutoTrackHelper.trackDialog(dialog, which)
        }

        private fun onExportFinished(activity: HistoryCreationActivity, success: Boolean) {
            activity.hasExported = true
            activity.showToastRes(R.string.text_export_to_creation)
        }
    }

    private var downloadPath: String? = null
    private var hasExported = false
    private var selectedVideo: VideosByDataResponse.VideoListBean.VideosBean? = null
    private var lastResponse: VideosByDataResponse? = null

    override fun onResult(taskType: String, responseBean: IHttpResult<*>) {
        when (taskType) {
            StringCipher.decrypt("", "") -> processRequestVideos(responseBean)
            StringCipher.decrypt("", "") -> processRequestDownload(responseBean)
            StringCipher.decrypt("", "") -> processDeleteVideo(responseBean)
            StringCipher.decrypt("", "") -> processDownloadSuccess()
            StringCipher.decrypt("", "") -> processRequestLikeInfo(responseBean)
        }
    }

    private fun processRequestVideos(res: IHttpResult<*>) {
        val response = res.data as VideosByDataResponse

        lastResponse = response
        page = response.currPage
        videoCount = response.videoCount
        visitCount = response.visitCount

        if (isListNotEmpty(response.videoList)) {
            val videos = ArrayList<VideosByDataResponse.VideoListBean.VideosBean>()
            response.videoList.forEach {
                if (isListNotEmpty(it.videos)) videos.addAll(it.videos)
            }

            if (response.currPage == 1) {
                // 添加Header提示
                val headerView = LayoutInflater.from(context).inflate(R.layout.layout_my_creation_header, null)
                headerView.findViewById<TextView>(R.id.tv_header).text = context.getString(R.string.text_mini_program_tip)
                adapter?.setHeaderView(headerView)
                adapter?.setNewData(videos)
            } else {
                adapter?.addData(videos)
            }
        } else if (response.currPage == 1) {
            adapter?.setNewData(ArrayList())
            adapter?.emptyView!!.visibility = View.VISIBLE
        }

        refresh_layout.let {
            it.finishRefresh()
            it.finishLoadMore()
            it.setNoMoreData(!response.isHasNext)
            if (!response.isHasNext) {
                it.finishLoadMoreWithNoMoreData()
                it.finishLoadMore(true)
            }
        }
    }

    private fun processRequestDownload(res: IHttpResult<*>) {
        val response = res.data as VideoDownResponse

        if (!TextUtils.isEmpty(response.downloadUrl)) {
            downloadPath = FileUtils.getDownloadDir() + File.separator + selectedVideo?.id + StringCipher.decrypt("", "")
            videoPresenter.downloadVideo(
                response.downloadUrl!!, FileUtils.getDownloadDir(),
                selectedVideo?.id + StringCipher.decrypt("", "")
            )
        } else {
            showToastRes(R.string.toast_video_no_down)
        }
    }

    private fun processDeleteVideo(res: IHttpResult<*>) {
        if (res.code == 0 && selectedPosition != -1) {
            if (adapter?.data!!.size == 0) adapter?.emptyView!!.visibility = View.VISIBLE
            selectedPosition = -1
            page = 1
            loadVideos(page)
            hasDeleted = true
        }
    }

    private fun processDownloadSuccess() {
        if (!File(downloadPath).exists()) return
        val video = selectedVideo ?: return

        Logger.log(StringCipher.decrypt("", "") + downloadPath)

        val uploadVideo = UploadVideo().apply {
            title = video.name
            filePath = downloadPath
            coverUrl = video.coverUrl
            fileName = downloadPath?.substring(downloadPath!!.indexOf(StringCipher.decrypt("", "")) + 1)
            templateId = video.videoTemplateId
            createDate = Date()
            needPonit = true
        }
        uploadVideo.saveAsync()?.listen { success -> onExportFinished(this, success) }
    }

    var page = 1
    var pageSize = 30

    private fun processRequestLikeInfo(res: IHttpResult<*>) {
        val response = res.data as LikeInfoResponse

        selectedVideo?.allLikeUser = response.likeUser
        selectedVideo?.showAllUser = true
        // 更新保存的数据
        adapter ?: return

        adapter?.notifyItemChanged(selectedPosition)
    }

    private var adapter: HistoryVideoAdapter? = null
    private val disposables: CompositeDisposable = CompositeDisposable()
    private var selectedPosition = -1

    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        when (view?.id) {
            com.dalnoto.mpx.R.id.iv_back -> finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    override fun onDestroy() {
        disposables.clear()
        if (hasExported) {
            EventBus.getDefault().post(EventMessage<Any>(10011))
            EventBus.getDefault().post(EventMessage<Any>(10010))
        }
        if (hasDeleted) {
            EventBus.getDefault().post(EventMessage<Any>(10012))
        }
        super.onDestroy()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (ClickThrottle.tryAcquire()) return
        adapter?.apply {
            selectedVideo = getItem(position) as VideosByDataResponse.VideoListBean.VideosBean
            selectedPosition = position
            when (view?.id) {
                R.id.tv_mine_download -> {
                    if (TextUtils.isEmpty(selectedVideo?.videoId)) {
                        showToast(getString(R.string.text_no_file))
                        return
                    }
                    videoPresenter.requestDownload(VideoDownLoadRequest(selectedVideo!!.id, false, false))
                    SensorsEventReporter.reportTemplateAction(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""), "")
                }
                R.id.tv_mine_delete -> {
                    showTwoButtonAlert(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""),
                        { dialog, which -> onDeleteConfirmed(this@HistoryCreationActivity, dialog, which) },
                        StringCipher.decrypt("", ""),
                        null
                    )
                    SensorsEventReporter.reportTemplateAction(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""), "")
                }
                R.id.iv_mine_cover -> {
                    startIntent(Intent(this@HistoryCreationActivity, FullPlayActivity::class.java).apply {
                        putExtra(StringCipher.decrypt("", ""), selectedVideo!!.videoId)
                        putExtra(StringCipher.decrypt("", ""), selectedVideo!!.coverUrl)
                        putExtra(StringCipher.decrypt("", ""), selectedVideo!!.id)
                    })
                    SensorsEventReporter.reportTemplateAction(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", ""), "")
                }
                else -> Unit
            }
        }
    }
}
