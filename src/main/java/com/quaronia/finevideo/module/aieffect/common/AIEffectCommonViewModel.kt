/*
 * Drives an AI effect editing page. Subclasses supply the effect type, the default first item and
 * the conversion call, and this class does the rest. restoreFromIntent must run first: it sets the
 * current and pending items and starts loading the style list. Picking a style goes through
 * requestItem, which shows a cached result, converts at once, or waits for an unlock that ends in
 * refreshSelection or retryCurrent. Results are cached by style URL and saved states are tracked
 * the same way; all output to the page goes through the LiveData fields.
 */
package com.quaronia.finevideo.module.aieffect.common

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.drake.net.scope.AndroidScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoRequest
import com.quaronia.finevideo.module.aieffect.consts.VolcEngineSaveState
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiConfig
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.SensorsTracker
import unnamed.ViewHelper
import unnamed.VipManager

/**
 * 各 AI 特效编辑页的公共 ViewModel：
 * 拉取该特效的风格列表（首项为原图），按锁类型决定直接转换或先解锁，
 * 缓存每个风格的结果图（Base64），把当前结果图保存到相册。
 */
abstract class AIEffectCommonViewModel : ViewModel() {

    /** 日志 TAG */
    abstract val logTag: String

    /** 保存到相册的文件名前缀 */
    abstract val filePrefix: String

    /** 特效类型，即风格列表请求的 actionType */
    abstract val actionType: Int

    /** 原图在结果缓存中的 key */
    open val originImageBase64: String = ""

    /** 列表首项：原图 */
    abstract fun createDefaultItem(): AIEffectClassifyInfoItem

    /** 用原图请求 [targetItem] 风格的结果图，返回 Base64，失败为 null */
    abstract suspend fun convertImage(originImgBase64: String, targetItem: AIEffectClassifyInfoItem): String?

    lateinit var trackInfo: AIEffectTrackInfo

    /** 正在转换的请求 */
    var requestScope: AndroidScope? = null

    var lastRequestTime = 0L

    /** 等待解锁（看广告 / 开会员）的风格 */
    lateinit var pendingItem: AIEffectClassifyInfoItem

    /**
     * This is the style whose result is on screen. It is null only until restoreFromIntent runs,
     * and after that only selectItem changes it.
     */
    private var currentItem: AIEffectClassifyInfoItem? = null

    /**
     * Maps each style's classifyUrl to its result as Base64, so a style converted once is shown
     * again without a new request. The original image is stored here under the key
     * originImageBase64.
     */
    private val imageCache = HashMap<String, String>(10)

    private val saveStateMap = HashMap<String, VolcEngineSaveState>(10)

    val loadingLiveData = UnPeekLiveData(false)

    /**
     * Reads the latest value but writes with postValue, so a read right after setting may still
     * see the old value until the main thread applies it.
     */
    var isLoading: Boolean
        get() = loadingLiveData.value == true
        set(value) = loadingLiveData.postValue(value)

    val errorMessageLiveData = UnPeekLiveData<String>()

    /** 当前显示的图（Base64） */
    val imagePathLiveData = UnPeekLiveData<String>()

    val protectedImagePathLiveData: ProtectedUnPeekLiveData<String>
        get() = imagePathLiveData

    private val _classifyListLiveData = UnPeekLiveData<List<AIEffectClassifyInfoItem>>()
    val classifyListLiveData: ProtectedUnPeekLiveData<List<AIEffectClassifyInfoItem>>
        get() = _classifyListLiveData

    private val _currentIndexLiveData = UnPeekLiveData<Int>()
    val currentIndexLiveData: ProtectedUnPeekLiveData<Int>
        get() = _currentIndexLiveData

    /** 选中的风格需要解锁时发出其锁类型 */
    private val _lockTypeLiveData = UnPeekLiveData<Int>()
    val lockTypeLiveData: ProtectedUnPeekLiveData<Int>
        get() = _lockTypeLiveData

    private val _saveStateLiveData = UnPeekLiveData<VolcEngineSaveState>()
    val saveStateLiveData: ProtectedUnPeekLiveData<VolcEngineSaveState>
        get() = _saveStateLiveData

