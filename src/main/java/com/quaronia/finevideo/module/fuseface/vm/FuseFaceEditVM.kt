package com.quaronia.finevideo.module.fuseface.vm

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.UriUtils
import com.drake.net.scope.AndroidScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.bean.TCServiceFuseFaceChildResponse
import com.quaronia.business.bean.TCServiceFuseFaceResponse
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.finevideo.mvp.model.VideoDetailModel
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ErrorInfo
import unnamed.EventBus
import unnamed.EventMessage
import unnamed.Logger
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.ViewHelper
import unnamed.isNotNullOrEmpty
import java.io.File
import java.io.FileOutputStream
import java.util.Date
import kotlin.random.Random

class FuseFaceEditVM : ViewModel() {
    companion object{
        val TAG = StringCipher.decrypt("", "")
        private val cacheDir = FileUtils.getSaveDir()
    }
    var model: VideoDetailModel? = null

    //加载状态数据
    val loadingLiveData = UnPeekLiveData(false)

    //预览使用的base64数据
    val filePathLiveData = UnPeekLiveData<String>()

    //生成进度
    val progressLiveData = UnPeekLiveData<Int>()

    private val toastLiveData = UnPeekLiveData("")
    val toast: ProtectedUnPeekLiveData<String>
        get() = toastLiveData

    //生成结束返回结果
    private val resultIntentLiveData = UnPeekLiveData<Intent>()
    val resultIntent: ProtectedUnPeekLiveData<Intent>
        get() = resultIntentLiveData

    //当前选中图片的路径
    private var currentFilePath = ""

    // 图片地址列表
    private val fileListLiveData = UnPeekLiveData(ArrayList<String>())
    val filePathList: ProtectedUnPeekLiveData<ArrayList<String>>
        get() = fileListLiveData

    //路径缓存，key--本地上传路径，value--生成后给可预览路径，base64Str
    private val pathCache = HashMap<String, String>()

    //选中上传图片下标
    private val selectedIndexLiveData = UnPeekLiveData(0)
    val selectedIndex: ProtectedUnPeekLiveData<Int>
        get() = selectedIndexLiveData

    /**
     * 控制加载进度条显示状态
     */
    fun setLoading(isLoading: Boolean) {
        loadingLiveData.postValue(isLoading)
    }

    private fun getFileList() = fileListLiveData.value ?: arrayListOf()

    fun isLoading() = loadingLiveData.value ?: false

    /**
     * 请求换脸接口生成合成图片，并将生成的base64Str保存到缓存中。
     */
    fun requestConvert(
        filePath: String, modelId: String, projectId: String, extraJsonUrl: String
    ): AndroidScope {
        return scopeNetLife(Dispatchers.IO) {
            trackEvent(StringCipher.decrypt("", ""))
            Logger.info(TAG, StringCipher.decrypt("", ""))
            setLoading(true)
            currentFilePath = filePath
            //添加到图片列表
            addFile(currentFilePath)
            //更新进度
            val randomInt = Random.nextInt(0, 10)
            progressLiveData.postValue(randomInt)
            // 将原图转换成Base64
            val encodeFileToBase64 = encodeFileToBase64(filePath)
            // 请求接口换脸生成预览
            val result: TCServiceFuseFaceResponse = TCNetHelper.requestImageFaceFusionService(
                listOf(
                    MergeInfo(
                        getExtraJsonUrl(extraJsonUrl),
                        encodeFileToBase64
                    )
                ),
                modelId,
                projectId
            )
            val response: TCServiceFuseFaceChildResponse = result.response
            val fusedImage: String? = response.fusedImage
            val error: TCVisualError? = response.error
            if (fusedImage != null) {
                // 请求成功
                Logger.info(TAG, StringCipher.decrypt("", ""))
                onFusedImageReady(fusedImage)
            } else if (error != null) {
                // 请求失败
                Logger.error(TAG, StringCipher.decrypt("", "") + error.code + StringCipher.decrypt("", "") + error.message)
                handleVisualError(error)
            }
        }.catch {
            handleThrowable(it)
        }
    }

