/*
 * Issues the network calls behind the video detail screen and keeps a local LitePal history of
 * viewed videos. Each request posts through RetrofitHelper and registers its subscription with
 * addDisposable. On success, each calls view.onResult with an integer code marking which response
 * arrived: 0 detail, 1 deblock, 2 product detail, 3 font list, 4 collect, 6 invite time, 7 invite
 * binding, 8 try times. collectTemplate and deblockTemplate call onCancel first and hide loading
 * on both success and failure, while the other calls never touch loading. recordVideo writes the
 * history through an Observable rather than a network call.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.http.bean.CompletedNotifyRequest
import com.quaronia.finevideo.http.bean.DeblockTemplateRequest
import com.quaronia.finevideo.http.bean.DeblockTemplateResponse
import com.quaronia.finevideo.http.bean.IncreaseTryTimesRequest
import com.quaronia.finevideo.http.bean.IncreaseTryTimesRespone
import com.quaronia.finevideo.http.bean.ShareInviteBinDingRespone
import com.quaronia.finevideo.http.bean.ShareInviteTimeRespone
import com.quaronia.finevideo.http.bean.TextFontResponse
import com.quaronia.finevideo.http.bean.VideoDetailRequest
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.ProductDetailResponse
import com.quaronia.finevideo.mvp.model.db.Record
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import java.util.Date
import org.litepal.LitePal
import unnamed.HttpCallback
import unnamed.ResultTransformer
import unnamed.VideoDetailContract

class VideoDetailPresenter : BasePresenter<VideoDetailContract.View>(),
    VideoDetailContract.Presenter {

    /**
     * The safe call drops the result if no view is attached when the response arrives; errors are
     * only printed.
     */
    override fun loadVideoDetail(id: String, type: Int) {
        addDisposable(
            RetrofitHelper.postObject("nice-finevideo-service/api/video/app/detail",
                VideoDetailRequest(id, type),
                object : HttpCallback<HttpResult<VideoDetailResponse>>() {
                    override fun onSuccess(data: HttpResult<VideoDetailResponse>) {
                        this@VideoDetailPresenter.view
                            ?.onResult(0, data)
                    }

                }) { onVideoDetailError(it) })

    }

    private fun onVideoDetailError(e: Throwable) {
        e.printStackTrace()
    }

    override fun loadFontList() {
        addDisposable(
            RetrofitHelper.postObject("nice-finevideo-service/api/fontinfo/list",
                BaseRequestData(),
                object : HttpCallback<HttpResult<TextFontResponse>>() {
                    override fun onSuccess(data: HttpResult<TextFontResponse>) {
                        this@VideoDetailPresenter.view
                            ?.onResult(3, data)
                    }

                }) { onFontListError(it) })
    }

    private fun onFontListError(e: Throwable) {
        e.printStackTrace()
    }

    override fun loadProductDetail() {
        addDisposable(
            RetrofitHelper.postObject("nice-finevideo-service/api/product/detail",
                BaseRequestData(),
                object : HttpCallback<HttpResult<ProductDetailResponse>>() {
                    override fun onSuccess(data: HttpResult<ProductDetailResponse>) {
                        this@VideoDetailPresenter.view
                            ?.onResult(2, data)
                    }

                }) { onProductDetailError(it) })
    }

    private fun onProductDetailError(e: Throwable) {
        e.printStackTrace()
    }

    override fun collectTemplate(templateId: String, isCollect: Int) {
        // onCancel runs before the post, and both the success callback and onCollectError call
        // hideLoading, so either outcome clears loading.
        view?.onCancel()
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/app/collect/add_or_cancel",
                CollectRequest(templateId, isCollect),
                object : HttpCallback<HttpResult<*>>() {
                    override fun onSuccess(data: HttpResult<*>) {
                        this@VideoDetailPresenter.view?.hideLoading()
                        this@VideoDetailPresenter.view
                            ?.onResult(4, data)
                    }
                }) { onCollectError(it) })
    }

    private fun onCollectError(e: Throwable) {
        e.printStackTrace()
        view?.hideLoading()
    }

    /**
     * Posts with no callback, so nothing about this request reaches the view.
     */
    override fun notifyStart(videoTemplateId: String) {
        addDisposable(
            RetrofitHelper.postJson(
                "nice-finevideo-service/api/user_work/start_notify",
                CompletedNotifyRequest(videoTemplateId)
            )
        )
    }

    /**
     * The arguments are forwarded to saveRecord, which takes viewCount last instead of fifth.
     */
    override fun recordVideo(
        videoId: String, title: String, coverUrl: String, flag: Int,
        viewCount: String, status: Int, isAttriteTemplate: Int,
        categoryName: String, videoIndex: Int, width: Int, height: Int
    ) {
        // subscribe() is given no handlers, so the Boolean save result is discarded.
        addDisposable(Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            saveRecord(
                videoId,
                title,
                coverUrl,
                flag,
                status,
                isAttriteTemplate,
                categoryName,
                videoIndex,
                width,
                height,
                viewCount,
                emitter
            )
        }).compose(ResultTransformer()).subscribe())

    }

    private fun saveRecord(
        videoId: String,
        title: String,
        coverUrl: String,
        flag: Int,
        status: Int,
        isAttriteTemplate: Int,
        categoryName: String,
        videoIndex: Int,
        width: Int,
        height: Int,
        viewCount: String,
        emitter: ObservableEmitter<Boolean>
    ) {
        // Finds existing history rows for this videoId, ordered by createDate ascending; when
        // several match, only the earliest one is updated.
        val query = LitePal.where("videoId=?", videoId).order("createDate")
        val list = query.find(
            Record::class.java
        )
        if (!list.isEmpty()) {
            val record = list[0]
            // Resetting createDate to now makes a revisited video sort as the newest entry.
            record.createDate = Date()
            record.title = title
            record.coverUrl = coverUrl
            record.type = flag
            record.videoType = status
            record.templateSource = isAttriteTemplate
            record.categoryName = categoryName
            record.templateIndex = videoIndex
            record.width = width
            record.height = height
            record.viewCount = viewCount
            // onNext carries the Boolean returned by record.save().
            emitter.onNext(record.save())
        } else {
            // The constructor's argument order differs from this method's: viewCount comes fourth
            // and videoId fifth.
            val record = Record(
                title,
                coverUrl,
                flag,
                viewCount,
                videoId,
                status,
                isAttriteTemplate,
                categoryName,
                videoIndex,
                width,
                height
            )
            // Caps the history. When the table holds 50 or more rows, the row LitePal.findFirst
            // returns is deleted before the insert, so starting from exactly 50 rows the count
            // stays at 50 (50 − 1 + 1). The count check guarantees that findFirst has a row to
            // return.
            if (LitePal.count(Record::class.java) >= 50) {
                //如果达到50条，清理最先的记录。
                val first = LitePal
                    .findFirst(Record::class.java)
                first.delete()
            }
            record.createDate = Date()
            val success = record.save()
            emitter.onNext(success)
        }
        // Both branches reach this line, so a subscriber sees exactly one value followed by
        // completion.
        emitter.onComplete()
    }

    override fun deblockTemplate(templateId: String) {
        view?.onCancel()
        // Captured so the error lambda can hand this presenter to onDeblockError, which hides
        // loading on its view.
        val presenter = this
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/video/deblock",
                DeblockTemplateRequest(templateId),
                object : HttpCallback<HttpResult<DeblockTemplateResponse>>() {
                    override fun onSuccess(data: HttpResult<DeblockTemplateResponse>) {
                        this@VideoDetailPresenter.view?.hideLoading()
                        this@VideoDetailPresenter.view?.onResult(1, data)
                    }
                }) { onDeblockError(presenter, it) })
    }

    private fun onDeblockError(
        presenter: VideoDetailPresenter,
        e: Throwable
    ) {
        e.printStackTrace()
        presenter.view?.hideLoading()
    }

    /**
     * The result is delivered under code 7; failures are only printed, and loading is not changed.
     */
    override fun bindInvite() {
        addDisposable(
            RetrofitHelper.postObject(
                "/nice-finevideo-service/api/act/invitationEventRecord/binDing",
                BaseRequestData(),
                object : HttpCallback<HttpResult<ShareInviteBinDingRespone>>() {
                    override fun onSuccess(data: HttpResult<ShareInviteBinDingRespone>) {
                        this@VideoDetailPresenter.view?.onResult(7, data)
                    }

                }) {
                onBinDingError(it)
            })
    }

    private fun onBinDingError(e: Throwable) {
        e.printStackTrace()
    }

    override fun increaseTryTimes() {
        addDisposable(
            RetrofitHelper.postObject(
                "nice-finevideo-service/api/vip/increase_try_times",
                IncreaseTryTimesRequest(),
                object : HttpCallback<HttpResult<IncreaseTryTimesRespone>>() {
                    override fun onSuccess(data: HttpResult<IncreaseTryTimesRespone>) {
                        view?.onResult(8, data)
                    }
                }) {
                onIncreaseTryTimesError(it)
            })
    }

    private fun onIncreaseTryTimesError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * The result is delivered under code 6; the error lambda forwards to onInviteTimeError.
     */
    override fun loadInviteTime() {
        addDisposable(
            RetrofitHelper.postObject(
                "/nice-finevideo-service/api/act/invitationEventRecord/intetime",
                BaseRequestData(),
                object : HttpCallback<HttpResult<ShareInviteTimeRespone>>() {
                    override fun onSuccess(data: HttpResult<ShareInviteTimeRespone>) {
                        this@VideoDetailPresenter.view?.onResult(6, data)
                    }
                }) { onInviteTimeError(it) })
    }

    private fun onInviteTimeError(e: Throwable) {}
}
