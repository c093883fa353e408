/*
 * Exposes the video screens' data loads and reports each result to the attached view through
 * onResult, tagged with an endpoint path or a fixed constant that tells the view which request
 * answered. Remote calls go through RetrofitHelper.postObject with an HttpCallback. Local data
 * comes from LitePal tables, MMKV entries and the video directory, read inside Observable.create
 * and passed through ResultTransformer. Most subscriptions are handed to addDisposable. The two
 * download methods instead tie cancellation to the view's loading dialog. The only state shared
 * between calls is lastDate and downloadTask.
 */
package com.quaronia.finevideo.mvp.presenter

import android.content.DialogInterface

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.CollectListRequest
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.http.bean.LikeInfoRequest
import com.quaronia.finevideo.http.bean.LikeInfoResponse
import com.quaronia.finevideo.http.bean.LocalCreationResponse
import com.quaronia.finevideo.http.bean.UpdateUserPoint
import com.quaronia.finevideo.http.bean.UserVideoRequest
import com.quaronia.finevideo.http.bean.VideoDeleteRequest
import com.quaronia.finevideo.http.bean.VideoDownLoadRequest
import com.quaronia.finevideo.http.bean.VideoDownResponse
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.http.bean.VideosByDataResponse
import com.quaronia.finevideo.http.bean.VideosResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.CollectListResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.LocalVideo
import com.quaronia.finevideo.mvp.model.bean.ProductDetailResponse
import com.quaronia.finevideo.mvp.model.bean.WorkBeanResponse
import com.quaronia.finevideo.mvp.model.bean.WorksHttpResultList
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import com.quaronia.finevideo.mvp.model.db.LocalCreation
import com.quaronia.finevideo.mvp.model.db.Record
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import com.quaronia.finevideo.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

import org.litepal.LitePal

import unnamed.HttpCallback
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.DownloadCallback
import unnamed.ResultTransformer
import unnamed.VideosContract

class MiVideoPresenter : BasePresenter<VideosContract.HttpResultListener>(), VideosContract.Presenter {

    // 上一条作品的日期，用于按日期插入分组标题
    var lastDate =""

    /**
     * Sends an empty BaseRequestData. On success the raw result goes to the view unchanged; on
     * failure the view only gets hideLoading.
     */
    override fun loadProductDetail() {
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/product/detail",
            BaseRequestData(),object :HttpCallback<HttpResult<ProductDetailResponse?>>(){
                override fun onSuccess(data: HttpResult<ProductDetailResponse?>) {
                    view?.onResult("nice-finevideo-service/api/product/detail", data)

                }

            },{error->
                view?.hideLoading()
                error.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Page size is fixed at 30 and must match the size the caller pages by.
     */
    override fun loadCollectList(page: Int) {
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/app/collect/list",
            CollectListRequest(page, 30),object :HttpCallback<HttpResult<CollectListResponse?>>(){

                override fun onSuccess(data: HttpResult<CollectListResponse?>) {
                    view?.onResult("nice-finevideo-service/api/app/collect/list", data)
                }

            },{error->
                view?.showTitle("nice-finevideo-service/api/app/collect/list")
                error.printStackTrace()
            })
        addDisposable(disposable)
    }


    override fun updateUserPoint(updateUserPoint: UpdateUserPoint) {
        // onCancel is called on the view before the request starts. The success and error branches
        // both end with hideLoading.
        view?.onCancel()
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/app/user/point/update",
            updateUserPoint,object :HttpCallback<HttpResult<*>>(){
                override fun onSuccess(data: HttpResult<*>) {
                    view?.hideLoading()
                    view?.onResult("nice-finevideo-service/api/app/user/point/update", data)
                }

            },{error->
                error.printStackTrace()
                view?.hideLoading()
            })
        addDisposable(disposable)
    }