    /**
     * 获取 extraJson 地址，目前返回空字符串
     */
    private fun getExtraJsonUrl(extraJsonUrlName: String): String {
        return ""
    }

    /**
     * 处理结果逻辑
     */
    private fun onFusedImageReady(base64Str: String) {
        //缓存数据
        putCache(currentFilePath, base64Str)
        //更新base64结果
        filePathLiveData.postValue(base64Str)
        setLoading(false)//关闭加载
        trackEvent(StringCipher.decrypt("", ""))
    }

    /**
     * 业务失败时
     */
    private fun handleVisualError(e: TCVisualError) {
        logError(TCNetHelper.buildVisualErrorInfo(e, getErrorMessage()))
    }

    /**
     * 其他重要失败时
     */
    private fun handleThrowable(e: Throwable) {
        logError(TCNetHelper.toErrorInfo(e, getErrorMessage()))
    }

    /**
     * 报错日志统一输出
     */
    private fun logError(it: ErrorInfo) {
        Logger.log(6, StringCipher.decrypt("", ""), StringCipher.decrypt("", "") + it.code, null)
        handleFailure(it)
    }

    /**
     * 业务失败时统一处理
     */
    private fun handleFailure(it: ErrorInfo) {
        //清除最后一条资源
        removeFile(currentFilePath)
        setLoading(false)
        toastLiveData.postValue(it.message)
        //上报后台
        trackEvent(StringCipher.decrypt("", ""), it.code.toString())
    }

    /**
     * 获取缓存图片地址
     */
    private fun getCachedPath(filePath: String): String {
        return pathCache[filePath] ?: ""
    }

    private fun getErrorMessage(): String = StringCipher.decrypt("", "")

    /**
     * 选择新照片
     */
    private fun addFile(filePath: String) {
        val arrayList = getFileList()
        arrayList.add(filePath)
        fileListLiveData.postValue(arrayList)
        selectedIndexLiveData.postValue(arrayList.lastIndex)
    }

    /**
     * 从列表移除照片，并选中最后一张照片
     */
    private fun removeFile(filePath: String) {
        val arrayList = getFileList()
        arrayList.remove(filePath)
        fileListLiveData.postValue(arrayList)
        currentFilePath = ""
        selectItem(arrayList.lastIndex)
    }

    /**
     * 删除图片
     */
    fun removeItemAt(previousIndex: Int) {
        val arrayList = getFileList()
        val filePath = arrayList[previousIndex]
        arrayList.removeAt(previousIndex)
        // 删除缓存
        removeCache(filePath)
        fileListLiveData.postValue(arrayList)
        // 默认选中最后一张照片
        val lastIndex = arrayList.lastIndex
        if (lastIndex >= 0) {
            selectItem(lastIndex)
        } else {
            currentFilePath = ""
            filePathLiveData.postValue("")
        }
    }

    /**
     * 切换照片时，正确切换照片背景
     */
    fun selectItem(filePosition: Int) {
        if (filePosition >= 0 && filePosition <= getFileList().lastIndex) {
            //选中索引
            selectedIndexLiveData.postValue(filePosition)
            // 选中图片
            val selectedFilePath = getFileList()[filePosition]
            // 重复点击不处理
            if (selectedFilePath == currentFilePath) {
                return
            }
            currentFilePath = selectedFilePath
            val cachedPath = getCachedPath(currentFilePath)
            filePathLiveData.postValue(cachedPath)
        }
    }

