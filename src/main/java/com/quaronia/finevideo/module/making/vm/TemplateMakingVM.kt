package com.quaronia.finevideo.module.making.vm

import android.content.Intent
import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.UriUtils
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.utils.FileUtils

import java.io.File
import java.io.FileOutputStream

import kotlin.math.ceil
import kotlin.math.max

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.HttpException

import unnamed.FusionError
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.ViewHelper
import unnamed.StringCipher
import unnamed.StringUtil as TextUtil
import unnamed.VipManager
import unnamed.SensorsTracker

class TemplateMakingVM : ViewModel() {
    var outputPath: String = ""
    var retryCount = 0
    var maxRetries = if (!VipManager.isVipNow()) 2 else 3 // 最大重试次数
    var statusCode: Int = 0
    val playResponseLiveData: MutableLiveData<PlayResponse> = MutableLiveData()
    val coverLiveData: MutableLiveData<String> = MutableLiveData()
    val error: UnPeekLiveData<String> = UnPeekLiveData("")
    val errorData: ProtectedUnPeekLiveData<String>
        get() = error
    val privatePathLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")
    val publicPathLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")
    val playResponseData: LiveData<PlayResponse>
        get() = playResponseLiveData
    val coverData: LiveData<String>
        get() = coverLiveData
    val privatePathData: ProtectedUnPeekLiveData<String>
        get() = privatePathLiveData
    val publicPathData: ProtectedUnPeekLiveData<String>
        get() = publicPathLiveData
    var faceInfoJson: String = ""
    var faceMakingInfo: FaceMakingInfo? = null
    var saveToPublic: Boolean = false
    var pendingSave: Boolean = false
    var fromDraft: Boolean = false
    var templateMode: Boolean = false

    // 轮询参数
    var pollIntervalMs: Long = 0
    var elapsedMs: Long = 0
    var cancelled = false

    val fallbackMessages: Array<String> = arrayOf(
        StringCipher.decode("", ""),
        StringCipher.decode(
            "",
            ""
        ),
        StringCipher.decode(
            "",
            ""
        )
    )

    fun postCover(isVideo: Boolean) {
        if (isVideo) getAliyunPlayAuth() else {
            coverLiveData.postValue(faceMakingInfo?.coverGifImg ?: faceMakingInfo?.coverImg)
        }
    }

    fun readIntent(intent: Intent) {
        pendingSave = intent.getBooleanExtra(
            StringCipher.decode("", ""),
            false
        )
        fromDraft = intent.getBooleanExtra(StringCipher.decode("", ""), false)
        try {
            faceInfoJson = intent.getStringExtra(
                StringCipher.decode("", "")
            ).orEmpty()
            templateMode = intent.getBooleanExtra(
                StringCipher.decode("", ""),
                false
            )
            saveToPublic = intent.getBooleanExtra(
                StringCipher.decode("", ""),
                false
            )
            faceMakingInfo = Gson().fromJson(faceInfoJson, FaceMakingInfo::class.java)
            faceMakingInfo?.let {
                postCover(it.isVideo)
                startFusion(it.isVideo)
            }

        } catch (e: Exception) {
            e.printStackTrace()
            error.postValue(
                StringCipher.decode(
                    "",
                    ""
                )
            )
        }
    }

    fun startFusion(isVideo: Boolean) {
        if (faceMakingInfo == null) {
            Logger.error(TAG, StringCipher.decode("", ""))
            return
        }

        if (!isVideo) {  // 选择图片模板，使用图片融合
            requestImageFaceFusion()
        } else { // 选择视频模板，使用视频融合
            submitFaceFusionJob()
        }
    }

    fun trackTemplateEvent(eventName: String, actionType: String? = null) {
        SensorsTracker.trackAdStatus(
            eventName,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            StringCipher.decode("", ""),
            actionType
        )
    }

    fun getErrorMessage(errorCode: String? = ""): String =
        if (errorCode == StringCipher.decode("", ""))
            StringCipher.decode("", "")
        else
            StringCipher.decode("", "")

