package com.quaronia.finevideo.module.aieffect.hairstyle.vm

import android.content.Intent
import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.drake.net.scope.AndroidScope
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.bean.FuseFaceTemplateInfoItem
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoRequest
import com.quaronia.finevideo.module.aieffect.consts.VolcEngineSaveState
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.utils.FileUtils as AppFileUtils
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.Logger
import unnamed.ViewHelper
import unnamed.HttpCallback
import unnamed.RequestError
import android.text.TextUtils
import unnamed.StringCipher
import unnamed.SensorsTracker

class AIEffectHairStyleVM : ViewModel() {

    var scope: AndroidScope? = null

    private var cachedPrompt: String? = null

    var pendingIndex: Int = 0

    private var selectedPair: Pair<String, VideoItem>? = null

    private val saveStateLiveData = UnPeekLiveData<VolcEngineSaveState>(VolcEngineSaveState.FAILED)

    val saveStateData: ProtectedUnPeekLiveData<VolcEngineSaveState>
        get() = saveStateLiveData

    val messageLiveData = UnPeekLiveData<String>("")

    val loadingLiveData = UnPeekLiveData(false)

    private val classifyListLiveData = UnPeekLiveData<List<AIEffectClassifyInfoItem>>()

    val classifyListData: ProtectedUnPeekLiveData<List<AIEffectClassifyInfoItem>>
        get() = classifyListLiveData

    private val promptLiveData = UnPeekLiveData<String>("")

    val promptData: ProtectedUnPeekLiveData<String>
        get() = promptLiveData

    private val selectedItemLiveData = UnPeekLiveData<Pair<String, VideoItem>>()

    val selectedItemData: ProtectedUnPeekLiveData<Pair<String, VideoItem>>
        get() = selectedItemLiveData

    private val selectedIndexLiveData = UnPeekLiveData<Int>()

    val selectedIndexData: ProtectedUnPeekLiveData<Int>
        get() = selectedIndexLiveData

    private val base64Cache: HashMap<String, String> = HashMap(6)
    private val saveStateMap = HashMap<String, VolcEngineSaveState>(6)

    var classifyId: String = ""

    var imageUrl: String = ""

    var faceShape: Int = 2

    fun loadClassifyList() {
        RetrofitHelper.postObject(
            StringCipher.decode(
                "",
                ""
            ),
            AIEffectClassifyInfoRequest(
                1,
                23,
                7
            ),
            object : HttpCallback<HttpResult<List<AIEffectClassifyInfoItem>>>() {
                override fun onSuccess(result: HttpResult<List<AIEffectClassifyInfoItem>>) {
                    val list = result.data ?: emptyList()
                    classifyListLiveData.postValue(list)
                    postSelectedIndex(list)
                }
            }
        ) { error ->
            postEmptyClassifyList(error)
        }
    }

    private fun postEmptyClassifyList(error: Throwable) {
        classifyListLiveData.postValue(emptyList<AIEffectClassifyInfoItem>())
    }


    fun togglePromptCache(collapsed: Boolean) {
        if (collapsed) {
            cachedPrompt = promptLiveData.value
            promptLiveData.value = getBase64(CACHE_KEY)
        } else {
            promptLiveData.value = cachedPrompt ?: ""
        }
    }

    fun selectItem(
        classifyId: String,
        item: VideoItem
    ) {
        selectedPair = classifyId to item
        selectedItemLiveData.postValue(selectedPair!!)
    }

    private fun postSelectedIndex(list: List<AIEffectClassifyInfoItem>) {
        if (list.isEmpty()) return
        val targetIndex = list.indexOfFirst { it.id == classifyId }
        if (targetIndex != -1) {
            selectedIndexLiveData.postValue(list.indexOf(list[targetIndex]))
        }
    }

    fun cancelLoading() {
        if (isLoading() && scope?.isActive == true) {
            Logger.w(TAG, StringCipher.decode("", ""))
            scope?.cancel()
            loadingLiveData.postValue(false)
        }
    }

    fun trackClick() {
        val trackInfo = VideoEffectTrackInfo(
            0,
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            StringCipher.decode("", ""),
            "",
            ""
        )
        SensorsTracker.trackMaterialStatus(StringCipher.decode("", ""), trackInfo)
    }

    fun trackSelectedItem() {
        selectedPair?.let { item ->
            val trackInfo = VideoEffectTrackInfo(
                item.second.lockType,
                StringCipher.decode("", "") + item.second.name,
                StringCipher.decode("", ""),
                item.second.name ?: "",
                "",
                ""
            )
            SensorsTracker.trackMaterialStatus(StringCipher.decode("", ""), trackInfo)
        }
    }

    fun saveSelectedItem() {
        val pair = selectedPair ?: return
        val templateFaceId = parseFaceId(pair.second.extraJsonUrl ?: "")
        if (templateFaceId == CACHE_KEY) {
            messageLiveData.postValue(
                StringCipher.decode("", "")
            )
            return
        }
        val saveState = getSaveState(templateFaceId)
        if (saveState == VolcEngineSaveState.SUCCESS || saveState == VolcEngineSaveState.SAVED) {
            postSaveState(VolcEngineSaveState.SAVED)
            trackSaveResult(
                false,
                StringCipher.decode("", ""),
                selectedPair!!.second
            )
            return
        }
        val base64 = getBase64(templateFaceId)
        if (TextUtils.isEmpty(base64)) {
            postSaveState(VolcEngineSaveState.FAILED)
            trackSaveResult(
                false,
                StringCipher.decode("", ""),
                selectedPair!!.second
            )
            putSaveState(templateFaceId, VolcEngineSaveState.FAILED)
            return
        }
        viewModelScope.launch {
            val saved = saveFileFromBase64(StringCipher.decode("", ""), base64)
            val state = if (saved) VolcEngineSaveState.SUCCESS else VolcEngineSaveState.FAILED
            postSaveState(state)
            putSaveState(templateFaceId, state)
            trackSaveResult(
                saved,
                if (saved) null else StringCipher.decode("", ""),
                selectedPair!!.second
            )
        }
    }

