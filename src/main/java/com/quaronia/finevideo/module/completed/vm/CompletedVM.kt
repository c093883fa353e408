package com.quaronia.finevideo.module.completed.vm

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AddMakeNumRequest
import com.quaronia.finevideo.http.bean.RecommendVideoResponse
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingExportType
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.functions.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Date
import unnamed.AdFocusedUserManager
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TemplateTypes
import unnamed.VipManager
import unnamed.isNullOrEmpty

/**
 * 作品完成页 ViewModel，集中管理页面逻辑
 */
class CompletedVM : ViewModel() {

    var faceMakingInfo: FaceMakingInfo? = null
    var isFromEdit: Boolean = false
    var isPreview: Boolean = false
    var freeUseLimitReached: Boolean = false
    var canMakeFree: Boolean = false
    var showAd: Boolean = false
    var isLocalPreview: Boolean = false
    var shareTitle: String = StringCipher.decrypt(
        "",
        ""
    )
    var shareDescription: String = ""
    var faceMakingInfoJson: String = ""
        private set

    val recommendVideos = ArrayList<VideoItem>()
    val recommendTemplates = ArrayList<VideoTemplateItem>()
    private val hasRecommendationsLiveData = MutableLiveData<Boolean>()
    val hasRecommendations: LiveData<Boolean>
        get() = hasRecommendationsLiveData