    /**
     * 图片换脸：一步到位, 提交 + 返回结果
     */
    fun requestImageFaceFusion(): AndroidScope = scopeNetLife(Dispatchers.IO) {

        val info = faceMakingInfo ?: return@scopeNetLife

        Logger.info(
            StringCipher.decode("", ""),
            StringCipher.decode("", "")
        )
        val result = TCNetHelper.fuseFace(
            buildMergeInfos(),
            info.modelId,
            info.projectId,
            info.templateWidthHeightPair,
            info.hasWatermark
        ).response


        val img = result.fusedImage
        val error = result.error

        if (img != null) {
            Logger.info(
                StringCipher.decode("", ""),
                StringCipher.decode("", "")
            )
            convertSuccess(saveFileFromBase64(img))
        } else if (error != null) {
            Logger.error(
                StringCipher.decode("", ""),
                StringCipher.decode("", "") + error.code +
                    StringCipher.decode("", "") + error.message
            )
            handleRequestError(error)

        }
    }.catch {
        reportThrowable(it)
    }

    fun notifyException(error: Throwable) {
        var name = StringCipher.decode(
            "",
            ""
        )
        val report = if (error is HttpException) {
            name = StringCipher.decode(
                "",
                ""
            )
            StringCipher.decode("", "") + error.code() +
                StringCipher.decode("", "") + error.message
        } else error.toString()

        val type = if (error.message?.contains(StringCipher.decode("", "")) == true) {
            StringCipher.decode(
                "",
                ""
            )
        } else {
            name
        }
        postState(FusionError(type, report))
    }

    /** 自定义埋点 */
    fun logEvent(eventName: String, actionType: String = "") {
        SensorsTracker.currentTrackInfo
            ?.let { SensorsTracker.trackMaterialStatus(eventName, it, actionType) }
    }

    /** 查询一次任务状态，未完成时延时后再次查询 */
    fun queryFaceFusion() {
        scopeLife {
            Logger.info(
                StringCipher.decode("", ""),
                StringCipher.decode(
                    "",
                    ""
                ) + outputPath
            )
            val response = TCNetHelper.queryVideoFaceFusionJob(outputPath).response
            Logger.debug(
                StringCipher.decode("", ""),
                StringCipher.decode(
                    "",
                    ""
                ) + response
            )

            // 查询出错时交给错误处理
            response.error?.let {
                Logger.error(
                    StringCipher.decode("", ""),
                    StringCipher.decode(
                        "",
                        ""
                    ) + it.code + StringCipher.decode("", "") + it.message
                )
                handleRequestError(it)
                return@scopeLife
            }

            val jobStatus = response.jobStatusCode ?: -1
            Logger.info(
                StringCipher.decode("", ""),
                StringCipher.decode(
                    "",
                    ""+""
                ) + jobStatus
            )

            when (response.jobStatusCode) {
                7 -> { // 融合完成：7
                    cancelled = true
                    Logger.info(
                        StringCipher.decode("", ""),
                        StringCipher.decode(
                            "",
                            ""
                        )
                    )
                    val fusedVideoInfo = response.videoFaceFusionOutput
                    if (TextUtil.isNotEmpty(fusedVideoInfo?.videoUrl)) {
                        downloadVideoToCache(fusedVideoInfo!!.videoUrl)
                    } else {
                        postState(
                            FusionError(
                                StringCipher.decode(
                                    "",
                                    ""
                                ),
                                StringCipher.decode(
                                    "",
                                    ""
                                ) + response.requestId
                            )
                        )
                    }
                }
                -1 -> {
                    postState(
                        FusionError(
                            StringCipher.decode(
                                "",
                                ""
                            ),
                            StringCipher.decode(
                                "",
                                ""
                            ) + response.requestId
                        )
                    )
                }
                5 -> {
                    postState(
                        FusionError(
                            StringCipher.decode(
                                "",
                                ""
                            ),
                            StringCipher.decode(
                                "",
                                ""
                            ) + response.requestId
                        )
                    )
                }
                else -> {
                    // 超过总超时时长则退出
                    if (elapsedMs > POLL_TIMEOUT_MS) {
                        Logger.info(
                            StringCipher.decode("", ""),
                            StringCipher.decode(
                                "",
                                ""
                            )
                        )
                        postState(
                            FusionError(
                                StringCipher.decode(
                                    "",
                                    ""
                                ),
                                StringCipher.decode(
                                    "",
                                    ""
                                )
                            )
                        )
                        return@scopeLife
                    }

                    // 轮询间隔减半，最小 1s，向上取整
                    pollIntervalMs = max(1000L, ceil(pollIntervalMs * 0.5f).toLong())
                    Logger.info(
                        StringCipher.decode("", ""),
                        StringCipher.decode("", "") + pollIntervalMs +
                            StringCipher.decode(
                                "",
                                ""
                            ) + elapsedMs + StringCipher.decode("", "")
                    )

                    elapsedMs += pollIntervalMs
                    delay(pollIntervalMs)
                    queryFaceFusion()
                }
            }
        }.catch {
            Logger.error(StringCipher.decode("", ""), it.toString())
            reportThrowable(it)
        }
    }

