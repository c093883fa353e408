package com.quaronia.finevideo.module.main.specialeffects.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.TemplatePhotoStudioTabListRequest
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon
import com.quaronia.finevideo.module.main.play_ways.bean.HomeResponse
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerConfig
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerRedirectInfo
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerRequest
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectsResponse
import com.quaronia.finevideo.module.main.template.bean.PhotoStudioTabItem
import com.quaronia.finevideo.module.main.template.bean.TemplatePhotoStudioTabResponse
import com.quaronia.finevideo.module.main.template.bean.TemplateTabRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import io.reactivex.functions.Consumer
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.HttpCallback
import unnamed.SpecialEffectEvent
import unnamed.StringCipher

class SpecialEffectContainerVM : ViewModel() {

    // 特效列表
    var specialEffectsResponse: SpecialEffectsResponse? = null

    // Tab索引
    var tabIndex = 0

    // 特效点击变化
    var currentSelection: SpecialEffectEvent? = null

    // 顶部Banner配置
    private val _topBannerConfigLiveData =
        UnPeekLiveData<List<SpecialEffectTopBannerConfig>>()
    val topBannerConfigLiveData: ProtectedUnPeekLiveData<List<SpecialEffectTopBannerConfig>>
        get() = _topBannerConfigLiveData

    // 当前选中的Tab或者Item
    private val _selectionLiveData = UnPeekLiveData<SpecialEffectEvent>()
    val selectionLiveData: ProtectedUnPeekLiveData<SpecialEffectEvent>
        get() = _selectionLiveData

    // Tab索引变化
    private val _tabIndexLiveData = UnPeekLiveData(0)
    val tabIndexLiveData: ProtectedUnPeekLiveData<Int>
        get() = _tabIndexLiveData

    // Tab相关数据
    var photoStudioTabs: List<PhotoStudioTabItem> = emptyList()

    var faceIcons: List<FaceIcon> = emptyList()

    /**
     * 顶部Banner配置：缓存，避免重复加载
     */
    var topBannerCache: HashMap<Int, List<SpecialEffectTopBannerConfig>> = hashMapOf()

    /**
     * 更新Tab索引
     */
    fun updateTabIndexLiveData() {
        _tabIndexLiveData.postValue(
            when (tabIndex) {
                0 -> 1
                1 -> 2
                2 -> 3
                else -> 1
            }
        )
    }

    /**
     * 获取特效
     */
    private suspend fun getSpecialEffectsResponse(): SpecialEffectsResponse? {
        return suspendCoroutine { cont ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                BaseRequestData(),
                object : HttpCallback<HttpResult<SpecialEffectsResponse>>() {
                    override fun onSuccess(result: HttpResult<SpecialEffectsResponse>) {
                        cont.resume(result.data)
                    }
                },
                object : Consumer<Throwable?> {
                    override fun accept(t: Throwable?) {
                        cont.resume(null)
                    }
                })
        }
    }

    /**
     * 选中指定Tab或者元素
     */
    fun selectEffect(selectEvent: SpecialEffectEvent) {
        if (selectEvent.secondTabId != -1) {
            currentSelection = selectEvent
            _selectionLiveData.postValue(selectEvent)
            return
        }
        if (photoStudioTabs.indexOfFirst { it.id == selectEvent.tabListId } != -1) {
            val selection =
                SpecialEffectEvent(selectEvent.mainTabId, 2, selectEvent.tabListId)
            _selectionLiveData.postValue(selection)
            currentSelection = selection
            return
        }
        if (faceIcons.indexOfFirst { it.id == selectEvent.tabListId } != -1) {
            val selection = SpecialEffectEvent(selectEvent.mainTabId, 3, selectEvent.tabListId)
            _selectionLiveData.postValue(selection)
            currentSelection = selection
            return
        }
        if (specialEffectsResponse != null) {
            val index =
                specialEffectsResponse!!.classifyList.indexOfFirst {
                    it.id.toString() == selectEvent.tabListId
                }
            if (index != -1) {
                val selection = SpecialEffectEvent(selectEvent.mainTabId, 1, selectEvent.tabListId)
                _selectionLiveData.postValue(selection)
                currentSelection = selection
                return
            }
        }
    }

    /**
     * 获取顶部Banner
     */
    private suspend fun getTopBannerConfigs(secondTabId: Int): List<SpecialEffectTopBannerConfig> {
        val cacheList = topBannerCache[secondTabId]
        if (!cacheList.isNullOrEmpty()) {
            return cacheList
        }
        val typeId = when (secondTabId) {
            2 -> 46
            3 -> 47
            else -> 44
        }
        return suspendCoroutine { cont ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                SpecialEffectTopBannerRequest(typeId),
                object :
                    HttpCallback<HttpResult<List<SpecialEffectTopBannerConfig>>>() {
                    override fun onSuccess(result: HttpResult<List<SpecialEffectTopBannerConfig>>) {
                        val data = result.data
                        if (data.isNullOrEmpty()) {
                            cont.resume(emptyList())
                        } else {
                            topBannerCache[secondTabId] = data
                            cont.resume(data)
                        }
                    }
                },
                object : Consumer<Throwable?> {
                    override fun accept(t: Throwable?) {
                        cont.resume(emptyList())
                    }
                })
        }
    }

    /**
     * 获取写真Tab
     */
    private suspend fun getTemplateTabs(): List<PhotoStudioTabItem> {
        return suspendCoroutine { cont ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                TemplatePhotoStudioTabListRequest(),
                object :
                    HttpCallback<HttpResult<TemplatePhotoStudioTabResponse>>() {
                    override fun onSuccess(result: HttpResult<TemplatePhotoStudioTabResponse>) {
                        cont.resume(result.data)
                    }

                },
                object : Consumer<Throwable?> {
                    override fun accept(t: Throwable?) {
                        cont.resume(emptyList())
                    }
                })
        }
    }

    /**
     * 获取换脸Tab
     */
    private suspend fun getTabFaceIcons(): List<FaceIcon> {
        return suspendCoroutine { cont ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                TemplateTabRequest(),
                object : HttpCallback<HttpResult<HomeResponse>>() {
                    override fun onSuccess(result: HttpResult<HomeResponse>) {
                        cont.resume(result.data.faceIconList)
                    }
                },
                object : Consumer<Throwable?> {
                    override fun accept(t: Throwable?) {
                        cont.resume(emptyList())
                    }
                })
        }
    }

    fun switchTopBannerConfigList(secondTabId: Int) {
        viewModelScope.launch {
            _topBannerConfigLiveData.postValue(getTopBannerConfigs(secondTabId))
        }
    }

    fun parseRedirectJson(redirectJson: String): SpecialEffectTopBannerRedirectInfo? {
        return try {
            Gson().fromJson(redirectJson, SpecialEffectTopBannerRedirectInfo::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun fetchAllTabListInfo() {
        viewModelScope.launch {
            specialEffectsResponse = getSpecialEffectsResponse()
            photoStudioTabs = getTemplateTabs()
            faceIcons = getTabFaceIcons()
        }
    }
}
