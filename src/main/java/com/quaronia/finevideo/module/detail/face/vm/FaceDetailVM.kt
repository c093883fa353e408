/*
 * Keeps the state of one face swap template detail page and talks to the server and the local face
 * database for it. loadDetail has to succeed first, because the play auth request, the collect
 * toggle, the make count report and the making info all return early while videoDetail is null.
 * The parsed templateInfoList chooses between single-face and two-face mode. That mode in turn
 * decides whether readiness is judged by localFace or by both previewPaths. Unlock and
 * back-retention checks combine the detail's lock type, VIP state, free uses and the flags the
 * page sets.
 */
package com.quaronia.finevideo.module.detail.face.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quaronia.business.bean.FuseFaceTemplateInfoItem
import com.quaronia.finevideo.common.db.NiceDatabase
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AddPreviewNumRequest
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.AdFocusedUserManager
import unnamed.ApiConfig
import unnamed.HttpCallback
import unnamed.LocalFace
import unnamed.SensorsTracker
import unnamed.VipManager

/**
 * 换脸模板详情页：模板详情、播放凭证、收藏、本地人脸列表、双人脸素材与解锁状态
 */
class FaceDetailVM : ViewModel() {

    private var detailId: String? = null
    private var selectedTemplateId: String? = null
    private var videoDetail: VideoDetailResponse? = null
    /**
     * Faces found in the template; two or more put the page in two-face mode.
     */
    private var templateInfoList: List<FuseFaceTemplateInfoItem> = emptyList()

    private val videoDetailLiveData = MutableLiveData<VideoDetailResponse?>()
    private val playAuthLiveData = MutableLiveData<PlayResponse>()
    private val collectLiveData = MutableLiveData<Boolean>()
    private val localFacesLiveData = MediatorLiveData<List<LocalFace>>()
    private val fuseModeLiveData = MutableLiveData<Boolean>()
    private val coverUrlsLiveData = MutableLiveData<List<String?>>()
    private val showAdLiveData = MutableLiveData<Boolean>()

    private var collected = false
    private var localFace: LocalFace? = null
    /**
     * The two chosen face paths in two-face mode, first and second.
     */
    private var previewPaths: Pair<String?, String?> = null to null
    /**
     * Width and height passed into FaceMakingInfo.
     */
    private var canvasSize: Pair<Int, Int> = 0 to 0

    /** 页面可见（onResume 到 onPause 之间） */
    private var tipsEnabled = false
    private var makeClicked = false
    /**
     * Set the first time the retention popup is shown, so it appears at most once per view model.
     */
    private var remainShown = false

    /** 已通过解锁页/广告解锁，进入制作后清除；制作未完成返回时保留 */
    private var unlocked = false

    fun setDetailId(id: String?) {
        detailId = id
    }

    fun getDetailId(): String? = detailId

    fun setSelectedTemplateId(id: String?) {
        selectedTemplateId = id
    }

    fun getSelectedTemplateId(): String? = selectedTemplateId

    fun getVideoDetail(): VideoDetailResponse? = videoDetail

    fun getVideoDetailLiveData(): LiveData<VideoDetailResponse?> = videoDetailLiveData

    fun getPlayAuthLiveData(): LiveData<PlayResponse> = playAuthLiveData

    fun getCollectLiveData(): LiveData<Boolean> = collectLiveData

    fun getLocalFacesLiveData(): LiveData<List<LocalFace>> = localFacesLiveData

    fun getFuseModeLiveData(): LiveData<Boolean> = fuseModeLiveData

    fun getCoverUrlsLiveData(): LiveData<List<String?>> = coverUrlsLiveData

    fun getShowAdLiveData(): LiveData<Boolean> = showAdLiveData

