package com.quaronia.finevideo.module.detail.image_matting.vm

import android.util.Base64

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope

import com.blankj.utilcode.util.UriUtils
import com.drake.net.scope.AndroidScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.bean.FuseFaceTemplateInfoItem
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabItem
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabRequest
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.utils.FileUtils

import java.io.File
import java.io.FileOutputStream

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.ErrorInfo
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNullOrEmpty
import unnamed.LocalFace
import unnamed.isNotNullOrEmpty

/**
 * 图像抠图详情页的视图模型。
 *
 * 主要管理抠图功能的状态和数据逻辑，包括：
 * 1. 调用网络接口获取模板详情、模板分类列表以及具体的模板视频列表。
 * 2. 提供收藏、取消收藏模板的功能。
 * 3. 调用图像抠图接口处理用户上传的图片。
 * 4. 管理UI所需的数据LiveData。
 */
class ImageMattingDetailVM : ViewModel() {
    val errorMessage = StringCipher.decrypt("", "")

    private fun TCVisualError.handleVisualError() {
        TCNetHelper.buildVisualErrorInfo(this, errorTip()).handleRequestFailure()
    }

    private fun Throwable.handleThrowable() {
        TCNetHelper.toErrorInfo(this, errorTip()).handleRequestFailure()
    }

    private fun ErrorInfo.handleRequestFailure() {
        Logger.e(TAG, StringCipher.decrypt("", "") + code)
        reportTemplateEvent(StringCipher.decrypt("", ""), code)
        _toastLiveData.postValue(message)
        val trackInfo = SensorsTracker.currentTrackInfo
        if (trackInfo != null) {
            SensorsTracker.trackMaterialResult(
                StringCipher.decrypt("", ""),
                trackInfo,
                code
            )
        }
    }

    /** 抠图失败时转换错误信息所用的提示文本。 */
    fun errorTip(): String {
        return StringCipher.decrypt("", "")
    }

    var sourceFilePath: String? = null

    var categoryId: String? = null

    /** 当前模板ID，在模板列表中排在首位。 */
    var templateId: String? = null
    var selectedVideo: VideoItem? = null
    var selectedTab: ImageMattingTabItem? = null
    var selectedClassId: String? = null
    var selectedTabName: String? = null
    var templateClassId: String? = null

    var templateName: String? = null

    var templateSelected = false

    var loading = false

    var editable = false

    var pendingRefresh = false

    /** 从详情接口获取到的模板详情。 */
    var videoDetail: VideoDetailResponse? = null

    var subtitle: String = ""
        set(value) {
            field = value
        }

    var detailLoaded = false

    /** 模板分类标签列表。 */
    val tabList = ArrayList<ImageMattingTabItem>()

    /** 当前分类下的模板列表。 */
    val videoList = ArrayList<VideoItem>()

    var pageCount: Int = 0

    var requesting: Boolean = true

    /** 请求模板列表时使用的页码。 */
    var pageIndex: Int = 1

    /** 每次请求模板列表的数据条数，固定为100条。 */
    val pageSize: Int = 100

    var favoritesOnly: Boolean = false

    /** 标记当前模板是否已被收藏。 */
    var collected: Boolean = false

    var keyword: String? = null

    /** 当前选中的标签位置，默认值为 0。 */
    var tabPosition: Int = 0

    var saved: Boolean = false

    var desc: String? = null

    /** 收藏/取消收藏请求所用的模板ID。 */
    var collectionId: String? = null

    /**
     * 模板详情。获取失败时值为null。
     */
    private val _detailLiveData = MutableLiveData<VideoDetailResponse>()
    val detailLiveData: LiveData<VideoDetailResponse>
        get() = _detailLiveData

    /**
     * 抠图请求结束后置为false。
     */
    private val _loadingLiveData = MutableLiveData<Boolean>()
    val loadingLiveData: LiveData<Boolean>
        get() = _loadingLiveData

    /**
     * 收藏状态切换成功后通知UI层。
     */
    private val _collectLiveData = MutableLiveData<Boolean>()
    val collectLiveData: LiveData<Boolean>
        get() = _collectLiveData

    /**
     * 模板标签列表。
     */
    private val _tabLiveData = MutableLiveData<List<ImageMattingTabItem>>()
    val tabLiveData: LiveData<List<ImageMattingTabItem>>
        get() = _tabLiveData

