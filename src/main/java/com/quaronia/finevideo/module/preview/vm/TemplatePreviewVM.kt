package com.quaronia.finevideo.module.preview.vm

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AddPreviewNumRequest
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingExportType
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardType
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AdFocusedUserManager
import unnamed.Logger
import unnamed.GlideBitmapPool
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ViewHelper

class TemplatePreviewVM : ViewModel() {

    private val privatePathLiveData = MutableLiveData<String>()
    private val errorMessageLiveData = MutableLiveData<String>()
    private val saveResultLiveData = MutableLiveData<Boolean>()
    private val rewardMessageLiveData = MutableLiveData<String>()

    var faceMakingInfo: FaceMakingInfo? = null
    var exportType: FaceMakingExportType = FaceMakingExportType.STORE_TO_DCIM
    var isAutoPlay: Boolean = false
    var hasUsedFreeTrial: Boolean = false
    private var isFromDraft = false

    var isProcessing: Boolean = false
    var isSaveEnabled: Boolean = true
    var progressValue: Double = 0.0
    var lockType: Int = 0
    var exportAllowed: Boolean = true
    var pendingPath: String? = null
    val tagKey: String = StringCipher.decrypt(
        "",
        ""
    )

    val eventName: String = StringCipher.decrypt(
        "",
        ""
    )

    private var infoJson:String=""

    /**
     * 设置为壁纸
     */
    fun setWallpaper() {
        exportType = FaceMakingExportType.SET_WALLPAPER
        saveFileToDcim()

    }

    /**
     * 导出到本地
     */
    fun exportToDcim() {
        exportType = FaceMakingExportType.STORE_TO_DCIM
        saveFileToDcim()
        trackEvent(
            StringCipher.decrypt(
                "",
                ""
            )
        )

    }

    /**
     * 分享模板
     */
    fun shareTemplate() {
        exportType = FaceMakingExportType.SHARE
        saveFileToDcim()
        trackEvent(
            StringCipher.decrypt(
                "",
                ""
            )
        )
    }



    fun getPrivatePath(): LiveData<String> = privatePathLiveData

    fun getErrorMessage(): LiveData<String> = errorMessageLiveData

    fun getSaveResult(): LiveData<Boolean> = saveResultLiveData

    fun getRewardMessage(): LiveData<String> = rewardMessageLiveData

    /**
     * 获取当前私有路径
     */
    fun getPrivateOutputPath(): String {
        return faceMakingInfo?.privateOutputFilePath ?: ""
    }

    /**
     * 获取公共输出路径
     */
    fun getPublicOutputPath(): String {
        return faceMakingInfo?.publicOutputFilePath ?: ""
    }

    /**
     * 保存为壁纸
     */
    fun setWallpaperThroughPreview() {
        exportType = FaceMakingExportType.SET_WALLPAPER_THOUGH_PREVIEW
        saveFileToDcim()
    }

    /**
     * 上报页面事件
     */
    fun reportPageEvent(key: String) {
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialShare(
                StringCipher.decrypt(
                    "",
                    ""
                ), it, key
            )
        }
    }

    fun checkNewUserCashReward() {
        val activityConfig = NewUserCashActivityMgr.getCachedConfig() ?: return
        if (activityConfig.materialCashStatus == 0) {
            viewModelScope.launch {
                val toast = NewUserCashActivityMgr.requestReward(NewUserCashRewardType.TEMPLATE_MAKE)
                if (toast != null) {
                    rewardMessageLiveData.postValue(toast)
                } else {
                    Logger.error(
                        StringCipher.decrypt(
                            "",
                            ""
                        ), StringCipher.decrypt(
                            "",
                            ""
                        )
                    )
                }
            }
        }
    }

    fun saveFileToDcim() = viewModelScope.launch(Dispatchers.IO) {

        val info = faceMakingInfo ?: return@launch
        if (FileUtils.exists(info.publicOutputFilePath)) {
            saveResultLiveData.postValue(true)
            return@launch
        }
        val prefix =
            if (info.isVideo) StringCipher.decrypt("", "") else StringCipher.decrypt(
                "",
                ""
            )
        val privateFile = File(info.privateOutputFilePath)
        clearTempFiles()
        val publicPath = FileUtils.createOutputPath(prefix)
        try {
            FileUtils.copyFile(privateFile, publicPath)
            ViewHelper.sendFileBroadcast(publicPath)
            info.publicOutputFilePath = publicPath
            saveResultLiveData.postValue(true)
        } catch (e: Exception) {
            e.printStackTrace()
            saveResultLiveData.postValue(false)
        }
    }

    private fun postPrivatePath() {
        faceMakingInfo?.let {
            privatePathLiveData.postValue(it.privateOutputFilePath)
        }
    }

    /**
     * 序列化信息
     */
    fun serializeInfo(): String {
        val info = faceMakingInfo ?: return ""
        return try {
            val clonedInfo = info.clone(exportType, info.hasWatermark)
            Gson().toJson(clonedInfo)
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessageLiveData.postValue(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
            ""
        }
    }

    /**
     * 是否可使用免费试用
     */
    fun canUseFreeTrial(): Boolean {
        val wheelConfig = AdFocusedUserManager.getCachedWheelConfig()
        return (wheelConfig?.freeUseMaterial ?: 0) > 0 && !hasUsedFreeTrial && !isFromDraft
    }

    /**
     * 添加曝光次数
     */
    fun addExposureNum() = viewModelScope.launch(Dispatchers.IO) {
        val info = faceMakingInfo ?: return@launch
        RetrofitHelper.postJson(
            StringCipher.decrypt(
                "",
                ""
            ), AddPreviewNumRequest(info.templateId)
        )
    }


    fun trackEvent(eventName: String, key: String = "") {
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(eventName, it, key)
        }
    }

    /**
     * 上报事件
     */
    fun reportEvent(key: String) {
        SensorsTracker.trackPayPopupClick(
            eventName,
            key,
            null,
            "",
            SensorsTracker.currentTrackInfo
        )
    }

    /**
     * 上报导出类型事件
     */
    fun trackExportType() {
        when (exportType) {
            FaceMakingExportType.STORE_TO_DCIM -> trackEvent(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )

            FaceMakingExportType.SHARE -> trackEvent(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )

            else -> {}
        }
    }

    fun releaseResources() {
        GlideBitmapPool.clearMemory()
    }

    private fun clearTempFiles() {
        FileUtils.deleteFiles(FileUtils.getTempDir())
    }

    /**
     * 从Activity传递参数
     */
    fun loadFromIntent(intent: Intent) {
        try {
            val json = intent.getStringExtra(
                StringCipher.decrypt(
                    "",
                    ""
                )
            ) ?: ""
            infoJson=json
            isAutoPlay = intent.getBooleanExtra(
                StringCipher.decrypt(
                    "",
                    ""
                ), false
            )
            val info = Gson().fromJson(infoJson, FaceMakingInfo::class.java)
            faceMakingInfo = info
            lockType = info?.lockType ?: 4
            isFromDraft = intent.getBooleanExtra(
                StringCipher.decrypt(
                    "",
                    ""
                ), false
            )

            postPrivatePath()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMessageLiveData.postValue(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
        }
    }

}
