/*
 * Backs the screen shown after a video is made: it posts backend requests through RetrofitHelper,
 * passes each subscription to addDisposable, and hands every response to the view through onResult
 * with a numeric code (4, 6, 7, 8 or 9) that tells the view which request answered. It also copies
 * the finished video into the album directory, records the copied path on the matching UploadVideo
 * row stored with LitePal, and broadcasts a media-scanner intent for the copy. CallbackEvent
 * carries the file path, width and flags into ensureAlbumCopy, which puts the album path into the
 * event's data field and returns the event through a caller-supplied Consumer. The submitting flag
 * is only stored and read here, so callers set it and check it themselves.
 */
package com.quaronia.finevideo.mvp.presenter

import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.google.gson.Gson
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AddMakeNumRequest
import com.quaronia.finevideo.http.bean.CompletedNotifyRequest
import com.quaronia.finevideo.http.bean.CompletedNotifyResponse
import com.quaronia.finevideo.http.bean.FinishedTaskRequest
import com.quaronia.finevideo.http.bean.RecommendVideoResponse
import com.quaronia.finevideo.http.bean.UpdateUserPoint
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.ProductDetailResponse
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.functions.Consumer

import java.io.File
import java.util.concurrent.TimeUnit

import org.litepal.LitePal

import unnamed.HttpCallback
import unnamed.ResultTransformer
import unnamed.VideoMakeCompletedContract
import unnamed.VipManager

