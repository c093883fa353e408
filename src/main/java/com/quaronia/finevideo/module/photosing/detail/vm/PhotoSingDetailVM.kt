package com.quaronia.finevideo.module.photosing.detail.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.FileUtils
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.quaronia.business.bean.FuseFaceTemplateInfoItem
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
import unnamed.HttpCallback
import unnamed.LocalFace
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TemplateTypes
import unnamed.VipManager
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

class PhotoSingDetailVM : ViewModel() {

    var photoId: String? = null
    var videoDetail: VideoDetailResponse? = null
    private val detailLiveData = MutableLiveData<VideoDetailResponse>()
    val videoDetailLiveData: LiveData<VideoDetailResponse> get() = detailLiveData

    private val collectMutableLiveData = MutableLiveData<Boolean>()
    val collectLiveData: LiveData<Boolean> get() = collectMutableLiveData
    var isCollected = false

    private val playMutableLiveData = MutableLiveData<PlayResponse>()
    val playLiveData: LiveData<PlayResponse> get() = playMutableLiveData

    var isLimited = false
    var isEnabled = true
    var isUnlocked = false

    var resolution: Pair<String, String> = "" to ""

    var resultPath: String? = null
    var cacheFile: LocalFace? = null
    var selectedPaths = arrayListOf<String>()
    var position = 0
    var isSaving = false

    class FuseFaceTemplateListType : TypeToken<List<FuseFaceTemplateInfoItem>>()


    companion object {
        val tagKey = StringCipher.decrypt("","")
    }

    fun parseFuseFaceTemplates(jsonString: String?): List<FuseFaceTemplateInfoItem> {
        if (jsonString.isNullOrEmpty()) {
            return emptyList()
        }
        return try {
            // 先将字符串解析为JsonArray
            val jsonArray = JsonParser.parseString(jsonString).asJsonArray
            val gson = Gson()
            val listType = FuseFaceTemplateListType().type
            gson.fromJson(jsonArray, listType)
        } catch (e: Exception) {
            emptyList()
        }
    }


    fun checkVipLimit(): Boolean {
        if (VipManager.hasFreeMaterial()) {
            isLimited = true
            return true
        }
        return false
    }

    fun hasFreeMaterial(): Boolean {
        val wheelConfig = AdFocusedUserManager.getCachedWheelConfig()
        return (wheelConfig?.freeUseMaterial ?: 0) > 0
    }

    fun isLockRequired(lockType: Int): Boolean {
        if (VipManager.isVipNow()) return false
        if (hasFreeMaterial()) return false
        if (!VipManager.hasFreeMaterial()) return false
        return lockType != 0 && lockType != 1
    }

    fun getLockHint(): String? {
        if (VipManager.isVipNow()) return null
        if (hasFreeMaterial()) {
            return StringCipher.decrypt("","")
        }
        if (VipManager.hasFreeMaterial()) {
            return StringCipher.decrypt("","")
        }
        return null
    }

    fun isSupportedTemplate(): Boolean {
        val detail = videoDetail ?: return false
        return TemplateTypes.isSupported(detail.templateType, detail.videoType)
    }

    fun needsUnlock(): Boolean {
        if (!VipManager.isVipNow() && !hasFreeMaterial() && !isUnlocked && !checkVipLimit()) {
            if(videoDetail?.lockType == 2){
                return true
            }
        }
        return false
    }


    fun getCacheFiles(): List<LocalFace> {
        return cacheFile?.let { listOf(it) } ?: emptyList()
    }

    fun clearCacheFile() {
        cacheFile = null
    }

    fun hasCacheFile(): Boolean {
        return cacheFile != null && FileUtils.isFileExists(cacheFile?.filePath)
    }

    fun trackEvent(event: String, detail: String = "") {
        val trackInfo = SensorsTracker.currentTrackInfo
        if (trackInfo != null) {
            SensorsTracker.trackMaterialStatus(event, trackInfo, detail)
        }
    }

    fun fetchVideoDetail() {
        if (isNullOrEmpty(photoId)) {
            return
        }
        RetrofitHelper.postObject(
            StringCipher.decrypt("",""),
            VideoDetailRequest(photoId!!, 1),
            object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(result: HttpResult<VideoDetailResponse>) {
                    val data = result.data
                    isCollected = data.isCollect
                    videoDetail = data
                    detailLiveData.postValue(data)
                }
            },
            onError = { e ->
                detailLiveData.postValue(null)
            }
        )
    }

    fun toggleCollect() {
        if (isNullOrEmpty(photoId)) {
            return
        }
        RetrofitHelper.postObject(
            StringCipher.decrypt("",""),
            CollectRequest(photoId!!, if (isCollected) 1 else 0),
            object : HttpCallback<HttpResult<*>>() {
                override fun onSuccess(result: HttpResult<*>) {
                    isCollected = !isCollected
                    collectMutableLiveData.postValue(true)
                }
            },
            onError = { it.printStackTrace() }
        )
    }

    fun fetchPlayAuth() {
        if (isNullOrEmpty(videoDetail?.videoId) || isNullOrEmpty(videoDetail?.id)) {
            return
        }
        RetrofitHelper.requestObject(
            StringCipher.decrypt("",""),
            PlayRequest(videoDetail?.videoId!!, videoDetail?.id, 1),
            object : HttpCallback<HttpResult<PlayResponse>>() {
                override fun onSuccess(result: HttpResult<PlayResponse>) {
                    if (isNotNullOrEmpty(result.data.playAuth)) {
                        playMutableLiveData.postValue(result.data)
                    }
                }
            }
        )
    }


    fun addPreviewNum(){
        if (isNullOrEmpty(photoId)) {
            return
        }
        RetrofitHelper.postJson(
            StringCipher.decrypt("",""),
            AddPreviewNumRequest(photoId!!)
        )
    }

    fun addDetailPreviewNum(){
        if (isNullOrEmpty(photoId)) {
            return
        }
        RetrofitHelper.postJson(
            StringCipher.decrypt("",""),
            AddPreviewNumRequest(photoId!!)
        )
    }

    fun toFaceMakingJson(): String {
        if (videoDetail == null) return ""
        val mInfo = FaceMakingInfo(
            templateName = videoDetail?.name ?: "",
            templateId = videoDetail?.id ?: "",
            templateType = videoDetail!!.templateType,
            lockType = videoDetail!!.lockType,
            videoType = videoDetail!!.videoType,
            modelId = "",
            projectId = "",
            coverImg = videoDetail?.coverUrl ?: "",
            coverGifImg = videoDetail?.coverGifUrl ?: "",
            videoId = videoDetail?.videoId ?: "",
            id = videoDetail?.id ?: "",
            templateFaceId = "",
            templateInfoList = parseFuseFaceTemplates(videoDetail!!.extraJsonUrl),
            templateWidthHeightPair = 0 to 0,
            localFaceList = getCacheFiles(),
            isVideo = true
        )
        return Gson().toJson(mInfo)
    }
}
