/*
 * Collects a father photo, a mother photo and the wanted baby gender, then runs the baby
 * prediction and hands its result on. The template config is fetched lazily on the first
 * prediction through loadTemplate, which turns the detail request's callbacks into a suspend call.
 * It is then cached for later runs and for buildResult. startPredict picks the girl or boy set of
 * fusion ids, calls BabyPredictFusion, and publishes loading, toast and result values.
 * selectParent decides which parent the gender check applies to.
 */
package com.quaronia.finevideo.module.making.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.making.bean.BabyPredictInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.utils.FileUtils
import io.reactivex.functions.Consumer
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.launch
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.SensorsTracker
import unnamed.VipManager

/**
 * 宝宝预测制作页：选爸爸、妈妈照片和宝宝性别，再做预测
 */
class BabyPredictEditVM : ViewModel() {
    /** 宝宝预测模板的 id（首页入口带过来） */
    var predictId: String = ""

    /**
     * Starts false; startPredict sets it true and clears it again on both success and failure.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts with an empty message and is set only when a prediction fails.
     */
    val toastLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")

    /** 预测结果图路径 */
    val resultLiveData: UnPeekLiveData<String> = UnPeekLiveData<String>("")

    private var fatherFile: LocalFile? = null
    private var motherFile: LocalFile? = null
    /**
     * Defaults to the father, so the first pick is checked as male.
     */
    private var selectingFather = true
    private var girlSelected = true
    /**
     * Null until the first successful loadTemplate; a failed load leaves it null, so the next
     * prediction fetches again.
     */
    private var template: PredictTemplate? = null

    /** 模板详情 extraJsonUrl 里的宝宝预测配置：男孩、女孩各一套人脸融合素材 */
    private class PredictTemplate(
        val girlTemplateFaceId: String?,
        val girlModelId: String?,
        val girlProjectId: String?,
        val boyTemplateFaceId: String?,
        val boyModelId: String?,
        val boyProjectId: String?
    )

    fun setLoading(loading: Boolean) {
        loadingLiveData.value = loading
    }

    /** 接下来选的照片是爸爸(true)还是妈妈(false) */
    fun selectParent(isFather: Boolean) {
        selectingFather = isFather
    }

    fun shouldFillFather(): Boolean = selectingFather

    /** 人脸性别 0~49 为女性，50~99 为男性；爸爸要男性，妈妈要女性 */
    fun isGenderMatch(gender: Int): Boolean = if (selectingFather) gender >= 50 else gender < 50

    fun setFatherFile(localFile: LocalFile) {
        fatherFile = localFile
    }

    fun setMotherFile(localFile: LocalFile) {
        motherFile = localFile
    }

    fun setGirlSelected(isGirl: Boolean) {
        girlSelected = isGirl
    }

    /**
     * Both photos must be files FileUtils accepts, while startPredict itself only checks that the
     * paths are not null.
     */
    fun isInputValid(): Boolean =
        FileUtils.isFileValid(fatherFile?.path) && FileUtils.isFileValid(motherFile?.path)

    /** 调用方的叫法：为 true 时还有免费次数，可以直接预测 */
    fun hasUsedFreeChance(): Boolean = VipManager.hasFreeMaterial()

    fun reportEvent(event: String) {
        SensorsTracker.trackMaterialStatus(event, SensorsTracker.currentTrackInfo)
    }

    fun startPredict() {
        // A missing photo makes the call return before any loading state is shown.
        val fatherPath = fatherFile?.path ?: return
        val motherPath = motherFile?.path ?: return
        // The gender is read before the coroutine starts, so changing it during a prediction does
        // not change the ids used.
        val isGirl = girlSelected
        setLoading(true)
        // viewModelScope runs on the main thread, so the LiveData values below are set directly.
        viewModelScope.launch {
            try {
                // The template is fetched on the first run only; later runs reuse it.
                val t = template ?: loadTemplate().also { template = it }
                // The captured gender chooses the girl or boy set. Missing model and project ids
                // are passed as empty strings, while the face id may stay null.
                val path = BabyPredictFusion.predict(
                    fatherPath,
                    motherPath,
                    if (isGirl) t.girlTemplateFaceId else t.boyTemplateFaceId,
                    (if (isGirl) t.girlModelId else t.boyModelId).orEmpty(),
                    (if (isGirl) t.girlProjectId else t.boyProjectId).orEmpty()
                )
                // 非会员用掉一次免费次数
                if (!VipManager.isVipNow() && VipManager.hasFreeMaterial()) {
                    VipManager.fetchFreeMaterialNum()
                }
                // Loading is cleared before the result is set, so observers see loading end before
                // the result path arrives.
                setLoading(false)
                resultLiveData.value = path
            } catch (e: Throwable) {
                // errorOf splits the failure into a detail for the log and a message for the user;
                // this also covers a failed template load.
                val error = BabyPredictFusion.errorOf(e)
                Logger.error(TAG, error.detail)
                toastLiveData.value = error.message
                setLoading(false)
            }
        }
    }

    /** 预测结果交给结果页：结果图、父母照片和两套模板信息 */
    fun buildResult(predictResult: String): String {
        // Before any template has loaded, all six template fields are null. girlSelected is read
        // at call time.
        val t = template
        return Gson().toJson(
            BabyPredictInfo(
                fatherFile?.path,
                motherFile?.path,
                predictResult,
                t?.girlTemplateFaceId,
                t?.girlModelId,
                t?.girlProjectId,
                t?.boyTemplateFaceId,
                t?.boyModelId,
                t?.boyProjectId,
                girlSelected
            )
        )
    }

    /**
     * Each path resumes the continuation exactly once: a parsed config, a null parse result, an
     * exception while reading the response, or the request's error consumer.
     */
    private suspend fun loadTemplate(): PredictTemplate = suspendCoroutine { continuation ->
        RetrofitHelper.postObject(
            "nice-finevideo-service/api/video/app/detail",
            VideoDetailRequest(predictId, 0),
            object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                override fun onSuccess(data: HttpResult<VideoDetailResponse>) {
                    try {
                        // The extraJsonUrl string is parsed directly as the JSON of
                        // PredictTemplate.
                        val t = Gson().fromJson(data.data.extraJsonUrl, PredictTemplate::class.java)
                        if (t == null) {
                            // Gson gives null for a null string, and that becomes an error naming
                            // the template id.
                            continuation.resumeWithException(IllegalStateException("no baby predict config in $predictId"))
                        } else {
                            continuation.resume(t)
                        }
                    } catch (e: Exception) {
                        continuation.resumeWithException(e)
                    }
                }
            },
            Consumer<Throwable> { continuation.resumeWithException(it) }
        )
    }

    companion object {
        /**
         * Log tag for prediction errors.
         */
        const val TAG = "BabyPredictEditVM"
    }
}