    override fun fetchLocalVideos() {
        view?.onCancel()
        // The emitter is filled synchronously by loadLocalVideos, which reads the disk and MMKV,
        // so all of that work runs when the Observable is subscribed.
        val disposable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
            loadLocalVideos(emitter)
        })
            .compose(ResultTransformer())
            .subscribe({ result ->
                view?.hideLoading()
                // The result reuses the remote user-video-list tag, so the view handles local and
                // remote video lists through the same branch. The cast holds because
                // loadLocalVideos only emits an HttpResult.
                view?.onResult("nice-finevideo-service/api/video/user/list", result as HttpResult<*>)
            }) { error ->
                view?.hideLoading()
                error.printStackTrace()
            }
        addDisposable(disposable)

    }

    /**
     * Same pattern as loadDrafts, but it also calls onCancel first and hideLoading on both
     * outcomes.
     */
    override fun loadRecords(page: Int) {
        view?.onCancel()
        val disposable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
            queryRecords(page, emitter)
        }).compose(ResultTransformer())
            .subscribe({ any ->
                onRecordsLoaded(any)
            }) { throwable ->
                onRecordsError(throwable)
            }
        addDisposable(disposable)
    }

    private fun onRecordsError(throwable: Throwable) {
        view?.showTitle("请重试！！")
        view?.hideLoading()
    }

    private fun onRecordsLoaded(any: Any) {
        view?.hideLoading()
        // Unchecked cast; it holds only because queryRecords emits the List returned by LitePal's
        // find.
        val records = any as List<Record?>
        val files = HttpResultList(records, 0, 0, "ok")
        // total is the count of the whole Record table, not the size of this page. The view can
        // compare it with the rows loaded so far to decide whether more pages exist.
        files.total = LitePal.count(Record::class.java)
        view?.onResult("REQUEST_LOCAL_RECODE", files)
    }

    private fun queryRecords(page: Int, it: ObservableEmitter<Any>) {
        // Pages are 1-based: page 1 gives offset 0, and page 3 gives offset (3-1)*30 = 60, which
        // returns rows 61 to 90, newest first by createDate.
        val fluentQuery = LitePal.order("createDate desc").offset((page - 1) * 30)
            .limit(30)
        val recordList = fluentQuery.find(
            Record::class.java
        )
        it.onNext(recordList)
        it.onComplete()
    }


    /**
     * Unlike loadRecords, this does not call onCancel or hideLoading on the view.
     */
    override fun loadDrafts(page: Int) {
        val disposable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
            queryDrafts(page, emitter)
        }).compose(ResultTransformer())
            .subscribe({ any ->
                onDraftsLoaded(any)
            }) { error ->
                onDraftsError(error)
            }
        addDisposable(disposable)
    }

    private fun onDraftsError(error: Throwable) {
        view?.showTitle("请重试！！")
    }

    private fun onDraftsLoaded(any: Any) {

        val fullGroupItems = any as List<DraftTemplate?>
        val result = HttpResultList(fullGroupItems, 0, 0, "ok")
        // As with records, total counts every DraftTemplate row, so the view can tell whether more
        // pages remain.
        result.total = LitePal.count(DraftTemplate::class.java)
        view?.onResult("REQUEST_LOCAL_DRAFT", result)
    }

    /**
     * Uses the same 1-based paging as queryRecords.
     */
    private fun queryDrafts(page: Int,it: ObservableEmitter<Any>) {
        val fluentQuery = LitePal.order("createDate desc").offset((page - 1) * 30)
            .limit(30)
        val draftList = fluentQuery.find(
            DraftTemplate::class.java, true
        )
        it.onNext(draftList)
        it.onComplete()
    }

    override fun loadLocalCreations(page: Int, creationType: Int) {
        view?.onCancel()
       // The subscription is passed straight to addDisposable without a local variable. The
       // trailing empty lambda is the onComplete handler.
       addDisposable(Observable.create(ObservableOnSubscribe<Any> {
            queryLocalCreations(creationType, page, it)
        }).compose(ResultTransformer())
            .subscribe({ any ->
                onLocalCreationsLoaded(creationType, any)
            }, { error ->
                onLocalCreationsError(error)
            })
        { })


    }

    private fun onLocalCreationsError(error: Throwable) {
        view?.showTitle("请重试！！")
        view?.hideLoading()
    }

    private fun onLocalCreationsLoaded(creationType: Int, any: Any) {
        // Only creationType 1000 maps to the image tag. Every other value, including unknown ones,
        // is reported as an expression result.
        val requestTag =
            if (creationType == 1000) "REQUEST_LOCAL_IMAGE" else "REQUEST_LOCAL_EXPRESSION"
        view?.hideLoading()
        // The emitted value is wrapped as is, so the view receives the LocalCreationResponse built
        // in queryLocalCreations.
        view?.onResult(requestTag, HttpResult(any, 0, 0, "ok"))
    }

    private fun queryLocalCreations(creationType: Int, page: Int, it: ObservableEmitter<Any>){
        val response = LocalCreationResponse()
        // count is taken over the whole LocalCreation table before the creationType filter is
        // applied, so it counts all types together.
        response.count = LitePal.count(LocalCreation::class.java)
        // creationType goes straight into the where clause as an integer. Paging is 1-based with
        // 30 rows per page, newest first.
        val fluentQuery = LitePal.where("creationType = $creationType").order("createDate desc").offset((page - 1) * 30)
            .limit(30)
        val creationList = fluentQuery.find(
            LocalCreation::class.java
        )
        response.imageList = creationList
        it.onNext(response)

    }

    override fun loadUploadVideos(page: Int) {
        val disposable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
            queryUploadVideos(page, emitter)
        }).compose(ResultTransformer())
            .subscribe({ any -> onUploadVideosLoaded(any) }, { throwable ->
                onUploadVideosError(
                    throwable
                )
            }
        ) { }
        addDisposable(disposable)

    }

    private fun onUploadVideosError(throwable: Throwable) {
        view?.showTitle("请重试！！")
    }

    /**
     * Wraps the emitted LocalCreationResponse without a cast and does not call hideLoading.
     */
    private fun onUploadVideosLoaded(any:Any?) {

        view?.onResult("REQUEST_LOCAL_VIDEO", HttpResult(any, 0, 0, "ok"))
    }

    private fun queryUploadVideos(page: Int,it: ObservableEmitter<Any>) {
        val response = LocalCreationResponse()
        // count covers the entire UploadVideo table, while videoList holds only the requested
        // 30-row page.
        response.count = LitePal.count(UploadVideo::class.java)
        val fluentQuery = LitePal.order("createDate desc").offset((page - 1) * 30)
            .limit(30)
        val uploadVideos = fluentQuery.find(
            UploadVideo::class.java
        )
        response.videoList = uploadVideos
        it.onNext(response)
    }

    override fun loadRecommend(request: VideoListRequest) {
        // Returns without starting the request when no view is attached. None of the other remote
        // loads make this check.
        if (view ==null){
            return
        }
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/video/recommend",
        request,object :HttpCallback<HttpResultList<VideoListResponse>>(){
            override fun onSuccess(data: HttpResultList<VideoListResponse>) {
                view?.hideLoading()
                view?.onResult("nice-finevideo-service/api/video/recommend", data)
            }

        },{e->
            view?.showTitle(e.localizedMessage)
            e.printStackTrace()
            view?.hideLoading()
        })
        addDisposable(disposable)
    }


    override fun loadUserVideos(videos: UserVideoRequest) {
        // The request runs only while a view is attached. it is that non-null view, captured for
        // both the success callback and the error lambda.
        view?.let {
            it.onCancel()
            val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/video/user/list",
                videos,UserVideoListCallback(it)){
                    throwable->
                view?.showTitle("")
                throwable.printStackTrace()
                it.hideLoading()
            }
            addDisposable(disposable)
        }

    }

    /**
     * Failures are only printed. The view gets neither onResult nor hideLoading.
     */
    override fun requestLikeInfo(likeInfo: LikeInfoRequest) {
        val disposable =RetrofitHelper.postObject("nice-finevideo-service/api/video/user/likeInfo",
        likeInfo,object : HttpCallback<HttpResult<LikeInfoResponse?>>(){
            override fun onSuccess(data: HttpResult<LikeInfoResponse?>) {
                view?.onResult("nice-finevideo-service/api/video/user/likeInfo", data)
            }

        },{throwable -> throwable.printStackTrace() })
        addDisposable(disposable)
    }

    override fun requestDownload(videoDownLoadRequest: VideoDownLoadRequest) {
        // onCancel comes before the request. hideLoading runs on both outcomes, and errors reach
        // the view only as that.
        view?.onCancel()
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/video/download",
            videoDownLoadRequest,object : HttpCallback<HttpResult<VideoDownResponse?>>(){
                override fun onSuccess(data: HttpResult<VideoDownResponse?>) {
                    view?.hideLoading()
                    view?.onResult("nice-finevideo-service/api/video/download", data)
                }

            },{e->
                view?.hideLoading()
                e.printStackTrace()
            })
        addDisposable(disposable)
    }

    /**
     * Nested, not inner, so it cannot reach the presenter. It works only with the listener passed
     * to its constructor.
     */
    class UserVideoListCallback(private val view: VideosContract.HttpResultListener) : HttpCallback<HttpResult<VideosByDataResponse?>>() {
        override fun onSuccess(data: HttpResult<VideosByDataResponse?>) {
            view.hideLoading()
            view.onResult("nice-finevideo-service/api/video/user/list", data)
        }

    }


    override fun addOrCancelCollect(templateId: String, type: Int) {

        // The success path forwards the raw result. The error path goes through onCollectError,
        // which only hides loading.
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/app/collect/add_or_cancel", CollectRequest(templateId, type), object : HttpCallback<HttpResult<*>>(){
            override fun onSuccess(data: HttpResult<*>) {
                view?.onResult("nice-finevideo-service/api/app/collect/add_or_cancel", data)
            }

        },{error->
            onCollectError(error)

        })
        addDisposable(disposable)
    }

    override fun deleteVideo(id: String) {
        // The success branch forwards the server's answer as is, so the view has to check the
        // result to know whether the delete succeeded.
        view?.onCancel()
        val disposable =RetrofitHelper.postObject("nice-finevideo-service/api/video/user/del",
        VideoDeleteRequest(id),object :HttpCallback<HttpResult<*>>(){
            override fun onSuccess(data: HttpResult<*>) {
                view?.hideLoading()
                view?.onResult("nice-finevideo-service/api/video/user/del", data)
            }

        },{error->
            view?.hideLoading()
            error.printStackTrace()

        })
        addDisposable(disposable)
    }

    private fun onCollectError(error: Throwable) {
        view?.hideLoading()
    }

    override fun downloadVideo(url:String, filePath: String, fileName: String) {
        view?.onCancel()
       // Progress, success and failure all arrive through this DownloadCallback. onFailure only
       // hides loading, so the view gets no result tag when a download fails.
       val disposable  = RetrofitHelper.downloadFile(url,filePath, fileName,object : DownloadCallback<File>(){
            override fun onProgress(i: Int, l: Long) {
                // Progress may arrive off the main thread, so it is posted to the activity's UI
                // thread before touching the view. If no activity is available, the update is
                // dropped.
                view?.getActivity()?.runOnUiThread { showDownloadProgress(i) }
            }

           private  fun showDownloadProgress(i: Int) {
                // The progress value is shown through showError as its decimal string, for example
                // 42 becomes "42".
                view?.showError(i.toString())
            }

            override fun onSuccess(t: File) {
                view?.hideLoading()
                // The downloaded File is the payload of the VIDEO_DOWN_RESULT tag.
                view?.onResult("VIDEO_DOWN_RESULT", HttpResult(t, 0, 0, "下载成功"))

            }


            override fun onFailure(throwable: Throwable) {
                view?.hideLoading()


            }

        })
        // Closing the loading dialog disposes the download if it is still running, which is how
        // the user cancels it. The listener is attached after the download has started.
        view?.loadingDialog?.setOnDismissListener { dialog: DialogInterface? ->
            if (!disposable.isDisposed) {
                disposable.dispose()
                Logger.log("结束")
            }
        }
    }


    /**
     * Holds the most recent okdownload task so the dialog's dismiss listener can cancel it. Each
     * call to downLoadVideo replaces it.
     */
    var downloadTask: DownloadTask? = null
     fun downLoadVideo(url:String, tagPath: File,fileName: String) {
        downloadTask = DownloadTask.Builder(url, tagPath)
            .setMinIntervalMillisCallbackProcess(20) //最小回调时间
            .setFilename(fileName) //文件名称
            .setPassIfAlreadyCompleted(false) //即使已下载完成也重新下载
            .build()

        view?.setTitle("下载中")
        // Dismissing the dialog cancels the current task and then clears the listener. A later
        // dismiss will not cancel again unless downLoadVideo sets it once more.
        view?.loadingDialog
            ?.setOnDismissListener { dialog: DialogInterface? ->
                Logger.log("setOnDismissListener")
                if (null != downloadTask) {
                    downloadTask!!.cancel()
                }
                view?.loadingDialog?.setOnDismissListener(null)
            }
        downloadTask?.enqueue(object : DownloadListener2() {
            // DownloadListener2 leaves out most events. Only start and end are overridden here,
            // and start does nothing.
            override fun taskStart(task: DownloadTask) {

            }

            // This runs for every end cause, including cancel and error, but reports "下载成功"
            // with no payload only when the download completed.
            override fun taskEnd(task: DownloadTask, cause: EndCause, e: java.lang.Exception?) {
                Logger.log("taskEnd 已经下载")
                if (cause == EndCause.COMPLETED) {
                    view?.onResult("videoscontract_downfinish",
                        HttpResult(null, 0, 0, "下载成功")
                    )
                }
                view?.hideLoading()
            }
        })
    }


    /**
     * Turns one page of works into the list of typed items the view shows, then reports it under
     * the user-video-list tag. Failures are only printed, followed by hideLoading.
     */
    fun loadWorks(data: WorksHttpResultList<VideosByDataResponse?>) {

        val disposable = Observable.create(ObservableOnSubscribe<Any> { emitter ->
            buildWorksItems(data, emitter)
        })
            .compose(ResultTransformer())
            .subscribe({ worksHttpResultList ->
                onWorksLoaded(worksHttpResultList as WorksHttpResultList<*>)
            }
            ) { throwable -> onWorksError(throwable) }
        addDisposable(disposable)

    }

    private fun buildWorksItems(worksResult: WorksHttpResultList<VideosByDataResponse?>, it: ObservableEmitter<Any>) {
        // itemType 3 is the summary header, 1 is a date header and 2 is a group of videos. The
        // view tells the rows apart by this value.
        val items = mutableListOf<WorkBeanResponse?>()
        // data is force-unwrapped and videoList is read unchecked, so a response without them fails
        // inside the Observable and reaches onWorksError instead of the view.
        val videosByDataResponse: VideosByDataResponse = worksResult.data!!

        // The summary header is added only on page 1, and only when total is not 0. An empty first
        // page therefore produces no rows at all.
        if (videosByDataResponse.currPage == 1&&videosByDataResponse.total!=0){
            val workBeanResponse = WorkBeanResponse()
            workBeanResponse.itemType = 3
            workBeanResponse.videoNum = videosByDataResponse.total
            workBeanResponse.visitCount = videosByDataResponse.visitCount
            items.add(workBeanResponse)

        }

        for (i in videosByDataResponse.videoList.indices) {
            val videoListBean: VideosByDataResponse.VideoListBean? = videosByDataResponse.videoList.get(i)
                // A date header is added when the entry's date differs from the last one seen, and
                // this is always true on page 1. Because lastDate carries across pages, page 2
                // starting with page 1's final date gets no repeated header.
                if (lastDate != videoListBean!!.date || videosByDataResponse.currPage ==1) {
                    val bean = WorkBeanResponse()
                    bean.data = videoListBean.date
                    bean.itemType = 1
                    lastDate = videoListBean.date
                    items.add(bean)
                }
            val bean2 = WorkBeanResponse()
            // Each entry becomes exactly one type-2 item holding its videos, placed after any date
            // header added for it.
            bean2.videos = videoListBean.videos
            bean2.itemType = 2
            items.add(bean2)
        }

        // code, costTime and message are copied from the server result. The paging fields are
        // copied from the unpacked data so the view can keep paging.
        val workList = WorksHttpResultList(items, worksResult.code, worksResult.costTime, worksResult.message)
        workList.visitCount = videosByDataResponse.visitCount
        workList.videoCount = videosByDataResponse.videoCount
        workList.currPage = videosByDataResponse.currPage
        workList.contentId = videosByDataResponse.contentId
        workList.hasNext = videosByDataResponse.isHasNext
        workList.pageSize = videosByDataResponse.pageSize
        it.onNext(workList)
        it.onComplete()
    }

    private fun onWorksLoaded( workHttp: WorksHttpResultList<*>) {

        view?.hideLoading()
        view?.onResult("nice-finevideo-service/api/video/user/list", workHttp)
    }

    private fun onWorksError(throwable: Throwable) {
        throwable.printStackTrace()
        view?.hideLoading()
    }

    /**
     * Builds the list of local videos from the files in the video directory. Each file's metadata
     * is looked up in MMKV using the file's absolute path as the key.
     */
    private fun loadLocalVideos(it: ObservableEmitter<Any>) {
        val files: MutableList<File> = FileUtils.listVideoFiles(FileUtils.getVideoDir())
        val result = VideosResponse()
        val list = mutableListOf<VideosResponse.VideoListBean>()
        for (i in files.indices) {
            // Files with no stored LocalVideo, or with an entry of another type, are skipped. The
            // list can therefore be shorter than the file count, and an empty directory gives an
            // empty list.
            val localVideo = (MmkvStore.getObject(files[i].absolutePath) as? LocalVideo) ?:continue

            val videoListBean = VideosResponse.VideoListBean()
            videoListBean.coverUrl = localVideo.coverUrl
            videoListBean.description =localVideo.desc
            videoListBean.name = localVideo.title
            // filePath comes from the file on disk, not from the stored record.
            videoListBean.filePath = files[i].absolutePath
            videoListBean.sharePath= localVideo.sharePath
            videoListBean.originalId= localVideo.originalId
            // The share image reuses the cover URL.
            videoListBean.sharePicUrl= localVideo.coverUrl
            videoListBean.videoId = localVideo.vid
            videoListBean.downloadState = localVideo.downloadState
            list.add(videoListBean)
        }
        result.videoList = list
        // Wrapped with code 0 and an empty message so fetchLocalVideos can cast the emission to
        // HttpResult.
        it.onNext(HttpResult(result, 0, 0, ""))
        it.onComplete()
    }

}
