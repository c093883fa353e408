package com.quaronia.finevideo.module.photosing.making.vm

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeLife
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.UriUtils
import com.drake.net.Get
import com.drake.net.scope.AndroidScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.PlayRequest
import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.utils.FileUtils as AppFileUtils
import java.io.File
import kotlin.math.ceil
import kotlin.math.max
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException
import unnamed.ErrorInfo
import unnamed.Logger
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

class PhotoSingMakingVM : ViewModel() {

    private var maxRetryCount: Int = if (VipManager.isAutoPopupEnabled()) 3 else 2
    var faceMakingInfo: FaceMakingInfo? = null
    var elapsedMs: Long = 0L
    var pollIntervalMs: Long = 0L
    var jobId: String = ""
    private var saveToGallery: Boolean = false
    var autoUpload: Boolean = false
    var retryCount: Int = 0
    private var faceMakingJson: String = ""

    var isCancelled: Boolean = false

    var localSource: Boolean = false

    var mode: Int = 0
    val hints: Array<String> = arrayOf(
        StringCipher.decrypt("", ""),
        StringCipher.decrypt(
            "",
            ""
        ),
        StringCipher.decrypt(
            "",
            ""
        )
    )

    internal val playResponseLiveData: MutableLiveData<PlayResponse> = MutableLiveData()
    private val resultLiveData: MutableLiveData<String> = MutableLiveData()
    private val errorLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")
    private val cachePathLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")
    private val statusLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")

    val playResponse: LiveData<PlayResponse>
        get() = playResponseLiveData
    val result: LiveData<String>
        get() = resultLiveData
    val error: ProtectedUnPeekLiveData<String>
        get() = errorLiveData
    val cachePath: ProtectedUnPeekLiveData<String>
        get() = cachePathLiveData
    val status: ProtectedUnPeekLiveData<String>
        get() = statusLiveData

    fun parseIntent(intent: Intent) {
        saveToGallery = intent.getBooleanExtra(StringCipher.decrypt("",""), false)
        autoUpload = intent.getBooleanExtra(StringCipher.decrypt("",""), false)

        try {
            faceMakingJson = intent.getStringExtra(StringCipher.decrypt("","")) ?: ""
            localSource = intent.getBooleanExtra(
                StringCipher.decrypt("", ""),
                false
            )
            val g: FaceMakingInfo? =
                Gson().fromJson<FaceMakingInfo?>(faceMakingJson, FaceMakingInfo::class.java)
            faceMakingInfo = g
            if (g == null) return

            getAliyunPlayAuth()
            submitIfReady()
        } catch (e: Exception) {
            e.printStackTrace()
            errorLiveData.postValue(
                StringCipher.decrypt("", "")
            )
        }
    }

    fun cancelFaceFusionJob() {
        if (isNullOrEmpty(jobId)) return

        if (isCancelled) return

        scopeLife {
            TCNetHelper.cancelVideoFaceFusionJob(jobId)
        }
    }