    fun cancelJobIfNeeded() {
        if (TextUtil.isEmpty(outputPath)) return
        if (!cancelled) {
            scopeLife {
                TCNetHelper.cancelVideoFaceFusionJob(outputPath)
            }
        }
    }

    /**
     * 工具方法：将 filePath 对应文件读为 Base64 字符串
     * 只负责读取、编码，不做异常处理
     */
    fun encodeFileToBase64(filePath: String): String {
        val file = File(filePath)
        val uri = UriUtils.file2Uri(file)
        val bytes = UriUtils.uri2Bytes(uri)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * 构建 mergeInfos 列表
     * 出错时返回空列表
     */
    fun buildMergeInfos(): List<MergeInfo> {
        val info = faceMakingInfo ?: return emptyList()

        val mutableList = mutableListOf<MergeInfo>()

        try {
            // 没有模板人脸信息时只取第一张人脸
            if (info.templateInfoList.isEmpty()) {
                val picBase64 = encodeFileToBase64(info.localFaceList[0].filePath)
                mutableList.add(MergeInfo(null, picBase64))
                return mutableList
            }

            for (i in info.localFaceList.indices) {
                val faceInfo = info.localFaceList[i]
                val picBase64 = encodeFileToBase64(faceInfo.filePath)
                val modelFaceId = info.templateInfoList[i].faceId

                mutableList.add(
                    MergeInfo(
                        modelFaceId,
                        picBase64
                    )
                )
            }
        } catch (e: Exception) {
            return emptyList()
        }

        return mutableList
    }

    /**
     * 提交视频融合任务：提交 → 保存 jobId → 延时后轮询
     */
    fun submitFaceFusionJob(): AndroidScope = scopeLife {
        // 视频换脸
        val info = faceMakingInfo
        info ?: return@scopeLife

        logEvent(StringCipher.decode("", ""))
        Logger.info(
            StringCipher.decode("", ""),
            StringCipher.decode(
                "",
                ""
            ) + info.modelId + StringCipher.decode("", "") + info.projectId
        )

        // 响应
        val response = TCNetHelper.submitVideoFaceFusionJob(
            buildMergeInfos(),
            info.modelId,
            info.projectId,
            info.templateWidthHeightPair,
            info.hasWatermark
        )

        Logger.info(
            StringCipher.decode("", ""),
            StringCipher.decode(
                "",
                ""
            ) + response
        )

        // 如果失败
        response.response.error?.let {

            Logger.error(
                StringCipher.decode("", ""),
                StringCipher.decode(
                    "",
                    ""
                ) + it.code + StringCipher.decode("", "") + it.message
            )
            handleRequestError(it)
            return@scopeLife
        }

        // 保存任务id
        outputPath = response.response.jobId ?: ""
        Logger.debug(
            StringCipher.decode("", ""),
            StringCipher.decode(
                "",
                ""
            ) + response.response.estimatedProcessTime + "s"
        )

        // 设置预估时间的2/3作为初始查询间隔
        pollIntervalMs = ceil((response.response.estimatedProcessTime ?: 10) * 2.0 / 3.0).toInt() * 1000L

        Logger.info(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + pollIntervalMs +
                StringCipher.decode(
                    "",
                    ""
                ) + elapsedMs + StringCipher.decode("", "")
        )

        delay(pollIntervalMs)

        elapsedMs += pollIntervalMs

        queryFaceFusion()
    }.catch {
        Logger.error(StringCipher.decode("", ""), it.toString())
        reportThrowable(it)
    }

    fun postState(state: FusionError) {
        logEvent(StringCipher.decode("", ""), state.detail)
        error.postValue(state.message)
    }

    fun reportError(state: FusionError) {
        Logger.error(TAG, StringCipher.decode("", "") + state.detail)
        postState(state)
    }

    fun reportThrowable(throwable: Throwable) {
        val errorState = TCNetHelper.errorFromThrowable(throwable, getErrorMessage())
        reportError(errorState)
    }

    /** 下载视频到缓存目录 */
    fun downloadVideoToCache(videoUrl: String): AndroidScope = scopeNetLife {
        logEvent(StringCipher.decode("", ""))
        val file = Get<File>(videoUrl) {
            setDownloadDir(FileUtils.getDownloadDir())
        }.await()

        logEvent(StringCipher.decode("", ""))
        convertSuccess(file.absolutePath)
    }.catch {
        notifyException(it)
    }

    fun faceMakingInfoJson(): String {
        var jsonStr = ""
        try {
            jsonStr = if (faceMakingInfo != null) {
                Gson().toJson(faceMakingInfo)
            } else {
                ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
            error.postValue(
                StringCipher.decode(
                    "",
                    ""
                )
            )
        }
        return jsonStr
    }

    fun handleRequestError(visualError: TCVisualError) {
        // 满足重试条件时延时后重新提交任务
        if (visualError.code == StringCipher.decode("", "")
            && retryCount < maxRetries) {

            retryCount++
            val sec = 2000L
            viewModelScope.launch {
                Logger.error(
                    StringCipher.decode("", ""),
                    StringCipher.decode(
                        "",
                        ""
                    ) + retryCount
                )
                delay(sec)
                Logger.info(
                    StringCipher.decode("", ""),
                    StringCipher.decode(
                        "",
                        ""
                    ) + retryCount
                )
                faceMakingInfo?.let { startFusion(it.isVideo) }
            }

        } else {
            reportError(TCNetHelper.errorFromVisualError(visualError, getErrorMessage(visualError.code)))
        }
    }

    /**
     * 辅助方法：把 Base64 字符串解码，写入缓存目录，返回全路径，失败时返回空串
     */
    suspend fun saveFileFromBase64(base64Str: String): String {
        return withContext(Dispatchers.IO) {
            var filePath = FileUtils.getCacheDir() + File.separator +
                StringCipher.decode("", "") + System.currentTimeMillis() +
                StringCipher.decode("", "")
            val file = File(filePath)
            try {
                val decoded = Base64.decode(base64Str, Base64.NO_WRAP)
                FileOutputStream(file).apply {
                    write(decoded)
                    flush()
                    close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                filePath = ""
            }
            filePath
        }
    }

    fun convertSuccess(cacheFilePath: String): Job = viewModelScope.launch(Dispatchers.IO) {
        Logger.info(
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + cacheFilePath
        )
        // 单独保存时复制到公共目录
        if (saveToPublic) {
            val info = faceMakingInfo ?: return@launch
            if (saveToPublic) {
                cacheFilePath.apply {

                    val cacheFile = File(this)
                    faceMakingInfo?.privateOutputFilePath = this

                    val fileName = if (faceMakingInfo?.isVideo == true) {
                        StringCipher.decode("", "")
                    } else {
                        StringCipher.decode("", "")
                    }
                    val publicPath = FileUtils.getPublicFilePath(fileName)
                    try {
                        FileUtils.copyFile(cacheFile, publicPath)
                        ViewHelper.sendFileBroadcast(publicPath)
                        info.publicOutputFilePath = publicPath
                        publicPathLiveData.postValue(info.publicOutputFilePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            return@launch
        }

        faceMakingInfo?.privateOutputFilePath = cacheFilePath
        privatePathLiveData.postValue(cacheFilePath)
        if (pendingSave) {
            pendingSave = false
            VipManager.savedNumber++
        }
    }

    fun getAliyunPlayAuth(): Job = viewModelScope.launch(Dispatchers.IO) {
        val videoId: String? = faceMakingInfo?.videoId
        val videoOutputDbId: String? = faceMakingInfo?.id
        // 视频id 和 数据库id 都不为空时才请求播放凭证
        if (!TextUtil.isEmpty(videoId) && !TextUtil.isEmpty(videoOutputDbId)) {
            RetrofitHelper.postRequest(
                StringCipher.decode(
                    "",
                    ""
                ),
                PlayRequest(videoId!!, videoOutputDbId, 1), object : HttpCallback<HttpResult<PlayResponse>>() {
                    override fun onSuccess(result: HttpResult<PlayResponse>) {
                        if (TextUtil.isNotEmpty(result.data.playAuth)) {
                            playResponseLiveData.postValue(result.data)
                        }
                    }
                })
        }
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode("", "")

        // 轮询总超时时长
        const val POLL_TIMEOUT_MS = 30000L
    }
}
