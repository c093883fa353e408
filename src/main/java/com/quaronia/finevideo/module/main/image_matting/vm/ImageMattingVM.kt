package com.quaronia.finevideo.module.main.image_matting.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabItem
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabRequest
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HttpCallback
import unnamed.SensorsTracker
import unnamed.SpecialEffectEvent
import unnamed.StringCipher

class ImageMattingVM : ViewModel() {


    var tabsLoaded = false
    var selectedIndex = 0

    var pendingTab: SpecialEffectEvent? = null
    var tabResponse: ImageMattingTabResponse? = null

    val tabListLiveData = UnPeekLiveData(listOf<ImageMattingTabItem>())
    val tabIndexLiveData = UnPeekLiveData(-1)
    val tabNames = arrayListOf<String>()


    init {
        loadTabList()
    }

    fun loadTabList() = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject(
            StringCipher.decrypt("",""),
            ImageMattingTabRequest(),
            object : HttpCallback<HttpResult<ImageMattingTabResponse>>() {

                override fun onSuccess(data: HttpResult<ImageMattingTabResponse>) {
                    tabListLiveData.postValue(data.data)
                    tabResponse = data.data

                    tabNames.clear()
                    tabNames.addAll(data.data.map { it.name })
                    this@ImageMattingVM.applyPendingTab()

                }
            }, { throwable ->
                tabResponse = null
                tabListLiveData.postValue(arrayListOf())
            }
        )
    }

    fun applyPendingTab() {
        pendingTab?.let {
            selectTab(it)
            pendingTab = null
        }
    }

    fun selectTab(event: SpecialEffectEvent) {
        val tabResponse = tabResponse
        if (tabResponse == null) {
            pendingTab = event
        } else {
            val indexOfFirst = tabResponse.indexOfFirst { it.id == event.tabListId }
            if (indexOfFirst != -1) {
                tabIndexLiveData.postValue(indexOfFirst)
                pendingTab = null
            }
        }
    }


    fun logMessage(message: String) {
        SensorsTracker.trackElementClick(StringCipher.decrypt("","") + message)
    }

}