class VideoMakeCompletedPresenter : BasePresenter<VideoMakeCompletedContract.View>(),
    VideoMakeCompletedContract.Presenter {
    private var submitting = false
    /**
     * Success goes to the view under code 4 without hiding loading; only the error path calls
     * hideLoading.
     */
    override fun loadProductDetail() {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/product/detail",
                BaseRequestData(),
                object : HttpCallback<HttpResult<ProductDetailResponse?>>() {
                    override fun onSuccess(data: HttpResult<ProductDetailResponse?>) {
                        view?.onResult(4, data)
                    }
                },
                {
                    view?.hideLoading()
                    it.printStackTrace()
                }
            ))
    }

    /**
     * 更新积分
     */
    override fun updateUserPoint(updateUserPoint: UpdateUserPoint) {
        // onCancel is called on the view before the request is sent, whatever the request's
        // outcome.
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/user/point/update",
                updateUserPoint,
                object : HttpCallback<HttpResult<Any?>>() {
                    override fun onSuccess(data: HttpResult<Any?>) {
                        view?.hideLoading()
                        view?.onResult(6, data)
                    }
                },
                {
                    it.printStackTrace()
                    view?.hideLoading()
                }
            ))
    }

    override fun loadRecommendVideos(videoListRequest: VideoListRequest) {
        // Because the request is built inside view?.apply, nothing is sent at all when no view is
        // attached.
        view?.apply {
            addDisposable(
                RetrofitHelper.postObject(
                    "nice-finevideo-service/api/video/recommendV1",
                    videoListRequest,
                    object : HttpCallback<HttpResult<RecommendVideoResponse?>>() {
                        override fun onSuccess(data: HttpResult<RecommendVideoResponse?>) {
                            view?.hideLoading()
                            view?.onResult(7, data)
                        }
                    },
                    {
                        // On failure the view gets the exception's localized message as a title,
                        // then onRecommendFailed, and only then is loading hidden.
                        view?.apply {
                            showTitle(it.localizedMessage)
                        }
                        view?.onRecommendFailed()
                        it.printStackTrace()
                        view?.hideLoading()
                    }
                ))
        }
    }

    /**
     * Copies the file into the album directory under a name built from the current time in
     * milliseconds, announces it to the media scanner and returns the new path. filePath must not
     * be null, because java.io.File throws NullPointerException for a null path. If the view or
     * its activity is missing, the copy still happens but no broadcast is sent.
     */
    fun copyToAlbum(filePath: String?): String {
        val file: File = File(filePath)
        val addWaterToPath = FileUtils.getAlbumDir() + File.separator + System.currentTimeMillis() + ".mp4"
        FileUtils.copyFile(file, addWaterToPath)
        val uri = Uri.parse("file://$addWaterToPath")
        val intent: Intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        view?.getActivityView()?.sendBroadcast(intent)
        return addWaterToPath
    }

    /**
     * LitePal's order("createDate") sorts ascending, so get(0) is the oldest row for this path; an
     * empty or null result gives null.
     */
    fun findUploadVideo(filePath: String?) =
        LitePal.where("filePath=?", filePath).order("createDate").find(UploadVideo::class.java)
            .takeIf { !it.isNullOrEmpty() }?.get(0)

    /**
     * A width of exactly 720 selects albumNo720WaterMaskFilePath, and any other width (the event
     * default is 544) selects albumNoWaterMaskFilePath. A stored path that is non-empty and still
     * exists on disk is reused; otherwise the video is copied again and the new path is written
     * back. When no UploadVideo row matches the path, nothing is copied and callBack is never
     * invoked.
     */
    fun ensureAlbumCopy(
        currEvent: CallbackEvent<String>,
        callBack: Consumer<CallbackEvent<String>>
    ) {
        //确保视频复制到了相册
        findUploadVideo(currEvent.filePath)?.run {
            val albumNo720WaterMaskFilePath = if (currEvent.materialWidth == 720) {
                this.albumNo720WaterMaskFilePath
            } else {
                albumNoWaterMaskFilePath
            }
            //存在说明复制过了就不在复制
            var albumNoWaterMaskFilePath1 = if (!TextUtils.isEmpty(albumNo720WaterMaskFilePath) &&
                File(albumNo720WaterMaskFilePath).exists()
            ) {
                albumNo720WaterMaskFilePath
            } else {
                val copiedPath = copyToAlbum(currEvent.filePath)
                if (currEvent.materialWidth == 720) {
                    this.albumNo720WaterMaskFilePath = copiedPath
                } else {
                    albumNoWaterMaskFilePath = copiedPath
                }
                // Persisting the new path lets the next call find the existing copy and skip
                // copying again.
                save()
                copiedPath
            }
            // The reused or new album path goes back to the caller in the event's data field.
            currEvent.data = albumNoWaterMaskFilePath1
            callBack.accept(currEvent)

        }
    }

    /**
     * After a one-second timer, the video is copied to the album again every time, with no check
     * for an earlier copy. The copy and the database save run in doOnNext on the timer's emission
     * thread, before ResultTransformer is applied. The consumer receives the timer's Long even
     * when no UploadVideo row is found.
     */
    fun scheduleWaterMarkUpdate(filePath: String?, consumer: Consumer<Long>) {
        addDisposable(Observable.timer(1000, TimeUnit.MILLISECONDS)
            .doOnNext {
                findUploadVideo(filePath)?.run {
                    val path = copyToAlbum(filePath)
                    val isVip = VipManager.isVipNow()
                    val materialWidth = materialWidth
                    // A non-VIP user gets the same path in both the watermark and no-watermark
                    // fields for the chosen width; a VIP user updates only the no-watermark field.
                    if (materialWidth == 720) {
                        if (!isVip) {
                            this.album720WaterMaskFilePath = path
                            this.albumNo720WaterMaskFilePath = path
                        } else {
                            this.albumNo720WaterMaskFilePath = path
                        }

                    } else {
                        if (!isVip) {
                            this.albumWaterMaskFilePath = path
                            this.albumNoWaterMaskFilePath = path
                        } else {
                            this.albumNoWaterMaskFilePath = path
                        }

                    }
                    save()
                }
            }
            .compose(ResultTransformer())
            .subscribe(consumer))
    }

    /**
     * The template id and status are sent as videoTemplateId and videoKind; the reply reaches the
     * view under code 8.
     */
    override fun notifyFinished(templateId: String, status: Int) {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/user_work/finish_notify",
                CompletedNotifyRequest(
                    videoTemplateId = templateId,
                    videoKind = status
                ),
                object : HttpCallback<HttpResult<CompletedNotifyResponse?>>() {
                    override fun onSuccess(data: HttpResult<CompletedNotifyResponse?>) {
                        view?.onResult(8, data)
                    }
                },
                {
                    printNotifyError(it)
                }
            ))
    }

    /**
     * A successful reply reaches the view under code 9; a failure is only printed.
     */
    override fun finishTask(taskId: String) {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/taskcenter/finishedtask",
                FinishedTaskRequest(
                    taskId = taskId
                ),
                object : HttpCallback<HttpResult<*>>() {
                    override fun onSuccess(data: HttpResult<*>) {
                        view?.onResult(9, data)
                    }
                },
                {
                    printError(it)
                }
            ))
    }

    /**
     * No callback is given, so nothing from this request reaches the view.
     */
    override fun addMakeNum(templateId: String) {
        addDisposable(
            RetrofitHelper.postJson(
                "nice-finevideo-service/api/user_work/addMakeNumNew",
                AddMakeNumRequest(
                    templateId = templateId
                )
            )
        )
    }

    fun setSubmitting(isSubmitting: Boolean) {
        this.submitting = isSubmitting
    }

    fun isSubmitting(): Boolean {
        return submitting
    }

    /**
     * Mutable carrier whose with* setters return the same instance so calls can be chained.
     * Defaults are materialWidth and targetWidth 544 and hasWaterMask true. Of its fields, this
     * class reads only filePath, materialWidth and data.
     */
    class CallbackEvent<T> {
        var filePath: String? = null
        var callbackType: Int = 0
        var materialWidth: Int = 544
        var douYinWaterMarker: Boolean = false
        var targetWidth: Int = 544
        var currActionEvent: Int = 0
        var hasWaterMask: Boolean = true
        var data: T? = null

        // 以下为链式设置，返回自身
        fun withFilePath(filePath: String): CallbackEvent<T> {
            this.filePath = filePath
            return this
        }

        fun withCallbackType(callbackType: Int): CallbackEvent<T> {
            this.callbackType = callbackType
            return this
        }

        fun withMaterialWidth(materialWidth: Int): CallbackEvent<T> {
            this.materialWidth = materialWidth
            return this
        }

        /**
         * Despite the parameter name, this sets targetWidth and leaves materialWidth as it was.
         */
        fun withTargetWidth(materialWidth: Int): CallbackEvent<T> {
            this.targetWidth = materialWidth
            return this
        }

        fun withDouYinWaterMarker(isDouYinWaterMarker: Boolean): CallbackEvent<T> {
            this.douYinWaterMarker = isDouYinWaterMarker
            return this
        }

        fun withCurrActionEvent(currActionEvent: Int): CallbackEvent<T> {
            this.currActionEvent = currActionEvent
            return this
        }

        fun withHasWaterMask(isHasWaterMask: Boolean): CallbackEvent<T> {
            this.hasWaterMask = isHasWaterMask
            return this
        }

        fun withData(data: T): CallbackEvent<T> {
            this.data = data
            return this
        }

        companion object{
            const val CALLBACK_TYPE_1 = 1
            const val CALLBACK_TYPE_2 = 2
            const val CALLBACK_TYPE_3 = 3

            //有写回调
            const val HAS_POINT_CALLBACK = "hasPointCallBack"

            //不带写回调
            const val NO_POINT_CALLBACK = "noPointCallBack"

            //已经导出过该作品
            const val HAS_BEEN_EXPORTED = "HasBeenExported"

        }
    }

    /**
     * Failures from notifyFinished and finishTask end in these helpers and never reach the view.
     */
    companion object {
        private fun printNotifyError(it: Throwable) {
            //通知后台结果失败不处理
            it.printStackTrace()

        }

        private fun printError(it: Throwable) {
            it.printStackTrace()
        }
    }

    /**
     * Being inline with reified T makes T::class.java available at runtime. A Class token carries
     * no type arguments, so for a generic T Gson cannot recover its parameters. A new Gson
     * instance is created on each call.
     */
    inline fun <reified T> parseJson(json: String): T {
        return Gson().fromJson(json, T::class.java)
    }

    /**
     * Uses the same VipManager check that scheduleWaterMarkUpdate uses to choose which album
     * fields to fill.
     */
    fun isVip() = VipManager.isVipNow()
}