    /**
     * 将图片文件转换为base64字符串
     */
    private fun encodeFileToBase64(filePath: String): String {
        val bytes: ByteArray = UriUtils.uri2Bytes(UriUtils.file2Uri(File(filePath)))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    fun makeWork(setWallpaper: Boolean = false) {
        //检测渲染视频
        if (currentFilePath.isEmpty() || getCachedPath(currentFilePath).isEmpty()) {
            toastLiveData.postValue(StringCipher.decrypt("", ""))
            return
        }
        //合成后base64 视频内容
        val cacheResult = getCachedPath(currentFilePath)
        viewModelScope.launch {
            //保存到本地并且通知系统相册刷新
            val localFilePath = saveFileFromBase64(cacheResult)
            if (localFilePath.isNotNullOrEmpty()) {
                // 已保存本地
                trackEvent(StringCipher.decrypt("", ""))
                val videoDetailModel = model
                videoDetailModel?.run {
                    //保存作品记录
                    val uploadVideo = UploadVideo().apply {
                        creationType = 2002
                        title = model!!.templateName
                        coverUrl = this@run.coverUrl
                        fileName =
                            localFilePath.substring(localFilePath.indexOf(StringCipher.decrypt("", "")) + 1)
                        filePath = localFilePath
                        templateId = model!!.templateId
                        createDate = Date()
                        needPonit = true
                        templateLockType = model!!.templateLockType
                        categoryName = model?.categoryName
                        templateIndex = model!!.templateIndex
                        sharePath = model!!.sharePath
                        sharePicUrl = model!!.sharePicUrl
                        originalId = model!!.originalId
                        tryType = model!!.tryType
                    }
                    uploadVideo.save()
                    resultIntentLiveData.postValue(buildResultIntent(this, localFilePath, setWallpaper))
                    EventBus.getDefault().post(EventMessage<Any?>(10010))
                }
            }
        }
    }

    /**
     * 返回结果给上一个界面
     */
    private fun buildResultIntent(model: VideoDetailModel, localFilePath: String, setWallpaper: Boolean): Intent {
        val data = Intent().apply {
            putExtra(StringCipher.decrypt("", ""), 1)
            putExtra(StringCipher.decrypt("", ""), model)
            putExtra(StringCipher.decrypt("", ""), localFilePath)
            putExtra(StringCipher.decrypt("", ""), model.templateId)

            if (setWallpaper) {
                putExtra(StringCipher.decrypt("", ""), true)
            }
        }
        return data
    }

    override fun onCleared() {
        super.onCleared()
        pathCache.clear()  // 清空缓存
        fileListLiveData.value = ArrayList()
        currentFilePath = ""
    }

    /**
     * 缓存操作
     */
    private fun removeCache(filePath: String) = pathCache.remove(filePath)

    private fun putCache(filePath: String, base64Image: String) = pathCache.put(filePath, base64Image)

    private fun hasCachedPath(filePath: String) = pathCache.containsKey(filePath)

    private fun isCacheEmpty() = pathCache.isEmpty()

    fun trackEvent(eventId: String, code: String = "") {
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(eventId, it, code)
        }
    }

    /**
     * 获取TmpFile
     */
    suspend fun getTempFilePath(): String {
        return withContext(Dispatchers.IO) {
            var outPutFilePath = FileUtils.getTempDir() + File.separator + StringCipher.decrypt("", "") + System.currentTimeMillis() + StringCipher.decrypt("", "")

            val file = File(outPutFilePath)
            try {
                FileOutputStream(file).apply {
                    val decode = Base64.decode(getCachedPath(currentFilePath), Base64.NO_WRAP)
                    write(decode)
                    flush()
                    close()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                outPutFilePath = ""
            }
            outPutFilePath
        }
    }

    /**
     * 保存base64文件并通知系统相册
     * 返回本地完整路径，保存失败返回空字符串
     */
    private suspend fun saveFileFromBase64(base64Str: String): String {
        return withContext(Dispatchers.IO) {
            // 确保目录存在
            FileUtils.ensureDir(cacheDir)
            
            var outputFilePath = cacheDir + StringCipher.decrypt("", "") + System.currentTimeMillis() + StringCipher.decrypt("", "")
            val file = File(outputFilePath)
            
            try {
                FileOutputStream(file).apply {
                    // 解码Base64并写入文件
                    val decode = Base64.decode(base64Str, Base64.NO_WRAP)
                    write(decode)
                    flush()
                    close()
                    // 通知系统相册刷新（在IO线程执行）
                    ViewHelper.sendFileBroadcast(file.absolutePath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                outputFilePath = ""  // 保存失败返回空字符串
            }
            
            outputFilePath
        }
    }
}
