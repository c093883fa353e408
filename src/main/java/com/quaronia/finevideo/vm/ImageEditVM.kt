/*
 * Loads a template's details over HTTP, then fuses a face photo with that template, publishing
 * each result through LiveData. loadTemplateDetail must have delivered a detail before fuseFace
 * runs, because fuseFace reads the stored detail and returns at once while it is null. The fused
 * image is written to the caller's file. Its path, or null on any failure, is posted for the
 * screen to observe.
 */
package com.quaronia.finevideo.vm

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaronia.business.bean.MergeInfo
import com.quaronia.business.net.TCNetHelper
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.ImageDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ApiConfig
import unnamed.HttpCallback

/**
 * 图片模板编辑：模板详情与人脸融合
 */
class ImageEditVM : ViewModel() {

    private val templateDetailLiveData = MutableLiveData<VideoDetailResponse?>()

    /** 融合结果的文件路径，失败时为 null */
    private val fusedPathLiveData = MutableLiveData<String?>()

    fun getTemplateDetail(): VideoDetailResponse? = templateDetailLiveData.value

    fun getTemplateDetailLiveData(): LiveData<VideoDetailResponse?> = templateDetailLiveData

    fun getFusedPathLiveData(): LiveData<String?> = fusedPathLiveData

    fun loadTemplateDetail(id: String, templateType: Int) {
        // An empty id sends no request, so the detail LiveData keeps its previous value.
        if (id.isEmpty()) return
        RetrofitHelper.postObject(
            ApiConfig.templateDetailPath,
            ImageDetailRequest(id, templateType),
            object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(data: HttpResult<VideoDetailResponse>) {
                    // postValue may be called from any thread. A response whose data field is null
                    // stores null, which makes later fuseFace calls return without doing anything.
                    templateDetailLiveData.postValue(data.data)
                }
            },
            onError = { it.printStackTrace() }
        )
    }

    /**
     * 用户的人脸照片与模板融合，结果写到 outFile
     */
    fun fuseFace(facePath: String, outFile: File) {
        val detail = templateDetailLiveData.value ?: return
        viewModelScope.launch {
            val path = try {
                val image = withContext(Dispatchers.IO) {
                    // Reading the file and Base64 encoding run on the IO dispatcher. NO_WRAP keeps
                    // the encoded image free of line breaks.
                    Base64.encodeToString(File(facePath).readBytes(), Base64.NO_WRAP)
                }
                val fused = TCNetHelper.fuseFace(
                    listOf(MergeInfo(image = image)),
                    detail.uiJsonUrl ?: "",
                    detail.configJsonUrl ?: ""
                ).response.fusedImage
                // A missing fusedImage yields a null path. Otherwise the Base64 text is decoded
                // and written to outFile, replacing its contents.
                if (fused == null) null else withContext(Dispatchers.IO) {
                    outFile.writeBytes(Base64.decode(fused, Base64.DEFAULT))
                    outFile.absolutePath
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // Set with value rather than postValue because viewModelScope resumes on the main
            // dispatcher. Observers receive either the absolute path or null.
            fusedPathLiveData.value = path
        }
    }
}