    /** 当前结果图还没有保存到相册 */
    val isNotSaved: Boolean
        get() {
            val key = currentItem?.classifyUrl ?: return false
            // The original never counts as unsaved, and neither does a result once saveStateMap
            // holds an entry for it. For example, a style just converted and not yet saved gives
            // true.
            return key != originImageBase64 && saveStateMap[key] == null
        }

    /** 选中的原图 */
    fun setProtectedImage(base64: String) {
        // The original is cached under its own key and marked SAVED. isNotSaved is then false
        // while it is shown, and convertItem can read it from the cache.
        putImagePath(originImageBase64, base64)
        saveStateMap[originImageBase64] = VolcEngineSaveState.SAVED
        imagePathLiveData.postValue(base64)
    }

    fun restoreFromIntent(intent: Intent) {
        pendingItem = createDefaultItem()
        currentItem = pendingItem
        loadClassifyList()
    }

    private fun loadClassifyList() {
        RetrofitHelper.postObject(
            ApiConfig.classifyInfoPath,
            AIEffectClassifyInfoRequest(actionType = actionType),
            object : HttpCallback<HttpResult<List<AIEffectClassifyInfoItem>>>() {
                override fun onSuccess(data: HttpResult<List<AIEffectClassifyInfoItem>>) {
                    // The default item always comes first, ahead of the server's list; a null list
                    // adds nothing. Index 0 selects the default item.
                    _classifyListLiveData.postValue(listOf(createDefaultItem()) + data.data.orEmpty())
                    _currentIndexLiveData.postValue(0)
                }
            },
            { error ->
                Logger.e(logTag, error.toString())
                _classifyListLiveData.postValue(listOf(createDefaultItem()))
            }
        )
    }

    fun getImagePath(key: String): String = imageCache[key].orEmpty()

    fun putImagePath(key: String, base64: String) {
        imageCache[key] = base64
    }

    fun isCurrentItem(item: AIEffectClassifyInfoItem): Boolean = currentItem?.classifyUrl == item.classifyUrl

    /**
     * 选中风格：已有结果直接显示；免费或会员直接转换；否则等待解锁
     */
    fun requestItem(item: AIEffectClassifyInfoItem) {
        // A cached result skips the lock check, so a style converted once is shown again even if
        // it is locked and the user is not VIP.
        val cached = imageCache[item.classifyUrl]
        if (cached != null) {
            imagePathLiveData.postValue(cached)
            selectItem(item)
            return
        }
        if (isLoading) {
            // Any running conversion is cancelled before another starts. The older one then stops
            // at its isActive check instead of posting its result.
            requestScope?.cancel()
        }
        // Free styles (lockType 0), and any style while the user is VIP, convert at once. Any
        // other style is held in pendingItem, and its lock type is posted so the page can ask for
        // an unlock.
        if (item.lockType == 0 || VipManager.isVipNow()) {
            requestScope = convertItem(item)
        } else {
            pendingItem = item
            _lockTypeLiveData.postValue(item.lockType)
        }
    }

    /** 解锁后转换等待中的风格 */
    fun refreshSelection() {
        // Converts whatever pendingItem holds. If no locked style has been requested since
        // restoreFromIntent, that is the default item.
        requestScope = convertItem(pendingItem)
    }

    /** 未解锁：列表选中回到当前风格 */
    fun retryCurrent() {
        currentItem?.let { selectItem(it) }
    }

    fun cancelRequest() {
        requestScope?.cancel()
        isLoading = false
    }

    fun selectItem(item: AIEffectClassifyInfoItem) {
        currentItem = item
        val index = _classifyListLiveData.value?.indexOfFirst { it.classifyUrl == item.classifyUrl } ?: -1
        _currentIndexLiveData.postValue(index)
    }

