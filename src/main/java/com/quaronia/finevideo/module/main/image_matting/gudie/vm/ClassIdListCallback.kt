package com.quaronia.finevideo.module.main.image_matting.gudie.vm

import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.HttpCallback
import unnamed.StringCipher

class ClassIdListCallback(private val vm: ImageMattingGuideVM) :
    HttpCallback<HttpResultList<VideoListResponse>>() {

        override fun onSuccess(response: HttpResultList<VideoListResponse>) {
            vm.videoItems.clear()
            val items = ArrayList<VideoItem>()
            response.data.videos.orEmpty().forEach {
                if (it.videoTemplates != null && it.videoTemplates.isNotEmpty()) {
                    items.addAll(it.videoTemplates)
                }
            }
            val templateVideoItem = VideoItem(
                null, StringCipher.decode("", ""), null, null,
                vm.templateTitle, null, null, 0, 0f, 0, null, 0, 0, null, null
            )
            // The template entry goes into the middle of the list
            items.add(items.size / 2, templateVideoItem)
            vm.updateMattingList(items)
        }
    }