    /**
     * 加载模板详情；双人脸模板切换为双人脸布局
     */
    fun loadDetail() {
        val id = detailId
        // Nothing is requested until setDetailId has supplied a non-empty id.
        if (id.isNullOrEmpty()) return
        RetrofitHelper.postObject(
            ApiConfig.videoDetailPath,
            VideoDetailRequest(id, 1),
            object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(data: HttpResult<VideoDetailResponse>) {
                    val detail = data.data
                    // Values are set with postValue, which works from any thread.
                    videoDetail = detail
                    collected = detail.isCollect
                    // extraJsonUrl is parsed directly as JSON text; any failure leaves an empty
                    // list, which means single-face mode.
                    templateInfoList = parseTemplateInfoList(detail.extraJsonUrl)
                    videoDetailLiveData.postValue(detail)
                    // Only two-face templates post fuse mode, with the same cover used twice;
                    // single-face templates post nothing to those streams.
                    if (isMultiTemplate()) {
                        fuseModeLiveData.postValue(true)
                        coverUrlsLiveData.postValue(listOf(detail.coverUrl, detail.coverUrl))
                    }
                }
            },
            onError = { it.printStackTrace() }
        )
    }

    private fun parseTemplateInfoList(json: String?): List<FuseFaceTemplateInfoItem> {
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            // Gson can return null, which is turned into an empty list just like a parse error.
            Gson().fromJson(json, object : TypeToken<List<FuseFaceTemplateInfoItem>>() {}.type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /**
     * 请求视频模板的播放凭证
     */
    fun init() {
        // Needs a loaded detail with both a video id and a template id.
        val detail = videoDetail ?: return
        val videoId = detail.videoId
        if (videoId.isNullOrEmpty() || detail.id.isEmpty()) return
        RetrofitHelper.postObject(
            ApiConfig.playAuthPath,
            PlayRequest(videoId, detail.id, 1),
            object : HttpCallback<HttpResult<PlayResponse>>() {
                override fun onSuccess(data: HttpResult<PlayResponse>) {
                    // A reply without play auth is dropped.
                    if (!data.data.playAuth.isNullOrEmpty()) {
                        playAuthLiveData.postValue(data.data)
                    }
                }
            }
        )
    }

    /**
     * Returns the page-visible flag set through setTipsEnabled.
     */
    fun isAutoPlayEnabled(): Boolean = tipsEnabled

    fun isCollected(): Boolean = collected

    fun updateCollectStatus() {
        val id = videoDetail?.id ?: return
        RetrofitHelper.postObject(
            ApiConfig.collectTogglePath,
            CollectRequest(id, if (collected) 1 else 0),
            object : HttpCallback<HttpResult<*>>() {
                override fun onSuccess(data: HttpResult<*>) {
                    // The local flag flips only after success. The LiveData always carries true as
                    // a change signal, and readers take the actual state from isCollected.
                    collected = !collected
                    collectLiveData.postValue(true)
                }
            },
            onError = { it.printStackTrace() }
        )
    }

    /** 点击制作次数上报 */
    fun addClickMakeNum() {
        val id = videoDetail?.id ?: return
        // Posts without a callback, so a failure goes unnoticed.
        RetrofitHelper.postJson(ApiConfig.addClickMakeNumPath, AddPreviewNumRequest(id))
    }

    /** 埋点：当前素材的事件 */
    fun showLoading(event: String) {
        // Tracks only when SensorsTracker has current track info.
        SensorsTracker.currentTrackInfo?.let { SensorsTracker.trackMaterialStatus(event, it) }
    }

    /* ===== 本地人脸 ===== */

    fun loadLocalFaceList() {
        val source = NiceDatabase.getInstance().dao().getRecentFaces()
        // Removing the source before adding it again keeps a repeated call from adding the same
        // source with a second observer, which MediatorLiveData rejects.
        localFacesLiveData.removeSource(source)
        localFacesLiveData.addSource(source) { localFacesLiveData.value = it }
    }

    fun deleteLocalFace(face: LocalFace) {
        NiceDatabase.getInstance().dao().delete(face)
    }

    fun setLocalFace(face: LocalFace?) {
        localFace = face
    }

    fun setPreviewPaths(paths: Pair<String?, String?>) {
        previewPaths = paths
    }

    fun getPreviewPaths(): Pair<String?, String?> = previewPaths

    fun setCanvasSize(size: Pair<Int, Int>) {
        canvasSize = size
    }

    /** 双人脸模板：模板中有两张及以上的人脸 */
    fun isMultiTemplate(): Boolean = templateInfoList.size >= 2

    fun isVideoTemplate(): Boolean = videoDetail?.templateType == 1

    /** 制作所需的人脸已备好：双人脸模板需两张都已选择 */
    fun hasLocalFace(): Boolean = if (isMultiTemplate()) {
        !previewPaths.first.isNullOrEmpty() && !previewPaths.second.isNullOrEmpty()
    } else {
        localFace != null
    }

    /** 双人脸模板未选齐素材时不能制作 */
    fun isMakeBlocked(): Boolean = isMultiTemplate() && !hasLocalFace()

    private fun makingFaces(): List<LocalFace> = if (isMultiTemplate()) {
        // Relies on both paths being non-null, which getTemplateId checks through hasLocalFace
        // first; both faces get the current time.
        listOf(previewPaths.first, previewPaths.second).map { LocalFace(filePath = it!!, createTime = System.currentTimeMillis()) }
    } else {
        listOfNotNull(localFace)
    }

    /**
     * 制作页所需的 FaceMakingInfo（json）；详情或人脸未备好时为空串
     */
    fun getTemplateId(): String {
        val detail = videoDetail ?: return ""
        if (!hasLocalFace()) return ""
        // The template id is passed twice, and the face list comes from makingFaces, so two-face
        // mode sends both preview paths.
        val info = FaceMakingInfo(
            detail.name ?: "",
            detail.id,
            detail.templateType,
            detail.lockType,
            detail.videoType,
            detail.uiJsonUrl ?: "",
            detail.configJsonUrl ?: "",
            detail.coverUrl ?: "",
            detail.coverGifUrl ?: "",
            detail.videoId ?: "",
            detail.id,
            detail.extraJsonUrl ?: "",
            templateInfoList,
            canvasSize,
            makingFaces(),
            isVideoTemplate()
        )
        return Gson().toJson(info)
    }

    /* ===== 解锁 ===== */

    /** 锁类型需要预加载激励视频 */
    fun matchesTemplateType(lockType: Int): Boolean = lockType == 2 || (lockType == 4 && isAdWatched())

    /** 还有免费制作次数 */
    fun hasFreeMaterialUse(): Boolean = (AdFocusedUserManager.getCachedWheelConfig()?.freeUseMaterial ?: 0) > 0

    /** 会员模板仍有看视频试用次数 */
    fun isAdWatched(): Boolean = (videoDetail?.vipTryTimes ?: 0) > 0

    /** 选人脸前先进入 VIP/看视频解锁页 */
    fun shouldShowAdUnlock(): Boolean =
        videoDetail?.lockType == 2 && !VipManager.isVipNow() && !hasFreeMaterialUse() && !unlocked

    fun isAdUnlocked(): Boolean = unlocked

    /**
     * Stores the unlocked flag read by shouldShowAdUnlock and isAdUnlocked.
     */
    fun setLoading(unlocked: Boolean) {
        this.unlocked = unlocked
    }

    fun setMakeClicked(clicked: Boolean) {
        makeClicked = clicked
    }

    fun setTipsEnabled(enabled: Boolean) {
        tipsEnabled = enabled
    }

    /**
     * 返回时是否挽留：页面可见、未点过制作且本页未挽留过时弹出挽留弹窗并拦截返回
     */
    fun isTipsEnabled(): Boolean {
        // Returns false while the page is hidden, after make was clicked, after the popup has been
        // shown once, or before the detail loads.
        if (!tipsEnabled || makeClicked || remainShown || videoDetail == null) return false
        // Marked before returning true, so the next back press passes through.
        remainShown = true
        // Sets true for any lock type other than 0 for the page to use with the popup; setValue
        // means this must run on the main thread.
        showAdLiveData.value = videoDetail?.lockType != 0
        return true
    }
}
