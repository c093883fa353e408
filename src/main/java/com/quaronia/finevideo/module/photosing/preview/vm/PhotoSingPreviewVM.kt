package com.quaronia.finevideo.module.photosing.preview.vm

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AddPreviewNumRequest
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingExportType
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.newuser.bean.NewUserCashActivityConfig
import com.quaronia.finevideo.module.newuser.bean.NewUserCashRewardType
import com.quaronia.finevideo.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import unnamed.AdFocusedUserManager
import unnamed.Logger
import unnamed.GlideBitmapPool
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ViewHelper

class PhotoSingPreviewVM : ViewModel() {
    val TAG: String = StringCipher.decrypt("", "");

    /**
     * 该视频是否已经弹出过激励广告
     */
    var isRewardDialogIsShown = false
    var isExporting = false
    var isFirstShow = true

    // 锁定类型
    var videoType = 0


    private val errorMsg = MutableLiveData<String>()

    fun getErrorMsg(): LiveData<String> {
        return errorMsg
    }

    private var isFromeDraft = false;
    val pageAction: String = StringCipher.decrypt("", "")

    fun getRewardDialogText(): LiveData<String> {
        return rewardDialogText
    }

    /**
     * 领现金的弹框文案
     */
    private val rewardDialogText = MutableLiveData<String>()

    /**
     * 创作信息json串
     */
    private var mFaceMakingJson = ""

    /**
     * 创作信息
     */
    var faceMakingInfo: FaceMakingInfo? = null

    /**
     * 获取私有视频路径
     */
    private val privateOutputPath = MutableLiveData<String?>();

    /**
     * 获取私有视频路径
     */
    fun getPrivateOutputPathLive(): LiveData<String?> = privateOutputPath

    /**
     * 返回公有视频路径
     */
    fun getPublicOutputPath(): String {
        return if (faceMakingInfo != null) faceMakingInfo?.publicOutputFilePath
            ?: "" else ""
    }

    fun postPrivateOutputPath() {
        faceMakingInfo?.let {
            privateOutputPath.postValue(it.privateOutputFilePath)
        }

    }

    fun getPrivateOutputPath(): String = faceMakingInfo?.privateOutputFilePath ?: ""

    /**
     * 清除临时文件夹
     */
    fun clearTempFiles() {
        FileUtils.clearDir(FileUtils.tempDir())
    }

    /**
     * 是否自动开始导出
     */
    var isAutoExport = false

    /**
     * 前台时可自动播放
     */
    var autoPlay = true


    /**
     * 导出结果
     */
    private val faceMakingExportResult = MutableLiveData<Boolean>()

    fun getExportResult(): LiveData<Boolean> {
        return faceMakingExportResult
    }

