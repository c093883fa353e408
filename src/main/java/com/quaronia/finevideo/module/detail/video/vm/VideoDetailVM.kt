/*
 * Holds the data of one template detail page. The detail and collect requests post their results
 * to LiveData. downloadMaterial fetches the material package from materialUrl into materialTag,
 * posts progress 0 and then 100, and reports success or failure. The page also keeps its own flags
 * here (cover shown, pending make, foreground, downloading, refresh, enabled) through plain
 * getters and setters, so they last as long as the view model. materialUrl and materialTag must be
 * set before downloadMaterial is called.
 */
package com.quaronia.finevideo.module.detail.video.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import java.io.File
import unnamed.HttpCallback

/**
 * 模板素材详情页（VideoDetailFragment）的数据：模板详情、收藏、素材包下载，以及页面的播放/下载状态
 */
class VideoDetailVM : ViewModel() {

    /**
     * Carries the fetched detail, or null when the request failed.
     */
    private val _detailData = MutableLiveData<VideoDetailResponse?>()
    val detailData: LiveData<VideoDetailResponse?> get() = _detailData

    /**
     * Posted true only on success; a failed collect request posts nothing.
     */
    private val _collectResultData = MutableLiveData<Boolean>()
    val collectResultData: LiveData<Boolean> get() = _collectResultData

    private val _downloadProgressData = MutableLiveData<Int>()
    val downloadProgressData: LiveData<Int> get() = _downloadProgressData

    /** 素材包下载结束：true 成功，false 失败 */
    private val _downloadStateData = MutableLiveData<Boolean>()
    val downloadStateData: LiveData<Boolean> get() = _downloadStateData

    /**
     * Written through setCurrentDetail and read by getPlayerType.
     */
    private var currentDetail: VideoDetailResponse? = null

    var templateId: String? = null
    var selectCategoryType: String = ""
    var retryCount = 0

    /** 解密后的素材包地址 */
    var materialUrl: String? = null

    /** 素材包在本地的路径 */
    var materialTag: String? = null

    /** 本地素材包已就绪（校验通过） */
    var isAutoPlay = false
    val isPlaying: Boolean get() = isAutoPlay

    private var selectedIndex = -1
    private var savedTemplateId: String? = null
    private var showCover = true
    private var pendingMake = false
    private var resumed = false
    private var downloading = false
    private var needRefresh = false
    private var hasMaterialUrl = false
    private var enabled = false
    private var netScope: AndroidScope? = null

    fun getCurrentDetail(): VideoDetailResponse? = currentDetail

    fun setCurrentDetail(detail: VideoDetailResponse?) {
        currentDetail = detail
    }

    /** AI 特效类模板（videoType 2、3） */
    fun isSpecialType(detail: VideoDetailResponse?): Boolean {
        // The comparisons use a nullable receiver, so a null detail gives false.
        return detail?.videoType == 2 || detail?.videoType == 3
    }

    fun isDetailComplete(detail: VideoDetailResponse?): Boolean {
        // A detail with an empty id counts as not loaded.
        return detail != null && detail.id.isNotEmpty()
    }

    fun getVideoDetail(id: String) {
        RetrofitHelper.postObject(
            "nice-finevideo-service/api/video/app/detail",
            VideoDetailRequest(id, 1),
            object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(data: HttpResult<VideoDetailResponse>) {
                    // postValue lets the callback run on any thread; observers see the last value
                    // posted.
                    _detailData.postValue(data.data)
                }
            }
        ) { e ->
            e.printStackTrace()
            // A failure posts null so observers can tell that the request has ended.
            _detailData.postValue(null)
        }
    }

    fun collectTemplate(templateId: String?, isCollect: Int) {
        // With a null or empty id nothing is sent and collectResultData stays unchanged.
        if (templateId.isNullOrEmpty()) return
        RetrofitHelper.postObject(
            "nice-finevideo-service/api/app/collect/add_or_cancel",
            CollectRequest(templateId, isCollect),
            object : HttpCallback<HttpResult<*>>() {
                override fun onSuccess(data: HttpResult<*>) {
                    _collectResultData.postValue(true)
                }
            }
        ) { e -> e.printStackTrace() }
    }

    /** 下载素材包到 materialTag，结束时经 downloadStateData 通知 */
    fun downloadMaterial(): AndroidScope {
        // Both values are copied before the coroutine starts, so later changes to materialUrl or
        // materialTag do not affect a download already running.
        val url = materialUrl
        val target = materialTag
        // The scope is returned so the caller can keep it (see setNetScope) and cancel it.
        return scopeNetLife {
            _downloadProgressData.value = 0
            // If either value is null, the !! throws inside the scope and ends in the catch block,
            // just as a failed request does.
            Get<File>(url!!) {
                setDownloadFileName(target!!)
            }.await()
            // Progress jumps from 0 to 100 with no values in between.
            _downloadProgressData.value = 100
            _downloadStateData.value = true
        }.catch {
            it.printStackTrace()
            // The file at materialTag is deleted on failure so that no partial package stays
            // there.
            target?.let { path -> File(path).delete() }
            _downloadStateData.value = false
        }
    }

    fun getVideoTemplateId(): String? = savedTemplateId

    fun setSavedTemplateId(templateId: String?) {
        savedTemplateId = templateId
    }

    /** 编辑页的模板类型 */
    fun getPlayerType(): Int = currentDetail?.templateType ?: 1

    /**
     * The source id is the selected category type.
     */
    fun getSourceId(): String = selectCategoryType

    fun getSelectedIndex(): Int = selectedIndex

    fun setSelectedIndex(index: Int) {
        selectedIndex = index
    }

    fun getShowCover(): Boolean = showCover

    fun setShowCover(show: Boolean) {
        showCover = show
    }

    fun isPendingMake(): Boolean = pendingMake

    fun setPendingMake(pending: Boolean) {
        pendingMake = pending
    }

    /** 页面处于前台（onResume 置 true，onPause 置 false） */
    fun isPaused(): Boolean = resumed

    fun setPaused(resumed: Boolean) {
        this.resumed = resumed
    }

    fun isLoading(): Boolean = downloading

    fun setDownloadState(downloading: Boolean) {
        this.downloading = downloading
    }

    fun getNeedRefresh(): Boolean = needRefresh

    fun setNeedRefresh(needRefresh: Boolean) {
        this.needRefresh = needRefresh
    }

    fun setHasMaterialUrl(has: Boolean) {
        hasMaterialUrl = has
    }

    fun isEnabled(): Boolean = enabled

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    fun getNetScope(): AndroidScope? = netScope

    fun setNetScope(scope: AndroidScope?) {
        netScope = scope
    }
}