    private suspend fun saveFileFromBase64(
        fileExtension: String, base64Str: String
    ): Boolean = withContext(Dispatchers.IO) {
        val aidPicSavePath = AppFileUtils.getVoiceSavePath()
        AppFileUtils.createFileDir(aidPicSavePath)
        val autoFilePath = aidPicSavePath + "_" + System.currentTimeMillis() + fileExtension
        val file = File(autoFilePath)
        try {
            val fos = FileOutputStream(file)
            val decoder = Base64.decode(base64Str, Base64.NO_WRAP)
            fos.write(decoder)
            fos.flush()
            fos.close()
            ViewHelper.sendFileBroadcast(file.absolutePath)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun trackSaveResult(
        success: Boolean, message: String? = null, item: VideoItem
    ) {
        val result =
            if (success) StringCipher.decode("", "") else StringCipher
                .decode("", "")
        val trackInfo = VideoEffectTrackInfo(
            item.lockType,
            StringCipher.decode("", "") + item.name,
            StringCipher.decode("", ""),
            item.name ?: "",
            "",
            ""
        )
        SensorsTracker.trackMaterialStatus(
            StringCipher.decode("", "") + result,
            trackInfo,
            message
        )
    }

    fun parseFaceId(extraJsonUrl: String): String {
        if (TextUtils.isEmpty(extraJsonUrl)) {
            return ""
        }
        if (extraJsonUrl == CACHE_KEY) {
            return CACHE_KEY
        }
        try {
            val jsonArray = JsonParser.parseString(extraJsonUrl).asJsonArray
            val type = object : TypeToken<List<FuseFaceTemplateInfoItem>>() {}.type
            val list = Gson().fromJson<List<FuseFaceTemplateInfoItem>>(jsonArray, type)
            return list[0].faceId
        } catch (e: Exception) {
            Logger.w(
                StringCipher.decode("", ""),
                StringCipher.decode(
                    "",
                    ""
                ) + extraJsonUrl
            )
            return ""
        }
    }

    fun initFromIntent(intent: Intent) {
        val materialFile =
            intent.getSerializableExtra(StringCipher.decode("", "")) as LocalFile
        val file = FileUtils.getFileByPath(materialFile.path)
        val base64 = Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
        cacheBase64(CACHE_KEY, base64)
        putSaveState(CACHE_KEY, VolcEngineSaveState.SAVED)
        promptLiveData.value = base64
        classifyId = intent.getStringExtra(
            StringCipher.decode("", "")
        ) ?: ""
        imageUrl = intent.getStringExtra(
            StringCipher.decode("", "")
        ) ?: ""
        faceShape = materialFile.faceShape
        loadClassifyList()
    }

    private fun postSaveState(state: VolcEngineSaveState) {
        saveStateLiveData.postValue(state)
    }

    fun handleError(error: RequestError) {
        Logger.log(
            6,
            StringCipher.decode("", ""),
            StringCipher.decode("", "") + error.errorDetail(),
            null
        )
        messageLiveData.postValue(error.errorMessage())
        reselectCurrent()
    }

    fun reselectCurrent() {
        selectedPair?.let { selectItem(it.first, it.second) }
    }

    fun setPrompt(prompt: String) {
        promptLiveData.postValue(prompt)
    }

    fun cacheBase64(key: String, value: String) {
        base64Cache[key] = value
    }

    fun getBase64(templateFaceId: String): String {
        return base64Cache[templateFaceId].orEmpty()
    }


    fun getSaveState(key: String): VolcEngineSaveState =
        saveStateMap[key] ?: VolcEngineSaveState.FAILED

    private fun putSaveState(key: String, state: VolcEngineSaveState) {
        saveStateMap[key] = state
    }

    fun setMessage(message: String) {
        messageLiveData.postValue(message)
    }

    fun setLoading(loading: Boolean) {
        loadingLiveData.postValue(loading)
    }

    fun getSelectedVideoItem(): VideoItem? = selectedPair?.second

    fun isLoading(): Boolean = loadingLiveData.value == true

    fun onVisualError(error: TCVisualError) {
        handleError(
            TCNetHelper.getVisualError(
                error,
                StringCipher.decode(
                    "",
                    ""
                )
            )
        )
    }

    fun onNetworkError(throwable: Throwable) {
        handleError(
            TCNetHelper.getHttpError(
                throwable,
                StringCipher.decode(
                    "",
                    ""
                )
            )
        )
    }

    companion object {
        @JvmField
        val TAG: String = StringCipher.decode("", "")

        // Key of the picked photo's own entry in the base64 cache
        @JvmField
        val CACHE_KEY: String = StringCipher.decode("", "")
    }
}