    /**
     * 上报预览数量
     */
    fun addExposureNum(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            faceMakingInfo?.let {
                val url = StringCipher.decrypt(
                    "",
                    ""
                )
                RetrofitHelper.postJson(
                    url, AddPreviewNumRequest(
                        it.templateId
                    )

                )
            }
        }
    }

    /**
     * 导出视频到DCIM文件夹
     *
     * @return
     */
    fun saveFileToDcim(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            faceMakingInfo?.let {
                val publicPath = it.publicOutputFilePath
                // 如果存在公开文件，直接成功
                if (FileUtils.fileExists(publicPath)) {
                    faceMakingExportResult.postValue(true)
                    return@launch
                }

                val isVideo = it.isVideo
                val suffix = if (isVideo) StringCipher.decrypt("", "")
                else StringCipher.decrypt("", "")
                val fromFile = File(it.privateOutputFilePath)

                //先清空临时文件夹
                clearTempFiles()
                val fileName = FileUtils.generatePublicPath(suffix)
                //然后复制文件到公共目录
                try {
                    FileUtils.copyFile(fromFile, fileName)
                    ViewHelper.sendFileBroadcast(fileName)
                    it.publicOutputFilePath = fileName
                    faceMakingExportResult.postValue(true)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // 复制失败
                    faceMakingExportResult.postValue(false)
                }
            }
        }
    }

    /**
     * 保存到相册
     */
    fun saveToDcim() {
        faceMakingExportType = FaceMakingExportType.STORE_TO_DCIM
        saveFileToDcim()
        trackEvent(StringCipher.decrypt("", ""))
    }

    /**
     * 分享
     */
    fun shareExport() {
        faceMakingExportType = FaceMakingExportType.SHARE
        saveFileToDcim()
        trackEvent(StringCipher.decrypt("", ""))
    }

    /**
     * 新用户领现金活动未领取时，获取制作奖励的文案
     */
    fun checkNewUserCashReward() {
        val newUserCashActConfig: NewUserCashActivityConfig =
            NewUserCashActivityMgr.getCachedConfig() ?: return
        val cashStatus = newUserCashActConfig.materialCashStatus
        if (cashStatus == 0)
            viewModelScope.launch {
                val text = NewUserCashActivityMgr.requestReward(
                    NewUserCashRewardType.TEMPLATE_MAKE
                )
                if (text != null) {
                    rewardDialogText.postValue(text)
                } else {
                    Logger.e(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", "")
                    )
                }
            }
    }


    // 导出类型  默认为STORE_TO_DCIM，当用户选择直接分享和设置为壁纸时，设置为对应的值
    var faceMakingExportType: FaceMakingExportType = FaceMakingExportType.STORE_TO_DCIM

    /**
     * 导出壁纸
     */
    fun exportAsWallpaper() {
        faceMakingExportType =
            FaceMakingExportType.SET_WALLPAPER
        saveFileToDcim()
    }

    /**
     * 导出信息json串
     *
     * @return
     */
    val infoJson: String
        get() {
            val info = faceMakingInfo ?: return ""
            var result = ""
            try {
                val cloneInfo = info.clone(
                    faceMakingExportType,
                    info.hasWatermark
                )
                // 给Json字符串赋值
                result = Gson().toJson(cloneInfo)
            } catch (e: Exception) {
                e.printStackTrace()
                errorMsg.postValue(
                    StringCipher.decrypt(
                        "",
                        ""
                    )
                )
            }
            return result
        }

    /**
     * 是否已经生成过公开文件
     *
     * @return true：存在 false：不存在
     */
    fun hasPublicFile(): Boolean {
        val path = faceMakingInfo?.publicOutputFilePath ?: ""
        return if (path.isEmpty()) false else FileUtils.fileExists(
            path
        )
    }

    /**
     * 是否可以使用免模板费
     */
    fun canUseFreeMaterial(): Boolean {
        val config: AdFocusedUserActivityWheelConfig? =
            AdFocusedUserManager.getCachedWheelConfig()
        return (config?.freeUseMaterial ?: 0) > 0 && !isRewardDialogIsShown && !isFromeDraft
    }

    fun exportWallpaperWithPreview() {
        faceMakingExportType =
            FaceMakingExportType.SET_WALLPAPER_THOUGH_PREVIEW
        saveFileToDcim()
    }

    /**
     * 上报事件
     *
     * @param actionType
     */
    fun reportEvent(actionType: String) {
        val currentTrackInfo = SensorsTracker.currentTrackInfo
        SensorsTracker.trackPayPopupClick(
            pageAction,
            actionType,
            null,
            "",
            currentTrackInfo
        )
    }

    /**
     * 从Intent读取创作信息
     *
     * @param intent
     */
    fun loadFromIntent(intent: Intent) {
        try {
            mFaceMakingJson =
                intent.getStringExtra(StringCipher.decrypt("", ""))
                    ?: ""
            isAutoExport = intent.getBooleanExtra(
                StringCipher.decrypt("", ""),
                false
            )
            faceMakingInfo = Gson().fromJson(mFaceMakingJson, FaceMakingInfo::class.java)
            videoType = faceMakingInfo?.lockType ?: 4
            isFromeDraft = intent.getBooleanExtra(
                StringCipher.decrypt("", ""),
                false
            )
            postPrivateOutputPath()
        } catch (e: Exception) {
            e.printStackTrace()
            errorMsg.postValue(
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
        }
    }

    fun trackClick(scene: String) {
        val currentTrackInfo = SensorsTracker.currentTrackInfo
        if (currentTrackInfo != null) SensorsTracker.trackMaterialShare(
            StringCipher.decrypt("", ""),
            currentTrackInfo,
            scene
        )
    }

    fun trackEvent(scene: String, desc: String = "") {
        val currentTrackInfo = SensorsTracker.currentTrackInfo
        if (currentTrackInfo != null) SensorsTracker.trackMaterialStatus(
            scene, currentTrackInfo, desc
        )
    }

    /**
     * 释放资源
     */
    fun releaseResources() {
        GlideBitmapPool.clearMemory()
    }
}
