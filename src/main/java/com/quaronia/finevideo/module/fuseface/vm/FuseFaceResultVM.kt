package com.quaronia.finevideo.module.fuseface.vm

import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.RecommendVideoResponse
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.StringCipher

class FuseFaceResultVM : ViewModel() {

    var faceId:String? = null

    /**
     * 换脸推荐视频
     */
    val recommendLive: ProtectedUnPeekLiveData<RecommendVideoResponse>
        get() = recommendResult
    private val recommendResult = UnPeekLiveData<RecommendVideoResponse>()

    /**
     * 加载推荐视频
     */
    fun loadRecommendVideos(fuseFaceId: String) {
        RetrofitHelper.postObject(
            host = StringCipher.decrypt(
                "",
                ""
            ), requestObject = VideoListRequest(
                1, 10, fuseFaceId
            ), callback = object :
                HttpCallback<HttpResult<RecommendVideoResponse>>() {
                override fun onSuccess(result: HttpResult<RecommendVideoResponse>) {
                    recommendResult.postValue(result.data)
                }
            }, onError = ::logLoadError,
        )
    }

    private fun logLoadError(it: Throwable) {
    }
}