    /**
     * 默认的转换：取原图请求 [convertImage]，成功后缓存并显示结果
     */
    open fun convertItem(targetItem: AIEffectClassifyInfoItem): AndroidScope = scopeNetLife(Dispatchers.IO) {
        lastRequestTime = System.currentTimeMillis()
        isLoading = true
        val result = convertImage(getImagePath(originImageBase64), targetItem)
        // If the request was cancelled while waiting, the coroutine stops here and posts nothing,
        // leaving the newer request in charge.
        if (!isActive) {
            return@scopeNetLife
        }
        // A null or empty result counts as failure. The failure is reported, and the list
        // selection goes back to the current style.
        if (result.isNullOrEmpty()) {
            showConvertSuccess(false)
            retryCurrent()
            return@scopeNetLife
        }
        // The result is cached before it is shown and selected, so choosing this style again takes
        // the cached path in requestItem.
        putImagePath(targetItem.classifyUrl, result)
        imagePathLiveData.postValue(result)
        selectItem(targetItem)
        showConvertSuccess(true)
    }.catch {
        reportError(it)
    }.finally {
        isLoading = false
    }

    /** 转换结果上报 */
    fun showConvertSuccess(success: Boolean) {
        // The name comes from currentItem. On success that is the new style, because selectItem
        // ran first; on failure it is still the previous style.
        trackOperationEvent(success, currentItem?.name.orEmpty())
    }

    fun handleVisualError(error: TCVisualError) {
        val info = TCNetHelper.buildVisualErrorInfo(error, errorMessageLiveData.value.orEmpty())
        Logger.e(logTag, info.detail)
        reportErrorMessage(info.message)
    }

    fun reportError(throwable: Throwable) {
        val info = TCNetHelper.toErrorInfo(throwable, errorMessageLiveData.value.orEmpty())
        Logger.e(logTag, info.detail)
        reportErrorMessage(info.message)
    }

    fun reportErrorMessage(message: String) {
        // Both error reporters end here, so every reported error both posts a message and returns
        // the list selection to the current style.
        errorMessageLiveData.postValue(message)
        retryCurrent()
    }

    /** 把当前结果图保存到相册 */
    fun ensureImageSaved() {
        // The item and its Base64 are captured before the coroutine starts, so picking another
        // style meanwhile does not change what is saved.
        val item = currentItem ?: return
        val base64 = getImagePath(item.classifyUrl)
        viewModelScope.launch {
            val path = saveBase64ToFile(".jpg", base64)
            // An empty path means failure. Only success is recorded, so after a failed save
            // isNotSaved stays true and the save can be tried again.
            val state = if (path.isEmpty()) VolcEngineSaveState.FAILED else VolcEngineSaveState.SUCCESS
            if (state == VolcEngineSaveState.SUCCESS) {
                saveStateMap[item.classifyUrl] = state
            }
            _saveStateLiveData.postValue(state)
        }
    }

    /** Base64 写入相册目录，返回文件路径，失败为空串 */
    suspend fun saveBase64ToFile(extension: String, base64: String): String = withContext(Dispatchers.IO) {
        // An empty Base64, as for a style with no cached result, writes no file and returns the
        // empty path that callers treat as failure.
        if (base64.isEmpty()) return@withContext ""
        try {
            val file = File(FileUtils.getSaveDir(), filePrefix + "_" + System.currentTimeMillis() + extension)
            file.writeBytes(Base64.decode(base64, Base64.NO_WRAP))
            ViewHelper.sendFileBroadcast(file.absolutePath)
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun onGenerateClicked() {
        SensorsTracker.trackMaterialStatus(logTag, VideoEffectTrackInfo.fromAIEffect(trackInfo))
    }

    fun reportClickEvent() {
        SensorsTracker.trackMaterialStatus(logTag, VideoEffectTrackInfo.fromAIEffect(trackInfo))
    }

    /** 选择风格时记入埋点信息 */
    fun recordTemplateSelection(templateType: String, name: String, lockType: Int) {
        // trackInfo is lateinit, so it must be assigned before this call or any of the tracking
        // calls, or Kotlin throws.
        trackInfo.templateType = templateType
        trackInfo.templateName = name
        trackInfo.lockType = lockType
    }

    fun trackOperationEvent(success: Boolean, reason: String) {
        SensorsTracker.trackMaterialStatus(
            logTag,
            VideoEffectTrackInfo.fromAIEffect(trackInfo),
            if (success) null else reason
        )
    }

    companion object {
        /** 特效名：各特效的名称不在代码中，标题与埋点留空 */
        fun actionNameOf(actionType: Int): String = ""

        fun getActionName(actionType: Int): String = actionNameOf(actionType)

        fun getEventName(actionType: Int): String = actionNameOf(actionType)
    }
}
