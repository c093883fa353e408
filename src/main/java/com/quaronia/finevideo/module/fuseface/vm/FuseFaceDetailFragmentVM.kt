package com.quaronia.finevideo.module.fuseface.vm

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.StringCipher
import unnamed.isNullOrEmpty

class FuseFaceDetailFragmentVM:ViewModel() {

    /**
     * 收藏状态
     */
    val collectStateData: LiveData<Boolean>
        get() = collectState
    private val collectState = MutableLiveData<Boolean>()

    /**
     * 视频详情
     */
    val videoDetailLive: ProtectedUnPeekLiveData<VideoDetailResponse>
        get() = videoDetail
    private val videoDetail = UnPeekLiveData<VideoDetailResponse>()

    fun init(arguments: Bundle?) {
    }

    fun collectFace(pnRequestId: String, state: Int) {
        RetrofitHelper.postObject(
            host = StringCipher.decrypt(
                "",
                ""
            ),
            requestObject = CollectRequest(
                templateId = pnRequestId,
                actionType = state
            ), callback = object : HttpCallback<HttpResult<*>>() {
                override fun onSuccess(result: HttpResult<*>) {
                    collectState.postValue(true)
                }

            }, onError = ::logCollectError
        )
    }

    private fun logCollectError(it: Throwable) {
        it.printStackTrace()
    }

    /**
     * 加载视频详情
     */
    fun loadVideoDetail(pnRequestId: String?) {
        if (pnRequestId.isNullOrEmpty()) {
            return
        }
        RetrofitHelper.postObject(
            host = StringCipher.decrypt(
                "",
                ""
            ),
            requestObject = VideoDetailRequest(
                id = pnRequestId!!,
                type = 1
            ), callback = object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(result: HttpResult<VideoDetailResponse>) {
                    videoDetail.postValue(result.data)
                }

            }, onError = ::logDetailError
        )
    }

    private fun logDetailError(it: Throwable) {
        it.printStackTrace()
    }
}
