package com.quaronia.finevideo.module.main.template.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.TemplatePhotoStudioTabListRequest
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon
import com.quaronia.finevideo.module.main.play_ways.bean.HomeResponse
import com.quaronia.finevideo.module.main.template.bean.PhotoStudioTabItem
import com.quaronia.finevideo.module.main.template.bean.TemplatePhotoStudioTabResponse
import com.quaronia.finevideo.module.main.template.bean.TemplateTabRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import unnamed.HttpCallback
import unnamed.StringCipher
import unnamed.TabEvent

class TemplateVM : ViewModel() {
    companion object {
        val LOG_TAG = StringCipher.decrypt("", "")
        const val TAB_FACE_ICON = 0
        const val TAB_PHOTO_STUDIO = 1
    }

    // 缓存的 tab 数据
    var faceIconList: List<FaceIcon> = emptyList()
    var photoStudioTabList: List<PhotoStudioTabItem> = emptyList()
    val faceIconLiveData = UnPeekLiveData<List<FaceIcon>>(emptyList())
    val photoStudioTabLiveData = UnPeekLiveData<List<PhotoStudioTabItem>>(emptyList())
    val tabPositionLiveData = UnPeekLiveData<Pair<Int, Int>>()
    var pendingTab: Pair<Int, Int>? = null

    fun loadPlayWayTabs(refresh: Boolean = false) {
        if (!refresh && faceIconList.isNotEmpty()) {
            faceIconLiveData.postValue(faceIconList)
            return
        }
        viewModelScope.launch {
            fetchFaceIcons(true)
        }
    }

    fun loadPhotoStudioTabs(refresh: Boolean = false) {
        if (!refresh && photoStudioTabList.isNotEmpty()) {
            photoStudioTabLiveData.postValue(photoStudioTabList)
            return
        }
        viewModelScope.launch {
            fetchPhotoStudioTabs(true)
        }
    }

    private suspend fun fetchFaceIcons(refresh: Boolean = false): Boolean =
        suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                TemplateTabRequest(),
                object : HttpCallback<HttpResult<HomeResponse>>() {
                    override fun onSuccess(result: HttpResult<HomeResponse>) {
                        faceIconList = result.data.faceIconList
                        if (refresh) {
                            faceIconLiveData.postValue(result.data.faceIconList)
                        }
                        continuation.resume(true)
                    }
                },
                FaceIconErrorConsumer(refresh, this, continuation)
            )
        }

    private suspend fun fetchPhotoStudioTabs(refresh: Boolean = false): Boolean =
        suspendCoroutine { continuation ->
            RetrofitHelper.postObject(
                StringCipher.decrypt(
                    "",
                    ""
                ),
                TemplatePhotoStudioTabListRequest(),
                object : HttpCallback<HttpResult<TemplatePhotoStudioTabResponse>>() {
                    override fun onSuccess(result: HttpResult<TemplatePhotoStudioTabResponse>) {
                        photoStudioTabList = result.data
                        if (refresh) {
                            photoStudioTabLiveData.postValue(photoStudioTabList)
                        }
                        continuation.resume(true)
                    }
                },
                PhotoTabErrorConsumer(refresh, this, continuation)
            )
        }

    private class FaceIconErrorConsumer(
        private val refresh: Boolean,
        private val vm: TemplateVM,
        private val continuation: kotlin.coroutines.Continuation<Boolean>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(e: Throwable) {
            if (refresh) {
                vm.faceIconLiveData.postValue(emptyList())
            }
            continuation.resume(false)
        }
    }

    private class PhotoTabErrorConsumer(
        private val refresh: Boolean,
        private val vm: TemplateVM,
        private val continuation: kotlin.coroutines.Continuation<Boolean>
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            onError(t)
        }

        private fun onError(e: Throwable) {
            if (refresh) {
                vm.photoStudioTabLiveData.postValue(emptyList())
            }
            continuation.resume(false)
        }
    }

    // Keeps the selection for later when the matching tab list has not been loaded yet
    private fun postTabPosition(pair: Pair<Int, Int>) {
        val hasData = when (pair.first) {
            TAB_FACE_ICON -> !faceIconLiveData.value.isNullOrEmpty()
            TAB_PHOTO_STUDIO -> !photoStudioTabLiveData.value.isNullOrEmpty()
            else -> true
        }
        if (!hasData) {
            pendingTab = pair
        }
        tabPositionLiveData.postValue(pair)
    }

    fun dispatchPendingTabPosition() {
        pendingTab?.let { tabPositionLiveData.postValue(it); pendingTab = null }
    }

    fun handleTabEvent(event: TabEvent) {
        viewModelScope.launch {
            if (faceIconList.isEmpty()) {
                withContext(Dispatchers.IO) { fetchFaceIcons() }
            }
            if (photoStudioTabList.isEmpty()) {
                withContext(Dispatchers.IO) { fetchPhotoStudioTabs() }
            }
            when (event.type) {
                0 -> {
                    val iconIndex = faceIconList.indexOfFirst { it.id == event.id }
                    if (iconIndex != -1) {
                        postTabPosition(TAB_FACE_ICON to iconIndex); return@launch
                    }
                    val photoIndex = photoStudioTabList.indexOfFirst { it.id == event.id }
                    if (photoIndex != -1) {
                        postTabPosition(TAB_PHOTO_STUDIO to photoIndex)
                    } else postTabPosition(TAB_FACE_ICON to 0); return@launch
                }
                else -> {
                    val tabType = when (event.type) {
                        10 -> TAB_PHOTO_STUDIO
                        else -> TAB_FACE_ICON
                    }
                    val index = if (tabType == TAB_FACE_ICON) {
                        faceIconList.indexOfFirst { it.id == event.id }.takeIf { it != -1 } ?: 0
                    } else photoStudioTabList.indexOfFirst { it.id == event.id }.takeIf { it != -1 } ?: 0
                    postTabPosition(tabType to index)
                }
            }
        }
    }
}
