package com.quaronia.finevideo.module.aieffect.hairstyle.vm

import com.quaronia.finevideo.http.bean.VideoCategoryResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.HttpCallback

class StyleListCallback(private val vm: AIEffectHairStyleChildVM) : HttpCallback<HttpResultList<VideoCategoryResponse>>() {
    override fun onSuccess(t: HttpResultList<VideoCategoryResponse>) {
        val list = arrayListOf<VideoItem>()
        if (vm.autoApply) {
            list.add(vm.defaultItem)
        }

        t.data.videos.forEach { video ->
            video?.videoTemplates?.let {
                if (it.isNotEmpty()) {
                    list.addAll(it)
                }
            }
        }

        vm.styleList.postValue(list)
        vm.onItemsLoaded(list)
    }
}