    /**
     * 根据 byteArray ai作图服务接口中使用的base64编码
     */
    private fun encodeFileToBase64(filePath: String): String {
        val bytes: ByteArray? = UriUtils.uri2Bytes(UriUtils.file2Uri(File(filePath)))
        // 使用Base64编码
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    private val first: String
        get() {
            if (faceMakingInfo == null) return ""
            if (faceMakingInfo!!.localFaceList.isEmpty()) return ""

            val facePath =
                faceMakingInfo!!.localFaceList[0].filePath
            if (!FileUtils.isFileExists(facePath)) return ""
            var result = ""
            try {
                result = encodeFileToBase64(facePath);
            } catch (e: Exception) {

            }
            return result
        }

    fun getFaceInfoJson(): String {
        var r = ""
        try {
            val i: FaceMakingInfo = faceMakingInfo ?: return ""
            r = Gson().toJson(i)
        } catch (e: Exception) {
            e.printStackTrace()
            errorLiveData.postValue(StringCipher.decrypt("",""))
        }
        return r
    }

    /**
     * 调用 ai作图服务接口 , 提交任务
     */
    private fun submitFaceDrivenJob(): AndroidScope {
        return scopeLife {
            val i: FaceMakingInfo = faceMakingInfo ?: return@scopeLife
            trackEvent(StringCipher.decrypt("",""))
            Logger.i(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt(
                    "",
                    ""
                ) + i.modelId + StringCipher.decrypt("", "") + i.projectId
            )

            val r =
                TCNetHelper.submitVideoFaceDrivenJob(first, i.modelId, i.projectId)

            Logger.i(
                StringCipher.decrypt("",""),
                StringCipher.decrypt(
                    "",
                    ""
                ) + r
            )
            val errorInfo = r.response.error

            if (errorInfo != null) {
                Logger.e(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt(
                        "",
                        ""
                    ) + errorInfo.code + StringCipher.decrypt(
                        "",
                        ""
                    ) + errorInfo.message
                )

                handleRequestError(errorInfo)
                return@scopeLife
            }

            jobId = r.response.jobId ?: ""
            Logger.w(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                StringCipher.decrypt(
                    "",
                    ""
                ) + r.response.estimatedProcessTime + "s"
            )

            // 初始轮询间隔：取请求预估处理时间，下次查询间隔 = 2/3 ×预估处理时间
            val time = r.response.estimatedProcessTime ?: 10
            pollIntervalMs = ceil(time * 2.0 / 3.0).toInt() * 1000L

            Logger.i(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "") + pollIntervalMs + StringCipher.decrypt(
                    "",
                    ""
                ) + elapsedMs + StringCipher.decrypt(
                    "",
                    ""
                )
            )
            delay(pollIntervalMs)
            elapsedMs += pollIntervalMs
            queryFaceFusion()
        }.catch { e: Throwable ->
            Logger.e(StringCipher.decrypt("", ""), e.toString())
            handleThrowable(e)
        }
    }

    private fun submitIfReady() {
        if (faceMakingInfo == null) {
            Logger.e(TAG, StringCipher.decrypt("", ""))
            return
        }

        submitFaceDrivenJob()
    }

