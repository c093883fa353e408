package com.quaronia.finevideo.module.main.image_matting.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.HttpCallback
import unnamed.StringCipher

class ImageMattingListVM : ViewModel() {
    val pageSize = 20
    var page = 1
    var title = ""
    var searchKeyword = ""
    var loadFinished = false
    val videoLiveData = MutableLiveData<List<VideoItem>>()
    var templates = ArrayList<VideoTemplateItem>()
    fun loadVideos() {
        val videoListRequest = VideoListRequest(
            this.page,
            this.pageSize,
            this.searchKeyword,
            false,
        )

        RetrofitHelper.postObject(
            StringCipher.decrypt("", ""),
            videoListRequest,
            object : HttpCallback<HttpResultList<VideoListResponse>>() {

                override fun onSuccess(response: HttpResultList<VideoListResponse>) {

                    templates.clear();
                    val items = ArrayList<VideoItem>()
                    val videos = response.data.list.orEmpty()
                    items.addAll(videos)
                    for (videoItem in videos) {
                        val templateItem = VideoTemplateItem()
                        templateItem.exchangeByVideoItem(videoItem)
                        templates.add(templateItem)
                    }

                    videoLiveData.postValue(
                        items
                    )

                }

            }, { throwable ->
                videoLiveData.postValue(emptyList())
            }
        )
    }

    fun reload() {
        page = 1
        loadVideos()
    }

    fun checkArgs(
        keyword: String,
        tag: String = "",
        fromPage: String? = null
    ) {
    }
}
