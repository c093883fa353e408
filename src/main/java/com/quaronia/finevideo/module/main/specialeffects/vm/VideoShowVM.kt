/*
 * Holds the video-effects categories and turns a requested category id into a tab position.
 * loadSpecialEffects uses a response set earlier through setSpecialEffectsResponse, and only
 * fetches one when none was set. Either way onLoaded stores the data, posts it on
 * responseLiveData, marks the tab as loaded and replays any held request. selectTab posts the
 * matching index on positionLiveData, or holds the event until the categories arrive, so
 * setSpecialEffectsResponse has to come before loadSpecialEffects for handed-over data to be used.
 */
package com.quaronia.finevideo.module.main.specialeffects.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectsResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.HttpCallback
import unnamed.SpecialEffectEvent
import unnamed.StringCipher

/**
 * The video-effects tab of the special-effects page: its categories (handed over by the container
 * or fetched), the selected category, and a category to jump to once they are known.
 */
class VideoShowVM : ViewModel() {
    val responseLiveData = UnPeekLiveData<SpecialEffectsResponse?>()
    /**
     * Carries indexes into classifyList, not category ids.
     */
    val positionLiveData = UnPeekLiveData<Int>()

    var selectedIndex = 0
    private var response: SpecialEffectsResponse? = null
    /**
     * Set only by onLoaded, so it stays false after a failed fetch.
     */
    private var loaded = false
    /**
     * The last event that came before the categories were known; a newer event replaces it.
     */
    private var pendingRequest: SpecialEffectEvent? = null

    fun setSpecialEffectsResponse(response: SpecialEffectsResponse?) {
        this.response = response
    }

    /**
     * Null names become empty strings, so the list keeps one entry per category, in the same order
     * as the indexes on positionLiveData.
     */
    fun getClassNames(): MutableList<String> = response?.classifyList?.map { it.name.orEmpty() }?.toMutableList() ?: mutableListOf()

    /** Whether the categories have been shown once, so the lists may load on their own. */
    fun isFlagEnabled(): Boolean = loaded

    // Uses the container's response when it handed one over, else asks the server
    fun loadSpecialEffects() {
        val cached = response
        if (cached != null) {
            onLoaded(cached)
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // A failure posts null and leaves loaded false and any pending event in place.
            RetrofitHelper.postObject(
                url = StringCipher.decrypt(
                    "",
                    ""
                ),
                params = BaseRequestData(),
                callback = object : HttpCallback<HttpResult<SpecialEffectsResponse>>() {
                    override fun onSuccess(result: HttpResult<SpecialEffectsResponse>) {
                        onLoaded(result.data)
                    }
                },
                onError = {
                    responseLiveData.postValue(null)
                }
            )
        }
    }

    private fun onLoaded(data: SpecialEffectsResponse?) {
        // response is stored before the pending event is replayed, because selectTab looks the
        // categories up there.
        response = data
        responseLiveData.postValue(data)
        loaded = true
        pendingRequest?.let { selectTab(it) }
    }

    // Keeps the event until the categories are known
    fun selectTab(event: SpecialEffectEvent) {
        val classifyList = response?.classifyList
        if (classifyList.isNullOrEmpty()) {
            pendingRequest = event
            return
        }
        // Ids are compared as strings: in a list with ids [5, 8], a tabListId of "8" matches the
        // second category and posts index 1.
        val index = classifyList.indexOfFirst { it.id.toString() == event.tabListId }
        if (index != -1) {
            positionLiveData.postValue(index)
        }
        // Cleared even when no category matches, so an unknown id is dropped rather than retried.
        pendingRequest = null
    }
}
