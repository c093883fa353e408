/*
 * Lists the device's images, and videos on request, from MediaStore and groups them into folders
 * for a picker. It also checks a chosen file by sending it, Base64-encoded, to a remote service
 * picked by operationType, then records accepted files in a local database. setupFolderList runs
 * the scan on the IO dispatcher, filters rows, hands them to groupIntoFolders and posts the result
 * to folderListLiveData. checkMaterialValid wraps the request in a suspend call, and every failure
 * goes through postRequestError, which feeds errorLiveData, tracking and lastErrorMessage. Set
 * operationType before checking, because it picks the service, the error handler and the message
 * texts.
 */
package com.quaronia.finevideo.vm

import android.annotation.SuppressLint
import android.database.Cursor
import android.text.TextUtils
import android.util.Base64
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.scopeNetLife
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.FileUtils
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.business.net.BDNetHelper
import com.quaronia.business.net.TCNetHelper
import com.quaronia.business.net.VolcNetHelper
import com.quaronia.business.net.bean.TCVisualError
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.common.db.NiceDatabase
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.mvp.model.bean.LocalFolder
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ErrorInfo
import unnamed.LocalFace
import unnamed.Logger
import unnamed.SensorsTracker
import unnamed.isNotNullOrEmpty
import unnamed.isNullOrEmpty

@SuppressLint("InlinedApi")
class SelectMaterialVM : ViewModel() {

    val TAG = "SelectMaterialVM"

    /**
     * 埋点上报时附带的参数
     */
    var trackExtra: String? = null

    /**
     * Picks the branch in checkMaterialValidByType, the text of operationErrorMessage, the handler
     * in handleRequestError and the event names in onCheckResult and reportFailure.
     */
    var operationType: Int = 0

    /**
     * 是否需要记入本地数据库
     */
    var recordEnabled = true

    /**
     * Private and writable; callers only see it through loadingLiveData. It is written with
     * postValue, so isLoading may briefly read the old value until the main thread applies the
     * post.
     */
    private val loadingState = UnPeekLiveData(false)
    val errorLiveData = UnPeekLiveData<String>("")
    /**
     * Holds the serverMessage of the most recent posted error. onCheckResult sends it with failure
     * events, and since postRequestError runs before the finally block, it is current there.
     */
    var lastErrorMessage = ""

