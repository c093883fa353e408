package com.quaronia.finevideo.module.aieffect.hairstyle.vm

import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import com.drake.net.scope.AndroidScope
import com.drake.net.scope.NetCoroutineScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.bean.FuseFaceTemplateInfoItem
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.SensorsTracker
import unnamed.Logger
import unnamed.LogUtil
import unnamed.StringCipher
import unnamed.TCErrorInfo
import unnamed.VipManager
import kotlinx.coroutines.Dispatchers

class AIEffectHairStyleChildVM : ViewModel() {

    var templateId: String = ""
    var modelId: String = ""
    var itemId: String = ""
    var category = 2
    var autoApply = false

    var currentItem: VideoItem? = null
    var requestScope: AndroidScope? = null

    val styleList = UnPeekLiveData<List<VideoItem>>()
    val status = UnPeekLiveData<Int>(0)

    val lockType = UnPeekLiveData<Int>(4)

    var trackInfo = AIEffectTrackInfo(
        -1,
        "",
        StringCipher.decrypt("", ""),
        ""
    )

    var pageIndex = 1

    val usedIds = HashMap<String, Boolean>(6)

    // Placeholder entry put at the head of the list when autoApply is set
    val defaultItem = VideoItem(
        StringCipher.decrypt("", ""),
        StringCipher.decrypt("", ""),
        "", null, null, null, null, 0, 0f, 0, null, 0, 0, null, null,
        extraJsonUrl = StringCipher.decrypt("", "")
    )

    lateinit var viewModel: AIEffectHairStyleVM

    private val selectedObserver = Observer<Pair<String, VideoItem?>> { onTemplateSelected(it) }

    fun setParams(templateId: String, modelId: String, itemId: String, category: Int = 2, autoApply: Boolean = false) {
        this.templateId = templateId
        this.modelId = modelId
        this.itemId = itemId
        this.category = category
        this.autoApply = autoApply
        LogUtil.d(
            TAG,
            StringCipher.decrypt("", "") + templateId +
                StringCipher.decrypt("", "") + itemId +
                StringCipher.decrypt("", "") + autoApply
        )
    }

    fun bindViewModel(vm: AIEffectHairStyleVM) {
        if (::viewModel.isInitialized) viewModel.selectedItemData.removeObserver(selectedObserver)
        viewModel = vm
        vm.selectedItemData.observeForever(selectedObserver)
    }

    private fun onTemplateSelected(pair: Pair<String, VideoItem?>) {
        if (pair.first == templateId) {
            val item = pair.second
            currentItem = item
            status.postValue(indexOfItem(item))
        } else {
            status.postValue(-1)
            currentItem = null
        }
    }

    fun reportTemplateUse(selectedType: String, name: String, lockType: Int) {
        trackInfo.lockType = lockType
        trackInfo.templateName = name
        trackInfo.templateType = "$selectedType-$name"
        val dtTrackInfo = VideoEffectTrackInfo.from(trackInfo)
        SensorsTracker.trackMaterialStatus(
            StringCipher.decrypt("", ""),
            dtTrackInfo
        )
    }

    fun applyItem(item: VideoItem) {
        val base = viewModel.getBase64(parseFaceId(item.extraJsonUrl ?: ""))
        if (base.isNotEmpty()) {
            LogUtil.d(
                TAG,
                StringCipher.decrypt(
                    "",
                    ""
                ) + item.name
            )
            viewModel.setPrompt(base)
            pushItem(item)
            return
        }
        currentItem = item
        if (!canUseItem(item)) {
            LogUtil.e(
                TAG,
                StringCipher.decrypt("", "") + item.name
            )
            return
        }
        requestScope = requestConvert(item)
    }

    fun retryCurrent() {
        val item = currentItem
        if (item != null) {
            markUsed(item)
            applyItem(item)
        }
    }

    fun fetchStyleList(): NetCoroutineScope {
        return scopeNetLife {
            val request = VideoListRequest(1, 100, templateId, false, category)
            RetrofitHelper.sendRequest(
                StringCipher.decrypt("", ""),
                request,
                StyleListCallback(this@AIEffectHairStyleChildVM)
            ) {
                styleList.postValue(emptyList())
            }
        }
    }

    fun onItemsLoaded(list: MutableList<VideoItem>) {
        LogUtil.d(
            TAG,
            StringCipher.decrypt("", "") + modelId +
                StringCipher.decrypt("", "") + itemId
        )
        if (autoApply) {
            pushItem(defaultItem)
            currentItem = defaultItem
        }
        if (!VipManager.isVipNow()) return
        if (modelId.isBlank()) return
        if (itemId.isBlank()) return
        if (modelId != templateId) return

        for (item in list) {
            if (item.id == itemId) {
                LogUtil.d(
                    TAG,
                    StringCipher.decrypt(
                        "",
                        ""
                    ) + itemId + StringCipher.decrypt("", "") + item.name
                )
                applyItem(item)
                break
            }
        }
    }

