/*
 * Shared between the main screen and its tab pages. fetchTabList posts the server's tab list to
 * tabListLive. messageLive is exposed only in its protected read-only form, so postMessage is its
 * only writer. signConfigLive carries the sign-in config, and loadedTabs records which tab types
 * have loaded.
 */
package com.quaronia.finevideo.module.main.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.sign.bean.SignConfig
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.TagIconResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ApiConfig
import unnamed.HttpCallback
import unnamed.SpecialEffectEvent

/**
 * Shared by the main screen and its tab pages: the tab list, the tab-switch events handed on to
 * the pages, and which tabs have loaded.
 */
class MainVM : ViewModel() {

    private val _messageLive = UnPeekLiveData<SpecialEffectEvent>()
    val messageLive: ProtectedUnPeekLiveData<SpecialEffectEvent>
        get() = _messageLive

    val tabListLive = MutableLiveData<List<TagIconResponse.TabItemBean>>()
    val signConfigLive = MutableLiveData<SignConfig>()
    /**
     * A set ignores duplicates, so marking the same tab twice changes nothing.
     */
    val loadedTabs = HashSet<Int>()

    /**
     * The request starts from an IO coroutine. The callback posts with postValue, so it can run on
     * any thread.
     */
    fun fetchTabList(): Job = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject(ApiConfig.tabListPath, BaseRequestData(), TabListCallback(this@MainVM))
    }

    fun postMessage(event: SpecialEffectEvent) {
        _messageLive.postValue(event)
    }

    fun markTabLoaded(tabType: Int) {
        loadedTabs.add(tabType)
    }

    fun postSignConfig(signConfig: SignConfig) {
        signConfigLive.postValue(signConfig)
    }

    private class TabListCallback(private val vm: MainVM) : HttpCallback<HttpResult<TagIconResponse>>() {
        override fun onSuccess(result: HttpResult<TagIconResponse>) {
            // A null tabList is posted as an empty list, so observers get a list and never null.
            vm.tabListLive.postValue(result.data.tabList ?: emptyList())
        }
    }
}
