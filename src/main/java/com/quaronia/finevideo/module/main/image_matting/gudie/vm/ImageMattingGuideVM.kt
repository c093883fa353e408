package com.quaronia.finevideo.module.main.image_matting.gudie.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.VideoTemplateItem
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.SensorsTracker
import unnamed.StringCipher

class ImageMattingGuideVM : ViewModel() {
    val videoTemplates = ArrayList<VideoTemplateItem>()
    val videoItems = ArrayList<VideoItem>()
    private val mutableVideoList = MutableStateFlow<List<VideoItem>>(emptyList())
    val videoList = mutableVideoList.asStateFlow()

    var keyword = ""
    var categoryName = ""
    var templateTitle = ""

    var classId = ""

    fun sendTrackInfo(item: VideoItem) {
        val trackInfo =
            VideoEffectTrackInfo(item.lockType, StringCipher.decode("", ""), categoryName, item.name.orEmpty(), categoryName + "-" + item.name, item.id.orEmpty())
        SensorsTracker.trackMaterialStatus(StringCipher.decode("", ""), trackInfo)
    }

    fun updateMattingList(list: List<VideoItem>) {
        viewModelScope.launch {
            mutableVideoList.emit(list)
        }
    }

    fun fetchImageMattingClassIds(classId: String): Job = viewModelScope.launch(Dispatchers.IO) {
        this@ImageMattingGuideVM.classId = classId
        val request = VideoListRequest(1, 100, classId, false).apply {
            firstLaunchApp = 1
        }
        RetrofitHelper.postObject(StringCipher.decode("", ""),
            request,
            ClassIdListCallback(this@ImageMattingGuideVM)
        ) { ex ->
            updateMattingList(emptyList())

        }
    }
}
