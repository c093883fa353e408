package com.quaronia.finevideo.module.photosing.making.vm

import com.quaronia.finevideo.http.bean.PlayResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.isNotNullOrEmpty

class PlayAuthCallback(private val vm: PhotoSingMakingVM) :
    HttpCallback<HttpResult<PlayResponse>>() {
    override fun onSuccess(t: HttpResult<PlayResponse>) {
        if (isNotNullOrEmpty(t.data.playAuth)) vm.playResponseLiveData.postValue(t.data)
    }
}