    fun loadFromIntent(intent: Intent) {
    isFromEdit = intent.getBooleanExtra(
        StringCipher.decrypt(
            "",
            ""
        ),
        false
    )
    isLocalPreview = intent.getBooleanExtra(
        StringCipher.decrypt(
            "",
            ""
        ),
        false
    )
    isPreview = intent.getBooleanExtra(
        StringCipher.decrypt(
            "",
            ""
        ),
        false
    )
    canMakeFree = intent.getBooleanExtra(
        StringCipher.decrypt(
            "",
            ""
        ),
        false
    )
    freeUseLimitReached = intent.getBooleanExtra(
        StringCipher.decrypt(
            "",
            ""
        ),
        false
    )
        try {
            faceMakingInfoJson = intent.getStringExtra(
                StringCipher.decrypt(
                    "",
                    ""
                )
            ).orEmpty()
            if (faceMakingInfoJson.isNotEmpty()) {
                faceMakingInfo =
                    Gson().fromJson(faceMakingInfoJson, FaceMakingInfo::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        updateShareInfo()
    }

    fun buildExportJson(): String {
        val info = faceMakingInfo ?: return ""
        val newExportType = if (info.exportType == FaceMakingExportType.SHARE) {
            FaceMakingExportType.SHARE_AFTER_REMOVE_WATERMARK
        } else {
            FaceMakingExportType.REMOVE_WATERMARK
        }
        return try {
            Gson().toJson(
                faceMakingInfo?.clone(
                    newExportType,
                    false
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun updateShareInfo() {
        if (isLocalPreview) {
            shareTitle = StringCipher.decrypt(
                "",
                ""
            )
            shareDescription = StringCipher.decrypt(
                "",
                ""
            )
            return
        }
        val info = faceMakingInfo
        if (info == null) {
            shareTitle = StringCipher.decrypt(
                "",
                ""
            )
            shareDescription = StringCipher.decrypt(
                "",
                ""
            )
            return
        }
        when (info.exportType) {
            FaceMakingExportType.SHARE -> {
                shareTitle = StringCipher.decrypt(
                    "",
                    ""
                )
                shareDescription = StringCipher.decrypt(
                    "",
                    ""
                )
            }

            FaceMakingExportType.SET_WALLPAPER -> {
                shareTitle = StringCipher.decrypt(
                    "",
                    ""
                )
                shareDescription = StringCipher.decrypt(
                    "",
                    ""
                )
            }

            else -> {
                shareTitle = StringCipher.decrypt(
                    "",
                    ""
                )
                shareDescription = StringCipher.decrypt(
                    "",
                    ""
                )
            }
        }
    }

    fun needsWatermarkRemoval(): Boolean {
        val info = faceMakingInfo ?: return false
        if (isNullOrEmpty(info.privateOutputFilePath)) {
            return false
        }
        val templateType = info.templateType
        val videoType = info.videoType
        if (TemplateTypes.isPhotoSingTemplate(templateType, videoType) ||
            TemplateTypes.isPhotoSingVideo(templateType, videoType)
        ) {
            return info.hasWatermark
        }
        return false
    }

    private suspend fun requestAddMakeNum(useFreeUseMaterialTime: Boolean): Boolean {
        return suspendCoroutine { cont ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                AddMakeNumRequest(getTemplateId(), useFreeUseMaterialTime),
                ResumeOnSuccessSubscriber(cont),
                ResumeOnErrorConsumer(cont)
            )
        }
    }

    fun reportEvent(source: String) {
        SensorsTracker.currentTrackInfo?.let { currentTrackInfo ->
            SensorsTracker.trackMaterialShare(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                currentTrackInfo,
                source
            )
        }
    }

    fun getPrivateOutputPath(): String = faceMakingInfo?.privateOutputFilePath.orEmpty()

    fun getPublicOutputPath(): String = faceMakingInfo?.publicOutputFilePath.orEmpty()

    private fun getTemplateId(): String = faceMakingInfo?.templateId.orEmpty()

    fun loadRecommendList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                VideoListRequest(1, 10, getTemplateId()),
                object : HttpCallback<HttpResult<RecommendVideoResponse>>() {
                    override fun onSuccess(result: HttpResult<RecommendVideoResponse>) {
                        val data = result.data
                        if (data.videos.isNotEmpty()) {
                            for (bean in data.videos) {
                                if (!bean.videoTemplates.isNullOrEmpty()) {
                                    recommendVideos.clear()
                                    recommendTemplates.clear()
                                    for (item in bean.videoTemplates) {
                                        recommendVideos.add(item)
                                        if (!item.isAdItemType &&
                                            (item.itemType == 1 ||
                                                item.itemType == 3)
                                        ) {
                                            val recommendTemplate = VideoTemplateItem()
                                            recommendTemplate.exchangeByVideoItem(item)
                                            recommendTemplates.add(recommendTemplate)
                                        }
                                    }
                                }
                            }
                        }
                        hasRecommendationsLiveData.postValue(recommendVideos.isNotEmpty())
                    }
                },
                Consumer {}
            )
        }
    }

    fun shareVideo(shareChannel: String) {
        SensorsTracker.trackPayPopupClick(
            shareTitle,
            shareChannel,
            null,
            shareDescription,
            SensorsTracker.currentTrackInfo
        )
    }

    fun launchAddMakeNum(): Job = viewModelScope.launch(Dispatchers.IO) {
        val useFree = canMakeFree && !freeUseLimitReached && !VipManager.isVipNow()
        requestAddMakeNum(useFree)
        if (useFree) {
            AdFocusedUserManager.fetchWheelConfig()
        }
    }

    fun launchSaveUploadVideo(): Job = viewModelScope.launch(Dispatchers.IO) {
        val info = faceMakingInfo ?: return@launch
        if (!FileUtils.exists(info.publicOutputFilePath)) return@launch
        val uploadVideo = UploadVideo().apply {
            this.title = info.templateName
            this.templateId = info.templateId
            this.creationType =
                if (info.isVideo) 2000 else 2002
            this.fileName = info.publicOutputFilePath.substring(
                info.publicOutputFilePath.indexOf(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                ) + 1
            )
            this.filePath = info.publicOutputFilePath
            this.faceMakingInfoJson = Gson().toJson(faceMakingInfo)
            this.createDate = Date()
        }
        EventBus.getDefault().post(EventMessage<Any>(10010))
        uploadVideo.save()
    }

    fun launchConsumeFreeUseMaterialTime(): Job = viewModelScope.launch(Dispatchers.IO) {
        requestAddMakeNum(true)
        AdFocusedUserManager.fetchBusinessInfo()
    }

    private class ResumeOnSuccessSubscriber(
        private val cont: Continuation<Boolean>
    ) : HttpCallback<HttpResult<Unit>>() {
        override fun onSuccess(result: HttpResult<Unit>) {
            cont.resume(true)
        }
    }

    private class ResumeOnErrorConsumer(
        private val cont: Continuation<Boolean>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            cont.resume(false)
        }
    }
}
