package com.quaronia.finevideo.module.fuseface.vm

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.StringCipher
import unnamed.StringUtil

class FuseFaceDetailActivityVM : ViewModel() {
    private val videoDetailLiveData: UnPeekLiveData<VideoDetailResponse> = UnPeekLiveData()
    fun getDetailLiveData(): ProtectedUnPeekLiveData<VideoDetailResponse> {
        return videoDetailLiveData
    }
    /**
     * 处理Intent
     */
    fun handleIntent(intent: Intent) {

    }

    /**
     * 加载视频详情数据
     */
    fun loadVideoDetail(videoId: String?) {
        if (StringUtil.isEmpty(videoId)) {
            return
        }
        RetrofitHelper.postRequest(StringCipher.decode("", ""), VideoDetailRequest(videoId!!, 1), object :
            HttpCallback<HttpResult<VideoDetailResponse>>() {
            override fun onSuccess(result: HttpResult<VideoDetailResponse>) {
                videoDetailLiveData.postValue(result.data)
            }
        }, { throwable: Throwable -> throwable.printStackTrace() })
    }
}
