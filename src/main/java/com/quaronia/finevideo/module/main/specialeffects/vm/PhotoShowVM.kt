package com.quaronia.finevideo.module.main.specialeffects.vm

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.TemplatePhotoStudioTabListRequest
import com.quaronia.finevideo.module.main.template.bean.PhotoStudioTabItem
import com.quaronia.finevideo.module.main.template.bean.TemplatePhotoStudioTabResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.SpecialEffectEvent
import unnamed.StringCipher

class PhotoShowVM : ViewModel() {
    private val _tabItemsLiveData: UnPeekLiveData<List<PhotoStudioTabItem>> = UnPeekLiveData(emptyList())
    val tabItemsLiveData: ProtectedUnPeekLiveData<List<PhotoStudioTabItem>>
        get() = _tabItemsLiveData
    val selectedIndexLiveData = UnPeekLiveData<Int>(-1)

    var tabItems: List<PhotoStudioTabItem> = emptyList()
    var tabNames: List<String> = emptyList()
    var currentPosition: Int = 0
    var pendingRequest: SpecialEffectEvent? = null

    // Cached tabs are reused unless a reload is forced
    fun loadTabs(force: Boolean = false) {
        if (!force && tabItems.isNotEmpty()) {
            _tabItemsLiveData.postValue(tabItems)
            return
        }
        RetrofitHelper.postObject(
            url = StringCipher.decrypt(
                "",
                ""
            ),
            params = TemplatePhotoStudioTabListRequest(),
            callback = object : HttpCallback<HttpResult<TemplatePhotoStudioTabResponse>>() {
                override fun onSuccess(result: HttpResult<TemplatePhotoStudioTabResponse>) {
                    val tabs = result.data
                    tabItems = tabs
                    tabNames = tabs.map { it.name }
                    _tabItemsLiveData.postValue(tabs)
                    applyPendingRequest()
                }
            },
            onError = {
                tabItems = emptyList()
                tabNames = emptyList()
                _tabItemsLiveData.postValue(emptyList())
            }
        )
    }

    // Keeps the event until the tabs have been loaded
    fun selectPendingTab(event: SpecialEffectEvent) {
        if (tabItems.isEmpty()) {
            pendingRequest = event
            return
        }
        val index = tabItems.indexOfFirst { it.id == event.tabListId }
        if (index != -1) {
            selectedIndexLiveData.postValue(index)
        }
        pendingRequest = null
    }

    private fun applyPendingRequest() {
        pendingRequest?.let { pending ->
            selectPendingTab(pending)
            pendingRequest = null
        }
    }
}