    private fun parseFaceId(extraJsonUrl: String): String {
        if (extraJsonUrl.orEmpty().isBlank()) return ""
        if (extraJsonUrl == StringCipher.decrypt("", "")) {
            return StringCipher.decrypt("", "")
        }
        return try {
            val elements = JsonParser.parseString(extraJsonUrl).asJsonArray
            val type = object : TypeToken<List<FuseFaceTemplateInfoItem>>() {}.type
            val list = Gson().fromJson<List<FuseFaceTemplateInfoItem>>(elements, type)
            list[0].faceId
        } catch (e: Exception) {
            LogUtil.e(
                TAG,
                StringCipher.decrypt(
                    "",
                    ""
                ) + extraJsonUrl
            )
            ""
        }
    }

    private fun requestConvert(item: VideoItem): AndroidScope {
        return scopeNetLife(Dispatchers.IO) {
            LogUtil.d(
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", "")
            )
            viewModel.setLoading(true)
            val key = StringCipher.decrypt("", "")
            val base = viewModel.getBase64(key)
            val list = arrayListOf<MergeInfo>()
            val id = parseFaceId(item.extraJsonUrl ?: "")
            list.add(MergeInfo(id, base))
            val result = TCNetHelper.fuseFace(list, item.uiJsonUrl ?: "", item.configJsonUrl ?: "")

            val response = result.response
            val fused = response.fusedImage
            val error = response.error

            if (fused != null) {
                LogUtil.d(
                    StringCipher.decrypt("", ""),
                    StringCipher.decrypt("", "") + item.name
                )
                viewModel.cacheBase64(id, fused)
                viewModel.setPrompt(fused)
                pushItem(item)
                reportTrack(true, null)
            } else if (error != null) {
                handleVisualError(error)
            }
            viewModel.setLoading(false)
        }.catch {
            handleThrowable(it)
            viewModel.setLoading(false)
        }.finally {
            requestScope = null
        }
    }

    private fun markUsed(item: VideoItem) {
        usedIds[item.id ?: ""] = true
    }

    private fun canUseItem(item: VideoItem): Boolean {
        if (VipManager.isVipNow()) return true
        if (usedIds[item.id] == true || item.lockType == 0) return true
        lockType.postValue(item.lockType)
        return false
    }

    fun getCoverUrl(): String {
        return currentItem?.coverUrl ?: ""
    }

    private fun pushItem(item: VideoItem) {
        viewModel.selectItem(templateId, item)
    }

    fun notifyChanged() {
        viewModel.reselectCurrent()
    }

    fun handleFailure(errorInfo: TCErrorInfo) {
        val tag = StringCipher.decrypt("", "")
        val msg = StringCipher.decrypt("", "") + errorInfo.errorMsg
        Logger.log(Log.ERROR, tag, msg, null)
        viewModel.setMessage(errorInfo.displayMsg)
        reportTrack(false, errorInfo.errorMsg)
        notifyChanged()
    }

    fun handleThrowable(e: Throwable) {
        handleFailure(
            TCNetHelper.parseThrowable(
                e,
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
        )
    }

    fun handleVisualError(e: TCVisualError) {
        handleFailure(
            TCNetHelper.parseVisualError(
                e,
                StringCipher.decrypt(
                    "",
                    ""
                )
            )
        )
    }

    fun isCurrentItem(item: VideoItem): Boolean {
        return item.id == currentItem?.id
    }

    private fun indexOfItem(item: VideoItem?): Int {
        val list = styleList.value
        if (list.isNullOrEmpty()) return -1
        return list.indexOf(item)
    }

    private fun reportTrack(isSuccess: Boolean, extra: String?) {
        val dtTrackInfo = VideoEffectTrackInfo.from(trackInfo)
        val tag = if (isSuccess) {
            StringCipher.decrypt("", "")
        } else {
            StringCipher.decrypt("", "")
        }
        SensorsTracker.trackMaterialStatus(
            StringCipher.decrypt("", "") + tag,
            dtTrackInfo,
            extra
        )
    }

    fun isAvailable(): Boolean {
        return viewModel.isLoading()
    }

    fun getStyleListData(): ProtectedUnPeekLiveData<List<VideoItem>> {
        return styleList
    }

    fun getLockTypeData(): ProtectedUnPeekLiveData<Int> {
        return lockType
    }

    fun getStatusData(): ProtectedUnPeekLiveData<Int> {
        return status
    }

    override fun onCleared() {
        super.onCleared()
        requestScope?.cancel()
        if (::viewModel.isInitialized) viewModel.selectedItemData.removeObserver(selectedObserver)
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decrypt("", "")
    }
}
