package com.quaronia.finevideo.module.camera.vm

import android.net.Uri
import android.os.Environment
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.detectface.FaceAttributesInfo
import com.quaronia.finevideo.common.db.NiceDatabase
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.CommonResult
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import top.zibin.luban.Luban
import unnamed.LocalFace
import unnamed.SensorsTracker
import unnamed.StringCipher

/**
 * @Package:        com.quaronia.finevideo.module.camera.vm
 * @ClassName:      FaceCameraVM
 */
class FaceCameraVM : ViewModel() {
    var imagePath: String? = null
    var isEnabled = true
    var saveFaceRecord = true

    /**
     * 是否压缩成功
     */
    private val compressSuccessLiveData = MutableLiveData<Boolean>()

    val compressSuccess: LiveData<Boolean> get() = compressSuccessLiveData

    private val checkResultLiveData = MutableLiveData<CommonResult>()

    val checkResult: LiveData<CommonResult> get() = checkResultLiveData

    /**
     * 识别图片
     */
    fun checkAIFaceValid(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            try {
            val bytes = FileUtils.getFileByPath(imagePath).readBytes()
            val encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP)
            val response = TCNetHelper.detectFace(encodeToString).response
            val error = response.error
            if (error != null) {
                checkResultLiveData.postValue(CommonResult(false, error.message))
            } else {
                val faceInfos = response.faceInfos
                if (faceInfos != null && faceInfos.isNotEmpty()) {
                    val faceAttInfos = mutableListOf<FaceAttributesInfo>()
                    faceInfos.forEach { faceInfo ->
                        faceInfo.faceAttributesInfo?.let {
                            faceAttInfos.add(it)
                        }
                    }
                    reportFaceAttributes(faceAttInfos)
                    if (saveFaceRecord) {
                        val dao = NiceDatabase.getInstance().dao()
                        dao.insert(LocalFace(filePath = imagePath!!, createTime = System.currentTimeMillis()))
                        val faceCount = dao.countFaces()
                        // keep at most 5 saved faces
                        if (faceCount > 5) {
                            val faces = dao.getAllFaces()
                            val deleteFaces = faces.takeLast(faceCount - 5)
                            dao.deleteAll(deleteFaces)
                        }
                    }
                }
                checkResultLiveData.postValue(CommonResult(true))
            }
            } catch (e: Exception) {
                e.printStackTrace()
                checkResultLiveData.postValue(CommonResult(false, e.message ?: ""))
            }
        }
    }

    private fun reportFaceAttributes(faceInfos: List<FaceAttributesInfo>) {
        faceInfos.forEach {
            SensorsTracker.trackFaceMaterialResult(
                StringCipher.decrypt("", ""), VideoEffectTrackInfo(4, "", "",
                    StringCipher.decrypt("", ""), StringCipher.decrypt("", ""), ""),
                null,
                null,
                it.Age,
                if (it.gender >= 50) StringCipher.decrypt("", "") else StringCipher.decrypt("", ""),
                faceInfos.size
            )
        }
    }

    /**
     * 获取图片的保存目录
     */
    private fun getPictureDir(): String {
        val file = File(
            Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES),
            StringCipher.decrypt("", "")
        )
        if (!file.exists()) {
            file.mkdirs()
        }
        return file.absolutePath
    }
    /**
     * 压缩文件
     */
    fun compressFile(uri: File) = viewModelScope.launch(Dispatchers.IO) {
        Luban.with(Utils.getApp()).setTargetDir(getPictureDir()).load(uri).get().let {
            if (it.isNotEmpty()) {
                try {
                    it[0]?.let { file ->
                        imagePath = Uri.fromFile(file).path
                        compressSuccessLiveData.postValue(true)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    compressSuccessLiveData.postValue(false)
                }
            } else {
                compressSuccessLiveData.postValue(false)
            }
        }
    }

}