    /**
     * 当前分类下的模板列表，请求失败时为空列表。
     */
    private val _classLiveData = MutableLiveData<List<VideoItem>>()
    val classLiveData: LiveData<List<VideoItem>>
        get() = _classLiveData

    /**
     * 抠图结果图片保存后的文件路径。
     */
    private val _templateLiveData = MutableLiveData<String>()
    val templateLiveData: LiveData<String>
        get() = _templateLiveData

    /**
     * 向UI层发送提示消息。
     * 使用 [UnPeekLiveData] 避免多次消费事件。
     */
    private val _toastLiveData = UnPeekLiveData<String>("")
    val toastLiveData: ProtectedUnPeekLiveData<String>
        get() = _toastLiveData

    /**
     * 存储模板ID的集合。
     */
    private var selectedIds = HashSet<String>()

    /**
     * 判断指定的模板ID是否在集合中。
     * @param templateId 需要检查的模板ID，为 null 时返回 `false`。
     */
    fun isSelected(templateId: String?): Boolean {
        templateId ?: return false
        return selectedIds.contains(templateId)
    }

    /**
     * 将指定的模板ID添加到集合中。
     * @param templateId 模板ID，如果为 null 则直接返回。
     */
    fun addSelectedId(templateId: String?) {
        templateId ?: return
        selectedIds.add(templateId)
    }

    /**
     * 从集合中移除指定的模板ID。
     * @param templateId 模板ID，如果为 null 则直接返回。
     */
    fun removeSelectedId(templateId: String?) {
        templateId ?: return
        selectedIds.remove(templateId)
    }

