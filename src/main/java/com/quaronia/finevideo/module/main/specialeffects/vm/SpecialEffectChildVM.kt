package com.quaronia.finevideo.module.main.specialeffects.vm

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon
import com.quaronia.finevideo.module.main.play_ways.bean.HomeResponse
import com.quaronia.finevideo.module.main.template.bean.TemplateTabRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.SpecialEffectEvent
import unnamed.StringCipher

class SpecialEffectChildVM : ViewModel() {
    private val _faceIconsLiveData: UnPeekLiveData<List<FaceIcon>> = UnPeekLiveData(emptyList())
    val faceIconsLiveData: ProtectedUnPeekLiveData<List<FaceIcon>>
        get() = _faceIconsLiveData
    val selectedIndexLiveData = UnPeekLiveData<Int>(-1)

    var faceIcons: List<FaceIcon> = emptyList()
    var faceIconNames: List<String> = emptyList()
    var currentPosition: Int = 0
    var pendingRequest: SpecialEffectEvent? = null

    // Cached icons are only reused when asked for
    fun loadFaceIcons(useCache: Boolean = false) {
        if (useCache && faceIcons.isNotEmpty()) {
            _faceIconsLiveData.postValue(faceIcons)
            return
        }
        RetrofitHelper.postObject(
            url = StringCipher.decrypt(
                "",
                ""
            ),
            params = TemplateTabRequest(),
            callback = object : HttpCallback<HttpResult<HomeResponse>>() {
                override fun onSuccess(result: HttpResult<HomeResponse>) {
                    val payload = result.data
                    faceIcons = payload.faceIconList
                    faceIconNames = faceIcons.map { it.name }
                    _faceIconsLiveData.postValue(payload.faceIconList)
                    applyPendingRequest()
                }
            },
            onError = {
                faceIcons = emptyList()
                faceIconNames = emptyList()
                _faceIconsLiveData.postValue(emptyList())
            }
        )
    }

    // Keeps the event until the icons have been loaded
    fun selectPendingIcon(event: SpecialEffectEvent) {
        if (faceIcons.isEmpty()) {
            pendingRequest = event
            return
        }
        val index = faceIcons.indexOfFirst { it.id == event.tabListId }
        if (index != -1) {
            selectedIndexLiveData.postValue(index)
        }
        pendingRequest = null
    }

    private fun applyPendingRequest() {
        pendingRequest?.let { pending ->
            selectPendingIcon(pending)
            pendingRequest = null
        }
    }
}
