/*
 * Holds the state of the baby prediction result page: the parsed BabyPredictInfo, which gender is
 * shown, and one result file path per gender. loadFromIntent runs first, since the initial paths
 * and every re-prediction depend on it. requestImageFaceFusion predicts again with the other
 * gender's template and publishes the new path, the loading state and any error through LiveData.
 * Saving copies a gender's stored path into the public album.
 */
package com.quaronia.finevideo.module.completed.vm

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.module.making.bean.BabyPredictInfo
import com.quaronia.finevideo.module.making.vm.BabyPredictFusion
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import kotlinx.coroutines.launch
import unnamed.Logger
import unnamed.StringCipher
import unnamed.ViewHelper

/**
 * 宝宝预测结果页：看结果、换性别再预测一次、保存到相册
 */
class BabyPredictCompletedVM : ViewModel() {
    /** 页面名，埋点用 */
    val statusText: String = StringCipher.decrypt("", "")

    val babyPredictInfoLiveData: MutableLiveData<BabyPredictInfo?> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    val errorMessageLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")

    /** 换性别后新的结果图路径 */
    val resultImageLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")

    /**
     * Each gender keeps its own result path; from the intent, only the selected gender's path is
     * filled.
     */
    var girlCompletedFilePath: String? = null
        private set
    var boyCompletedFilePath: String? = null
        private set
    private var girlSelected = true
    private var info: BabyPredictInfo? = null

    /** 制作页 start 时带来的 BabyPredictInfo(json) */
    fun loadFromIntent(intent: Intent) {
        // A missing or malformed extra is logged and becomes null, and that null is still passed
        // on through babyPredictInfoLiveData.
        val parsed = try {
            Gson().fromJson(intent.getStringExtra(StringCipher.decrypt("", "")), BabyPredictInfo::class.java)
        } catch (e: Exception) {
            Logger.error(TAG, e.toString())
            null
        }
        info = parsed
        if (parsed != null) {
            girlSelected = parsed.isSelectGirl
            if (girlSelected) girlCompletedFilePath = parsed.completedFilePath
            else boyCompletedFilePath = parsed.completedFilePath
        }
        babyPredictInfoLiveData.value = parsed
    }

    fun isGirlSelected(): Boolean = girlSelected

    fun setGirlSelected(isGirl: Boolean) {
        girlSelected = isGirl
    }

    fun setGirlCompletedFilePath(path: String) {
        girlCompletedFilePath = path
    }

    fun setBoyCompletedFilePath(path: String) {
        boyCompletedFilePath = path
    }

    /** 用另一性别的模板再预测一次 */
    fun requestImageFaceFusion(isGirl: Boolean) {
        // Returns before showing loading when info or either parent photo is missing, so the page
        // gets no signal at all.
        val predictInfo = info ?: return
        val fatherPath = predictInfo.fatherFilePath ?: return
        val motherPath = predictInfo.motherFilePath ?: return
        loadingLiveData.value = true
        viewModelScope.launch {
            try {
                // The template face, model and project ids are picked by gender; missing model or
                // project ids are sent as empty strings.
                val path = BabyPredictFusion.predict(
                    fatherPath,
                    motherPath,
                    if (isGirl) predictInfo.girlTemplateFaceId else predictInfo.boyTemplateFaceId,
                    (if (isGirl) predictInfo.girlModelId else predictInfo.boyModelId).orEmpty(),
                    (if (isGirl) predictInfo.girlProjectId else predictInfo.boyProjectId).orEmpty()
                )
                // The gender switches only after a successful prediction. The new path is only
                // published here; the per-gender paths change only through their setters.
                girlSelected = isGirl
                loadingLiveData.value = false
                resultImageLiveData.value = path
            } catch (e: Throwable) {
                val error = BabyPredictFusion.errorOf(e)
                Logger.error(TAG, error.detail)
                loadingLiveData.value = false
                errorMessageLiveData.value = error.message
            }
        }
    }

    fun saveGirlImage() {
        saveToAlbum(girlCompletedFilePath)
    }

    fun saveBoyImage() {
        saveToAlbum(boyCompletedFilePath)
    }

    private fun saveToAlbum(path: String?) {
        // Nothing happens when the file is missing. The broadcast goes out only when the copy to a
        // new public .jpg path succeeds.
        if (!FileUtils.isFileExists(path)) return
        val publicPath = FileUtils.getPublicFilePath(".jpg")
        if (FileUtils.copyFile(File(path!!), publicPath)) {
            ViewHelper.sendFileBroadcast(publicPath)
        }
    }

    companion object {
        const val TAG = "BabyPredictCompletedVM"
    }
}