    private val imageProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.SIZE
    )
    /**
     * Adds DURATION and RESOLUTION to the image columns, because setupFolderList skips video-mode
     * rows that lack either column.
     */
    private val videoProjection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.MEDIA_TYPE,
        MediaStore.Files.FileColumns.DURATION,
        MediaStore.Files.FileColumns.RESOLUTION,
        MediaStore.Files.FileColumns.SIZE
    )
    /**
     * Matches both image and video rows and is used when isVideoSelection is true. The Kotlin
     * parentheses only group string concatenation, so the SQL is a plain A OR B with no brackets.
     */
    private val imageSelection =
        MediaStore.Files.FileColumns.MEDIA_TYPE + ("=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR " + MediaStore.Files.FileColumns.MEDIA_TYPE) + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
    private val imageOnlySelection =
        MediaStore.Files.FileColumns.MEDIA_TYPE + ("=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE)
    /**
     * Posted once per setupFolderList call, and its first element is always the all-materials
     * folder.
     */
    val folderListLiveData = MutableLiveData<ArrayList<LocalFolder>>()

    val loadingLiveData: ProtectedUnPeekLiveData<Boolean>
        get() = loadingState

    val operationErrorMessage: String
        get() = when (operationType) {
            // Any other value, including the default 0, falls through to the conversion-failure
            // text.
            2 -> "操作失败,请稍后重试~"
            4 -> "修复失败,请稍后重试~"
            else -> "转换失败，请尝试使用其他图片"
        }

    val isLoading: Boolean get() = loadingLiveData.value == true

    fun showError(message: String) {
        // Shows the operation-specific text to the user and passes the detail string on as the
        // server message.
        postRequestError(ErrorInfo(operationErrorMessage, message))
    }

    /**
     * Returns at least one folder even for a null or empty list. Each file goes into the aggregate
     * folder first, then into a folder named after its parent directory. Folders keep the order in
     * which they first appear, so with the newest-first query they follow each directory's latest
     * file. Files with no parent name appear only in the aggregate.
     */
    private fun groupIntoFolders(pictures: ArrayList<LocalFile>?): ArrayList<LocalFolder> {
        val allFolders = ArrayList<LocalFolder>()
        allFolders.add(LocalFolder("所有素材", pictures))
        if (!pictures.isNullOrEmpty()) {
            for (picture in pictures) {
                val path = picture.path
                val folderName = getParentFolderName(path)
                if (!TextUtils.isEmpty(folderName)) {
                    findOrCreateFolder(folderName, allFolders).addImage(picture)
                }
            }
        }
        return allFolders
    }

    /**
     * 加载所有图片/视频
     */
    fun setupFolderList(
        isVideoSelection: Boolean = false,
        minDuration: Float = 0f,
    ) = viewModelScope.launch(Dispatchers.IO) {
        // Runs on Dispatchers.IO and returns the launched Job, and the result reaches the UI only
        // through postValue.
        val pictures: ArrayList<LocalFile> = ArrayList()
        val queryUri = MediaStore.Files.getContentUri("external")

        val projection = if (isVideoSelection) videoProjection else imageProjection
        val selection = if (isVideoSelection) imageSelection else imageOnlySelection

        // 实例化游标
        val resolver = AppContext.instance.contentResolver
        // Newest first. If the resolver is null, the cursor is null, and only the aggregate folder
        // is posted, with an empty list.
        val cursor: Cursor? = resolver?.query(queryUri, projection, selection, null, "date_added DESC")

        if (cursor != null) {
            while (cursor.moveToNext()) {
                val durationIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DURATION)
                val resolutionIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.RESOLUTION)
                val sizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE)

                // The column indices come from the projection, so a missing column skips every row
                // rather than just one.
                if ((isVideoSelection && (durationIndex < 0 || resolutionIndex < 0))
                    || (!isVideoSelection && sizeIndex < 0)
                ) {
                    continue
                }
                // 通过游标拿到图片/视频的地址
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                val dateAddedTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED))
                val mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE))
                val fileSize = cursor.getLong(sizeIndex)
                // Drops rows with no path and zero-byte entries.
                if (TextUtils.isEmpty(path) || fileSize < 1) {
                    continue
                }

                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    // MediaStore duration is in milliseconds, and integer division truncates it to
                    // seconds. For example, with minDuration 3f, a 2999 ms clip becomes 2 and is
                    // skipped, and 300999 ms becomes 300 and is kept.
                    val duration = (cursor.getInt(durationIndex) / 1000)

                    val resolution = cursor.getString(resolutionIndex)
                    if (duration < minDuration || duration > 300) {
                        continue
                    }

                    val picture = LocalFile(path, duration, resolution, fileSize, dateAddedTime)
                    val aspectRatio = picture.aspectRatio
                    // Keeps only videos whose aspectRatio is above 0 and at most 2.5, so a zero or
                    // negative ratio is also rejected.
                    if (aspectRatio <= 0 || aspectRatio > 2.5) {
                        continue
                    }
                    pictures.add(picture)
                } else {
                    // Image rows are not filtered by duration or ratio.
                    pictures.add(LocalFile(path, fileSize, dateAddedTime))
                }
            }
        }
        cursor?.close()

        folderListLiveData.postValue(groupIntoFolders(pictures))
    }


    /**
     * 获取文件夹名称
     *
     * # / storage / emulated / 0 / DCIM / haha.jpg
     * getParentFolderName = DCIM
     */
    private fun getParentFolderName(path: String): String {
        if (!TextUtils.isEmpty(path)) {
            // Splits on the separator and drops trailing segments that isNullOrEmpty accepts, so a
            // trailing slash is ignored. For example, "/storage/emulated/0/DCIM/a.jpg" ends with
            // "DCIM" and "a.jpg", so the result is "DCIM". "a.jpg" alone has one segment and
            // yields "".
            val split = path.split(File.separator.toRegex()).dropLastWhile { isNullOrEmpty(it) }
            if (split.size >= 2) {
                return split[split.size - 2]
            }
        }
        return ""
    }

    /**
     * Finds a folder by name with a linear search, so each directory name maps to one folder. A
     * new folder is appended at the end.
     */
    private fun findOrCreateFolder(folderName: String, allFolders: MutableList<LocalFolder>): LocalFolder {
        allFolders.firstOrNull { folderName == it.name }?.let {
            return it
        }
        val folder = LocalFolder(folderName)
        allFolders.add(folder)
        return folder
    }

    /**
     * 是否支持选中的媒体文件
     */
    private suspend fun checkMaterialValidByType(localFile: LocalFile): Boolean {
        // Reads the whole file into memory before any branch runs, and NO_WRAP keeps the Base64 on
        // one line. Unlisted types skip the request and return true.
        val inputFile = FileUtils.getFileByPath(localFile.path)
        val imageBase64 = Base64.encodeToString(inputFile.readBytes(), Base64.NO_WRAP)
        when (operationType) {
            2 -> {
                val faceShapeResp = VolcNetHelper.requestFacePretty(imageBase64)
                return isNotNullOrEmpty(faceShapeResp?.image)
            }

            4 -> {
                val restorationResp = VolcNetHelper.requestConvertPhoto(imageBase64)
                return isNotNullOrEmpty(restorationResp?.image)
            }

            1 -> {
                val cartoonResp = VolcNetHelper.requestJPCartoon("jpcartoon", imageBase64)
                return isNotNullOrEmpty(cartoonResp?.image)
            }

            9 -> {
                val bdResp = BDNetHelper.requestStyleTransfer(imageBase64, "cartoon")
                // On failure, null error fields print as empty strings in the detail passed to
                // showError.
                if (bdResp.image != null) {
                    return true
                } else {
                    val detail = "errorCode = ${bdResp.error_code ?: ""}, errorMsg = ${bdResp.error_msg ?: ""}, log_id = ${bdResp.log_id ?: ""}"
                    showError(detail)
                    return false
                }
            }

            5 -> {
                val cartoonResp = VolcNetHelper.requestJPCartoon("jpcartoon_head", imageBase64)
                return isNotNullOrEmpty(cartoonResp?.image)
            }

            7 -> {
                val tcResp = TCNetHelper.detectFaceAttributes(imageBase64)
                Logger.log(TAG, "KEY_HAIR_STYLE response = ${tcResp.response}")
                val tcError = tcResp.response.error
                // A service-reported error posts its own message and rejects the file without
                // throwing, so handleRequestError is not reached.
                if (tcError != null) {
                    handleTencentVisualError(tcError)
                    return false
                }
                // The file passes even when no face comes back; faceShape is set only from the
                // first face, when one is present.
                tcResp.response.faceDetailInfos?.let {
                    if (it.isNotEmpty()) {
                        it[0].faceDetailAttributesInfo?.let { info ->
                            localFile.faceShape = info.shape.Type
                        }
                    }
                }
                return true
            }

            3, 6, 8, 10, 102 -> {
                val tcResp = TCNetHelper.detectFaceGender(imageBase64)
                val tcError = tcResp.response.error
                if (tcError != null) {
                    handleTencentVisualError(tcError)
                    return false
                }
                tcResp.response.faceInfos?.let { fs ->
                    if (fs.isNotEmpty()) {
                        // Only the first face's gender is stored, and the check passes even with
                        // no faces.
                        fs[0]?.faceAttributesInfo?.let { info ->
                            localFile.gender = info.gender
                        }
                    }
                }
                return true
            }

            12, 13 -> {
                val tcResp = TCNetHelper.detectImageModeration(imageBase64)
                Logger.log(TAG, "KEY_IMAGE_MODERATION response = ${tcResp.response}")
                val tcError = tcResp.response.error
                if (tcError != null) {
                    handleTencentVisualError(tcError)
                    return false
                }
                val suggestion = tcResp.response.suggestion
                // Only the exact string "Pass" accepts the image; anything else posts the same
                // text as both user and server message.
                if (isNotNullOrEmpty(suggestion) && suggestion == "Pass") {
                    return true
                } else {
                    postRequestError(ErrorInfo("图片不合规，请换一张试试噢~", "图片不合规，请换一张试试噢~"))
                    return false
                }
            }

            14 -> {
                val tcResp =
                        TCNetHelper.detectFace(imageBase64, 2)
                val tcError = tcResp.response.error
                if (tcError != null) {
                    handleTencentVisualError(tcError)
                    return false
                }
                val faceInfoList = tcResp.response.faceInfos
                // Exactly one detected face is required: zero and several faces each post a
                // distinct message.
                if (faceInfoList.isNullOrEmpty()) {
                    postRequestError(ErrorInfo("未检测到人脸, 请换图重试", "faceInfoList isNullOrEmpty"))
                    return false
                }
                if (faceInfoList.size > 1) {
                    postRequestError(ErrorInfo("请选择只有一张人脸的图片", "faceInfoList.size > 1"))
                    return false
                }
                return true
            }

            else -> return true
        }
    }

    /**
     * 判断素材是否可用
     */
    suspend fun checkMaterialValid(localFile: LocalFile) = suspendCoroutine<Boolean> { cont ->
        var valid = true
        // Bridges the callback-style scope to a suspend result. valid starts true and is
        // overwritten by the request or by catch, and the finally block resumes the caller once.
        // The loading flag is raised before the request and cleared in finally.
        postLoading(true)
        scopeNetLife {
            valid = checkMaterialValidByType(localFile)
        }.catch {
            // Exceptions thrown by the network helpers are routed by operationType.
            handleRequestError(it)
            valid = false
        }.finally {
            postLoading(false)
            // The caller resumes before tracking and the database writes run, so it may continue
            // before the record is inserted.
            cont.resume(valid)
            onCheckResult(valid)
            // 校验通过后 添加到记录里
            if (valid && recordEnabled && operationType != 7) {
                showSuccess()
                val dao = NiceDatabase.getInstance().dao()
                dao.insert(LocalFace(filePath = localFile.path, createTime = System.currentTimeMillis()))
                val faceCount = dao.countFaces()
                if (faceCount > 5) {
                    dao.deleteAll(dao.getAllFaces().takeLast(faceCount - 5))
                }
            }
        }
    }

    /**
     * Sends events only for types 12 and 13: a success event on acceptance, then a status event
     * that carries lastErrorMessage only on failure.
     */
    private fun onCheckResult(valid: Boolean) {
        if ((operationType == 12
                    || operationType == 13)
        ) {
            if (valid) {
                SensorsTracker.currentTrackInfo
                    ?.let { SensorsTracker.trackMaterialResult("抠图模块添加图片成功", it, trackExtra, trackExtra) }
            }
            val result = if (valid) "成功" else "失败"
            SensorsTracker.currentTrackInfo
                    ?.let { SensorsTracker.trackMaterialStatus("抠图编辑页获取人像图片$result", it, if (!valid) lastErrorMessage else null) }
        }
    }

    /**
     * Fires only while SensorsTracker.currentTrackInfo is non-null.
     */
    private fun showSuccess() {
        SensorsTracker.currentTrackInfo
            ?.let { SensorsTracker.trackMaterialResult("AI素材添加图片成功", it, null, null) }
    }

    /**
     * Only logs and clears the loading flag; nothing here touches the request started by
     * checkMaterialValid.
     */
    fun cancelByUser() {
        Logger.log(TAG, "cancelByUser")
        postLoading(false)
    }

    fun postLoading(value: Boolean) {
        loadingState.postValue(value)
    }

    private fun handleRequestError(e: Throwable) {
        when (operationType) {
            // These types convert errors with TCNetHelper.toErrorInfo, and every other type uses
            // VolcNetHelper.toErrorResult.
            3, 10, 14, 6, 7, 8, 101, 102 -> handleTencentError(e)
            else -> handleVolcError(e)
        }
    }

    private fun handleTencentError(e: Throwable) {
        postRequestError(TCNetHelper.toErrorInfo(e, operationErrorMessage))
    }

    private fun handleTencentVisualError(e: TCVisualError) {
        postRequestError(TCNetHelper.buildVisualErrorInfo(e, operationErrorMessage))
    }

    private fun handleVolcError(e: Throwable) {
        postRequestError(
            VolcNetHelper.toErrorResult(
                e,
                operationErrorMessage
            )
        )
    }

    /**
     * The single sink for failures: it logs, posts the user text to errorLiveData, reports the
     * server text to tracking, then stores it in lastErrorMessage.
     */
    private fun postRequestError(errorInfo: ErrorInfo) {
        Logger.log(6, "handleRequestError", "serverMsg = ${errorInfo.serverMessage}", null)
        errorLiveData.postValue(errorInfo.userMessage)
        reportFailure(errorInfo.serverMessage)
        lastErrorMessage = errorInfo.serverMessage
    }

    private fun reportFailure(serverMsg: String?) {
        // Reports nothing when no track info is set. Types 10 and 8 use the material-add failure
        // event, and all others use the detection failure event.
        SensorsTracker.currentTrackInfo?.let {
            SensorsTracker.trackMaterialStatus(
                when (operationType) {
                    10, 8 -> {
                        "AI素材添加图片失败"
                    }

                    else -> {
                        "图片检测失败"
                    }
                }, it, serverMsg
            )
        }
    }
}