    private fun queryFaceFusion() {
        scopeLife {
            Logger.i(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt(
                    "" + "",
                    ""
                ) + jobId
            )
            val r =
                TCNetHelper.queryVideoJob(jobId)
            Logger.w(
                StringCipher.decrypt("",""),
                StringCipher.decrypt(
                    "",
                    ""
                ) + r.response
            )
            if (r.response.error != null) {
                val errorInfo = r.response.error
                Logger.e(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt(
                        "",
                        ""
                    ) + errorInfo.code + StringCipher.decrypt(
                        "",
                        ""
                    ) + errorInfo.message
                )
                handleRequestError(errorInfo)
                return@scopeLife
            }

            val jobCode =
                r.response.jobStatusCode
            val jobStatusCode = jobCode ?: -1
            Logger.i(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt(
                    "",
                    ""
                ) + jobStatusCode
            )

            val videoJobOutput = r.response.videoJobOutput
            if (jobCode == 7) {
                isCancelled = true
                Logger.i(
                    StringCipher.decrypt("", ""), StringCipher.decrypt(
                        "",
                        ""
                    )
                )
                if (isNotNullOrEmpty(videoJobOutput?.videoUrl)) downloadVideoToCache(r.response.videoJobOutput!!.videoUrl)
                else postError(
                    ErrorInfo(
                        StringCipher.decrypt(
                            "",
                            ""
                        ), StringCipher.decrypt(
                            "" + "",
                            ""
                        ) + r.response.requestId
                    )
                )
                return@scopeLife
            } else if (jobCode == -1) {
                postError(
                    ErrorInfo(
                        StringCipher.decrypt(
                            "",
                            ""
                        ), StringCipher.decrypt(
                            "",
                            ""
                        ) + r.response.requestId
                    )
                )
                return@scopeLife
            } else if (jobCode == 5) {
                postError(
                    ErrorInfo(
                        StringCipher.decrypt(
                            "",
                            ""
                        ), StringCipher.decrypt(
                            "",
                            ""
                        ) + r.response.requestId
                    )
                )
                return@scopeLife
            }

            // 累计等待超过上限仍未完成，按失败处理
            if (elapsedMs > MAX_WAIT_MS) {
                Logger.i(
                    StringCipher.decrypt("", ""), StringCipher.decrypt(
                        "" + "",
                        ""
                    )
                )
                postError(
                    ErrorInfo(
                        StringCipher.decrypt(
                            "",
                            ""
                        ), StringCipher.decrypt(
                            "",
                            ""
                        )
                    )
                )
                return@scopeLife
            }

            pollIntervalMs = max(1000L, ceil(pollIntervalMs * 0.5f).toLong())
            Logger.i(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "") + pollIntervalMs + StringCipher.decrypt(
                    "" + "",
                    ""
                ) + elapsedMs + StringCipher.decrypt("", "")
            )
            elapsedMs += pollIntervalMs
            delay(pollIntervalMs)

            queryFaceFusion()
        }.catch { e: Throwable ->
            Logger.e(StringCipher.decrypt("", ""), e.toString())
            handleThrowable(
                e
            )
        }
    }

    private fun handleNetworkError(e: Throwable) {
        var title: String = StringCipher.decrypt("","")
        var msg = e.toString()

        if (e is HttpException) {
            msg = StringCipher.decrypt("","") + e.code() + StringCipher.decrypt("","") + e.message;
            title = StringCipher.decrypt("","");
        }

        val message = e.message
        if (message != null && message.contains(StringCipher.decrypt("",""))) {
            title = StringCipher.decrypt("","");
        }

        postError(ErrorInfo(title, msg))
    }


    fun trackEvent(event: String, err: String = "") {
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                event, it, err
            )
        }
    }

    fun trackAdEvent(event: String, extra: String? = null) {
        SensorsTracker.trackAdStatus(
            event,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.templateMakingSpeedUpVideoAdId,
            extra
        )
    }

    private fun downloadVideoToCache(videoUrl: String): AndroidScope {
        return scopeNetLife {
            trackEvent(StringCipher.decrypt("",""))
            val file =
                Get<File>(videoUrl) {
                    setDownloadDir(AppFileUtils.getDownloadCacheDir())
                }.await()
            trackEvent(StringCipher.decrypt("",""))
            convertSuccess(file.absolutePath)
        }.catch { e: Throwable ->
            handleNetworkError(e)
        }
    }

    private fun convertSuccess(cacheFilePath: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            Logger.i(
                StringCipher.decrypt("",""),
                StringCipher.decrypt("", "") + cacheFilePath
            )
            faceMakingInfo?.privateOutputFilePath = cacheFilePath
            cachePathLiveData.postValue(cacheFilePath)

            if (saveToGallery) {
                saveToGallery = false
                VipManager.fetchFreeMaterialNum()
            }
        }
    }

    private fun postError(e: ErrorInfo) {
        trackEvent(StringCipher.decrypt("",""), e.type)
        errorLiveData.postValue(e.message)
    }

    private fun handleThrowable(e: Throwable) {
        logAndShow(TCNetHelper.toErrorInfo(e, errorMessage()))
    }

    private fun handleRequestError(e: TCVisualError) {
        if (e.code == StringCipher.decrypt("", "") && retryCount < maxRetryCount) {
            retryCount++
            viewModelScope.launch {
                Logger.e(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "") + retryCount
                )
                delay(2000)
                Logger.i(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("","") + retryCount
                )
                submitFaceDrivenJob()
            }
            return
        }
        logAndShow(
            TCNetHelper.buildVisualErrorInfo(
                e,
                errorMessage(e.code)
            )
        )
    }

    private fun errorMessage(errorCode: String? = ""): String {
        return if (errorCode == StringCipher.decrypt("", "")) {
            StringCipher.decrypt("", "")
        } else {
            StringCipher.decrypt("", "")
        }
    }

    private fun logAndShow(e: ErrorInfo) {
        Logger.e(TAG, StringCipher.decrypt("","") + e.type)
        postError(e)
    }

    fun getAliyunPlayAuth(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val videoId =
                faceMakingInfo?.videoId
            val id = faceMakingInfo?.id
            if (isNullOrEmpty(videoId) || isNullOrEmpty(id)) return@launch

            val request =
                PlayRequest(
                    videoId!!,
                    id,
                    1
                )
            RetrofitHelper.postObject(
                StringCipher.decrypt("",""),
                request,
                PlayAuthCallback(this@PhotoSingMakingVM)
            )
        }
    }

    companion object {
        val TAG: String = StringCipher.decrypt("","")

        const val MAX_WAIT_MS = 30_000L
    }
}