    /**
     * 获取模板的详细信息。
     *
     * @param templateId 要获取详情的模板ID。如果模板ID为空，则不进行网络请求。
     * @return 当前网络请求任务对象。
     *
     * 网络请求流程:
     * 1. 使用协程在IO调度器上执行网络请求。
     * 2. 检查模板ID是否为空，为空则直接返回。
     * 3. 请求成功后，保存模板详情和收藏状态，并通过 `detailLiveData` 通知UI层。
     * 4. 请求失败时，通过 `detailLiveData` 通知UI层（值为null）。
     */
    fun fetchDetail(templateId: String?): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (templateId.isNullOrEmpty()) {
                return@launch
            }
            val url = StringCipher.decrypt("", "")
            val reqArgs = VideoDetailRequest(templateId!!, 1)
            RetrofitHelper.postObject(url, reqArgs, object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(result: HttpResult<VideoDetailResponse>) {
                    val data = result.data
                    videoDetail = data
                    collected = data.isCollect
                    _detailLiveData.postValue(data)
                }
            }, error = {
                _detailLiveData.postValue(null)
            })

        }
    }

    /**
     * 获取指定分类下的模板列表。
     *
     * @param id 要获取模板列表的分类ID。
     * @return 当前网络请求任务对象。
     *
     * 网络请求流程:
     * 1. 使用协程在IO调度器上执行网络请求。
     * 2. 请求成功后，清空现有列表，过滤掉广告项后填入新数据，并通过 `classLiveData` 通知UI层。
     * 3. 请求失败时，通过 `classLiveData` 通知UI层（值为空列表）。
     */
    fun fetchClassList(id: String): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val reqArgs = VideoListRequest(pageIndex, pageSize, id, false, 0)
            val url = StringCipher.decrypt("", "")
            RetrofitHelper.postObject(url, reqArgs, object : HttpCallback<HttpResultList<VideoListResponse>>() {
                override fun onSuccess(result: HttpResultList<VideoListResponse>) {
                    videoList.clear()
                    result.data.videos.orEmpty().forEach { item ->
                        item.videoTemplates?.let { templates ->
                            if (templates.isNotEmpty()) {
                                // 首页第一个标签时把当前模板放在列表首位
                                if (tabPosition == 0 && pageIndex == 1 && templateId.isNotNullOrEmpty()) {
                                    val selfItem = VideoItem(
                                        id = templateId,
                                        coverUrl = sourceFilePath
                                    )
                                    if (videoList.none { it.id == templateId }) videoList.add(0, selfItem)
                                    //处理模板列表item
                                    videoList.addAll(templates.filter { template ->
                                        template.id != templateId && !template.isAdItemType
                                    })
                                }else{
                                    videoList.addAll(templates.filterNot { it.isAdItemType })
                                }
                            }
                        }
                    }
                    _classLiveData.postValue(videoList)
                }

}, error = {
                _classLiveData.postValue(emptyList<VideoItem>())
            })

        }
    }

    /**
     * 从本地缓存加载图片抠图模板标签列表。
     * 返回当前任务对象。
     *
     * 流程:
     * 1. 使用协程在IO调度器上执行数据加载和解析。
     * 2. 从本地存储中获取模板标签的JSON字符串。
     * 3. 解析JSON字符串为标签列表，若有数据则更新列表，否则进行网络请求获取数据。
     * 4. 解析失败或缓存为空时，发起网络请求获取模板标签列表。
     */
    fun loadLocalTabList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
                val cache = MmkvStore.getString(StringCipher.decrypt("", ""))
                if (cache.isNullOrEmpty()) {
                    fetchTabList()
                    return@launch
                }
                val type = object : TypeToken<List<ImageMattingTabItem>>() {}.type
                val items = Gson().fromJson<List<ImageMattingTabItem>>(cache, type)
                if (items.isNullOrEmpty()) {
                    fetchTabList()
                } else {
                    tabList.clear()
                    tabList.addAll(items)
                    val tab = selectedTab
                    if (tab != null) {
                        tabList.add(0, tab)
                    }
                    _tabLiveData.postValue(tabList)
                }
            } catch (err: Exception) {
                fetchTabList()
            }
        }
    }

    /**
     * 获取图片抠图模板标签列表。
     * 返回当前网络请求任务对象。
     *
     * 网络请求流程:
     * 1. 使用协程在IO调度器上执行网络请求。
     * 2. 请求成功后，清空现有列表，填入新模板标签列表，并通知UI层。
     * 3. 请求失败时，通知UI层（值为空列表）。
     */
    private fun fetchTabList(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            val url = StringCipher.decrypt("", "")
            val reqArgs = ImageMattingTabRequest()
            RetrofitHelper.postObject(url, reqArgs, object : HttpCallback<HttpResult<ImageMattingTabResponse>>() {
                override fun onSuccess(result: HttpResult<ImageMattingTabResponse>) {
                    tabList.clear()
                    tabList.addAll(result.data)
                    val tab = selectedTab
                    if (tab != null) {
                        tabList.add(0, tab)
                    }
                    _tabLiveData.postValue(tabList)

                }
            }, error = {
                _tabLiveData.postValue(arrayListOf<ImageMattingTabItem>())
            })

        }
    }

    /**
     * 获取图片抠图结果。
     * @param filePath 要抠图的图片文件路径。
     * 返回当前网络请求任务对象。
     *
     * 流程:
     * 1. 使用协程在IO调度器上执行文件编码和网络请求。
     * 2. 将文件编码为Base64字符串后发起抠图请求。
     * 3. 有结果图片时保存到文件并更新结果路径。
     * 4. 无结果图片但有错误时，记录错误日志并处理错误。
     */
    fun requestSegmentPortraitPic(filePath: String): AndroidScope {
        return scopeNetLife(Dispatchers.IO) {
            val base = encodeFileToBase64(filePath)
            val response = TCNetHelper.detectSegmentPortraitPic(base)
            val result = response.response
            val resultImage = result.resultImage
            val error = result.error
            if (resultImage == null) {
                if (error != null) {
                    Logger.e(
                        StringCipher.decrypt("", ""),
                        StringCipher.decrypt("", "") + error.code +
                            StringCipher.decrypt("", "") + error.message
                    )
                    error.handleVisualError()
                    _loadingLiveData.postValue(false)
                }
            } else {
                val path = saveFileFromBase64(resultImage)
                _templateLiveData.postValue(path)
            }
        }.catch { it.handleThrowable() }.finally {
            _loadingLiveData.postValue(false)
        }

    }

    /**
     * 将文件编码为Base64字符串（不换行）。
     * 参数 filePath 要编码的文件路径。
     * 返回编码后的Base64字符串。
     */
    private fun encodeFileToBase64(filePath: String): String {
        val bytes = UriUtils.uri2Bytes(UriUtils.file2Uri(File(filePath)))
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * 将Base64编码的字符串解码后保存到文件。
     *
     * @param base64Str 要保存的Base64字符串。
     * @return 返回保存后的文件路径，如果保存失败则返回空字符串。
     */
    private suspend fun saveFileFromBase64(base64Str: String): String = withContext(Dispatchers.IO) {
        val fileName = FileUtils.getSaveDir() + File.separator +
            StringCipher.decrypt("", "") + System.currentTimeMillis() +
            StringCipher.decrypt("", "")

        val savedPath = try {

            val targetFile = File(fileName)

            val fos = FileOutputStream(targetFile)
            val bytes = Base64.decode(base64Str, Base64.NO_WRAP)
            fos.write(bytes)
            fos.flush()
            fos.close()
            fileName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        return@withContext savedPath
    }

    /**
     * 根据当前选中的标签返回对应的标签名。
     * @return 当前选中标签的标签名。
     */
    fun computeTabLabel(): String {
        val tab = selectedTab
            ?: return StringCipher.decrypt("", "")
        return if (selectedTabName == tab.name)
            StringCipher.decrypt("", "")
        else
            StringCipher.decrypt("", "")
    }


    /**
     * 构建FaceMakingInfo对象的JSON字符串。
     * 此方法根据模板详情和抠图后的图片路径构建面部制作信息。
     * @param filePath 抠图后的图片文件路径。
     * @return 返回构建后的JSON字符串，无模板详情或构建失败时返回空字符串。
     */
    fun buildFaceMakingJson(filePath: String): String {
        val detail = videoDetail ?: return ""
        try {
            val vip = VipManager.isVipNow()
            val name = detail.name ?: ""
            val itemId = detail.id
            val lock = detail.lockType
            val videoType = detail.videoType
            val cover = detail.coverUrl ?: ""
            val coverGif = detail.coverGifUrl ?: ""
            val videoId = detail.videoId ?: ""
            val templateId = detail.id
            val selectedList = arrayListOf<FuseFaceTemplateInfoItem>()
            val state = 0 to 0
            val images = arrayListOf<LocalFace>()
            val face = FaceMakingInfo(name, itemId, 3, lock, videoType, "", "", cover, coverGif, videoId, templateId, "", selectedList, state, images, false, filePath, filePath, hasWatermark = !vip)
            return Gson().toJson(face)
        } catch (e: Exception) {
            e.printStackTrace()
            _toastLiveData.postValue(StringCipher.decrypt("", ""))
            return ""
        }

    }

    /**
     * 上报模板点击事件。
     * @param resultType 事件类型。
     * @param value 附带的值。
     */
    fun reportTemplateClick(resultType: String, value: String? = null) {
        val templateType = SensorsTracker.currentTrackInfo?.templateType
        SensorsTracker.trackAdStatus(
            resultType,
            templateType,
            SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.imageMattingFlowAdId,
            value
        )
    }

    /**
     * 上报模板结果事件，当前没有埋点信息时不上报。
     */
    fun reportTemplateEvent(resultType: String, value: String = "", adPosition: String? = null) {
        val trackInfo = SensorsTracker.currentTrackInfo
        if (trackInfo != null) {
            SensorsTracker.trackMaterialResult(
                resultType,
                trackInfo,
                value
            )
        }
    }

    /**
     * 切换模板收藏状态。
     * 返回当前网络请求任务对象。
     * 
     * 网络请求流程:
     * 1. 使用协程在IO调度器上执行网络请求，收藏ID为空时直接返回。
     * 2. 请求成功后，切换收藏状态，并通过collectLiveData通知UI层。
     * 3. 请求失败时，打印异常堆栈。
     */
    fun updateCollectStatus(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            if (collectionId.isNullOrEmpty()) {
                return@launch
            }
            val url = StringCipher.decrypt("", "")
            val wannaRequest = if (collected) 1 else 0
            val reqArgs = CollectRequest(collectionId!!, wannaRequest)
            RetrofitHelper.postObject(url, reqArgs, object : HttpCallback<HttpResult<*>>() {
                override fun onSuccess(result: HttpResult<*>) {
                    collected = !collected
                    _collectLiveData.postValue(true)
                }
            }, error = {
                it.printStackTrace()

            })
        }
    }

    companion object {

        private val TAG = StringCipher.decrypt("", "")
    }
}
