/*
 * Sends POST requests to the video service and hands each parsed result to the attached view
 * through one showData entry, tagged with an integer code so the view can tell responses apart.
 * Each load method first takes a snapshot of the view and does nothing if none is attached. It
 * then builds the request body and passes the result of RetrofitHelper.postObject to
 * addDisposable. Success goes to a private callback class holding that view, and failure goes to a
 * matching handler in the companion. The fixed codes run from 1000 to 1900 in steps of 100, while
 * the slide bar uses its position as the code.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.AdResponse
import com.quaronia.finevideo.http.bean.AdVideoListRequest
import com.quaronia.finevideo.http.bean.HomeListInfo
import com.quaronia.finevideo.http.bean.MainRedPackageResponse
import com.quaronia.finevideo.http.bean.RecommendVideoResponse
import com.quaronia.finevideo.http.bean.VideoCategoryRequest
import com.quaronia.finevideo.http.bean.VideoCategoryResponse
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.http.bean.VideoSortRequest
import com.quaronia.finevideo.http.bean.VideoSortResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.AdChannelListResponse
import com.quaronia.finevideo.mvp.model.bean.AdVideoListResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.mvp.model.bean.OpenSystemNotifyRewardPoint
import com.quaronia.finevideo.mvp.model.bean.VideoFeedPointResponse
import com.quaronia.finevideo.utils.DateTimeUtils
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.VideoContract

/**
 * Four public methods here (loadChannelList, loadAdVideoList, refreshVideoList,
 * loadRecommendVideoList) carry no override, so they are not part of VideoContract.Presenter and
 * callers need a VideoPresenter reference to reach them.
 */
class VideoPresenter : BasePresenter<VideoContract.View>(), VideoContract.Presenter {

    /**
     * 红包列表
     */
    override fun loadRedPacket() {
        // The shadowing lambda parameter is a non-null snapshot of the view, so the callback and
        // the error lambda keep that instance even if the presenter's view changes later.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/app/ad/redpackremain",
                    BaseRequestData(),
                    RedPacketCallback(view),
                    onError = { error ->
                        logError(error)
                    })
            )
        }
    }

    /**
     * Delivers the remaining red packets under code 1500. It does not touch the loading indicator,
     * because loadRedPacket never shows one.
     */
    private class RedPacketCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResultList<MainRedPackageResponse>>() {
        override fun onSuccess(data: HttpResultList<MainRedPackageResponse>) {

            view?.showData(1500, data)
        }
    }

    /**
     * The request body is always VideoSortRequest(1), so the caller cannot choose a position; the
     * result arrives under code 1000.
     */
    override fun loadAdList() {
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/advertising/list",
                    VideoSortRequest(1),
                    AdCallback(view),
                    onError = { error ->
                        handleAdError(view, error)
                    })
            )
        }
    }

    /**
     * 主页
     */
    override fun loadHomeList() {
        // The home data arrives under code 1100. On failure the loader is hidden before the error
        // is shown, while on success the data is shown before the loader is hidden.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/app/home/all_in_one",
                    BaseRequestData(),
                    HomeListCallback(view),
                    onError = { error ->
                        handleHomeListError(view, error)
                    })
            )
        }
    }

    /**
     * 获取侧边栏列表
     */
    override fun loadSlideBar(position: Int) {
        // The same position feeds both the request body and the result code. For example,
        // loadSlideBar(3) ends in showData(3, data), so the view tells slide bar replies apart by
        // position rather than by a fixed code.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/video/slidebar",
                    VideoSortRequest(position),
                    VideoSortCallback(view, position),
                    onError = { error ->
                        handleSlideBarError(view, error)
                    })
            )
        }
    }

    /**
     * 打开系统通知奖励
     */
    override fun openNotifyReward() {
        // The reward from opening system notifications arrives under code 1400. Neither path hides
        // a loader here.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/user/system_notify/open",
                    BaseRequestData(),
                    NotifyRewardCallback(view),
                    onError = { error ->
                        handleNotifyError(view, error)
                    })
            )
        }
    }


    /**
     * 获取视频积分
     */
    override fun loadFeedPoint() {
        // The video feed point result arrives under code 1900. Its error handler shows the message
        // but leaves any loader untouched.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/act/redenvelopexchange/videoFeedPoint",
                    BaseRequestData(),
                    FeedPointCallback(view),
                    onError = { error ->
                        handleFeedPointError(view, error)
                    })
            )
        }
    }

    private class FeedPointCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResult<VideoFeedPointResponse>>() {
        override fun onSuccess(data: HttpResult<VideoFeedPointResponse>) {
            view?.showData(1900, data)
        }
    }

    /**
     * Code 1000 marks the advertising list requested by loadAdList.
     */
    private class AdCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResult<AdResponse>>() {
        override fun onSuccess(data: HttpResult<AdResponse>) {
            view?.showData(1000, data)
        }
    }

    /**
     * 视屏Tab列表
     */
    fun loadChannelList() {
        // The channel (tab) list arrives under code 1700. No loader is shown or hidden on either
        // path.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/videoFeed/channelList",
                    BaseRequestData(),
                    ChannelListCallback(view),
                    onError = { error ->
                        handleChannelListError(view, error)
                    })
            )
        }
    }

    /**
     * 视屏tab 视屏列表
     */
    fun loadAdVideoList(page: Int, id: String) {
        // The loader is toggled only for the first page. For example, page 2 skips showLoading,
        // and both its success callback and its error lambda skip hideLoading, so loading further
        // pages never flashes the indicator.
        view?.let { view ->
            if (page == 1) {
                view.showLoading()
            }
            // The page size is fixed at 20, and the request takes the id first even though this
            // method takes page first.
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/videoFeed/videoList",
                    AdVideoListRequest(id, page, 20),
                    AdVideoListCallback(page, view),
                    onError = { error ->
                        if (page == 1) {
                            view.hideLoading()
                        }
                        handleAdVideoListError(view, error)
                    })
            )
        }
    }

    /**
     * 加载分类视频
     */
    override fun loadVideoCategoryV2(page: Int, pageSize: Int, categoryId: String) {
        // Nothing shows a loader here, yet both the success callback (code 1600) and
        // handleCategoryV2Error hide it, so this can clear a loader started elsewhere.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/video/v2/list",
                    VideoCategoryRequest(page, pageSize, categoryId),
                    VideoCategoryV2Callback(view),
                    onError = { error ->
                        handleCategoryV2Error(view, error)
                    })
            )
        }
    }

    /**
     * 首页视频
     */
    override fun loadVideoList(videoListRequest: VideoListRequest) {
        // This sets fields on the caller's own request object before sending it. firstOpenPerDay
        // is true when the stored lastOpenAppTime is not today; for example, a timestamp from
        // yesterday gives true.
        view?.let { view ->
            videoListRequest.firstOpenPerDay = !DateTimeUtils.isToday(MmkvStore.getLong("lastOpenAppTime"))
            // isFirstDayUser is true only when the stored firstOpenAppTime falls on today.
            videoListRequest.isFirstDayUser = DateTimeUtils.isToday(MmkvStore.getLong("firstOpenAppTime"))
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/video/list",
                    videoListRequest,
                    VideoListCallback(view),
                    onError = { error ->
                        handleVideoListError(view, error)
                    })
            )
        }
    }

    /**
     * This uses the same endpoint and the same two date flags as loadVideoList, but parses the
     * reply as a list of VideoCategoryResponse. Both methods report under code 1200, so the view
     * receives different element types under the same code.
     */
    fun refreshVideoList(videoListRequest: VideoListRequest) {
        view?.let { view ->
            videoListRequest.firstOpenPerDay = !DateTimeUtils.isToday(MmkvStore.getLong("lastOpenAppTime"))
            videoListRequest.isFirstDayUser = DateTimeUtils.isToday(MmkvStore.getLong("firstOpenAppTime"))
            addDisposable(RetrofitHelper.postObject(
                    "nice-finevideo-service/api/video/list",
                    videoListRequest,
                    VideoCategoryListCallback(view),
                    onError = { error ->
                        handleVideoListRefreshError(view, error)
                    })
            )
        }
    }

    /**
     * 推荐视频
     */
    override fun loadRecommend(request: VideoListRequest) {
        // loadRecommend and loadRecommendVideoList post to the same recommend endpoint and both
        // report under code 1300. This one parses a single RecommendVideoResponse, while the other
        // parses a list of VideoListResponse.
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                "nice-finevideo-service/api/video/recommend",
                request,
                RecommendVideoCallback(view),
                onError = { error ->
                    handleRecommendError(view, error)
                })
            )
        }
    }

    /**
     * 推荐视频列表
     */
    fun loadRecommendVideoList(request: VideoListRequest) {
        view?.let { view ->
            addDisposable(RetrofitHelper.postObject(
                "nice-finevideo-service/api/video/recommend",
                request,
                RecommendVideoListCallback(view),
                onError = { error ->
                    handleRecommendRequestError(view, error)
                })
            )
        }
    }

    /**
     * The loader is hidden before the data is delivered, so the view sees a settled screen when it
     * handles code 1300.
     */
    private class RecommendVideoCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResult<RecommendVideoResponse>>() {
        override fun onSuccess(data: HttpResult<RecommendVideoResponse>) {
            view?.hideLoading()
            view?.showData(1300, data)
        }
    }

    /**
     * The list form of the recommend reply shares code 1300 with RecommendVideoCallback, so the
     * view must tell them apart by the type of the data.
     */
    private class RecommendVideoListCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResultList<VideoListResponse>>() {
        override fun onSuccess(data: HttpResultList<VideoListResponse>) {
            view?.hideLoading()
            view?.showData(1300, data)
        }
    }

    private class NotifyRewardCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResult<OpenSystemNotifyRewardPoint>>() {
        override fun onSuccess(data: HttpResult<OpenSystemNotifyRewardPoint>) {
            view?.showData(1400, data)
        }
    }

    /**
     * Keeps the requested position so that the reply is tagged with the same number that was sent.
     */
    private class VideoSortCallback constructor(private val view: VideoContract.View?, private val position: Int) : HttpCallback<HttpResult<VideoSortResponse>>() {
        override fun onSuccess(data: HttpResult<VideoSortResponse>) {
            view?.showData(position, data)
        }
    }

    /**
     * Serves loadVideoList: it hides the loader and then delivers the list under code 1200.
     */
    private class VideoListCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResultList<VideoListResponse>>() {
        override fun onSuccess(data: HttpResultList<VideoListResponse>) {
            view?.hideLoading()
            view?.showData(1200, data)
        }
    }

    /**
     * Serves refreshVideoList with the category element type, again under code 1200.
     */
    private class VideoCategoryListCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResultList<VideoCategoryResponse>>() {
        override fun onSuccess(data: HttpResultList<VideoCategoryResponse>) {
            view?.hideLoading()
            view?.showData(1200, data)
        }
    }

    /**
     * Serves loadVideoCategoryV2 under code 1600. It hides the loader even though that method
     * never shows one.
     */
    private class VideoCategoryV2Callback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResultList<VideoCategoryResponse>>() {
        override fun onSuccess(data: HttpResultList<VideoCategoryResponse>) {
            view?.hideLoading()
            view?.showData(1600, data)
        }
    }

    /**
     * The channel list is a single HttpResult rather than a list wrapper, and it is delivered
     * under code 1700.
     */
    private class ChannelListCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResult<AdChannelListResponse>>() {
        override fun onSuccess(data: HttpResult<AdChannelListResponse>) {
            view?.showData(1700, data)
        }
    }


    /**
     * Stores the page so that only a first-page reply hides the loader shown by loadAdVideoList;
     * every page is delivered under code 1800.
     */
    private class AdVideoListCallback constructor(private val page: Int, private val view: VideoContract.View?) : HttpCallback<HttpResult<AdVideoListResponse>>() {
        override fun onSuccess(data: HttpResult<AdVideoListResponse>) {
            if (page == 1) {
                view?.hideLoading()
            }
            view?.showData(1800, data)
        }
    }

    /**
     * Unlike the other callbacks, this one delivers code 1100 first and hides the loader
     * afterwards.
     */
    private class HomeListCallback constructor(private val view: VideoContract.View?) : HttpCallback<HttpResult<HomeListInfo>>() {
        override fun onSuccess(data: HttpResult<HomeListInfo>) {

            view?.showData(1100, data)
            view?.hideLoading()
        }
    }

    /**
     * The error handlers take the view as a parameter and read no presenter state. Each one prints
     * the stack trace and passes error.localizedMessage to showError. The handlers for home, video
     * list, refresh, category v2 and both recommend calls also hide the loader.
     */
    companion object {


        private fun handleRecommendRequestError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
            view?.hideLoading()
        }

        private fun handleRecommendError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
            view?.hideLoading()
        }

        /**
         * Shows the failure of the notification reward request without hiding a loader.
         */
        private fun handleNotifyError(view: VideoContract.View?, error: Throwable) {
            error.printStackTrace()
            view?.showError(error.localizedMessage)
        }

        private fun handleAdError(view: VideoContract.View?, error: Throwable) {
            error.printStackTrace()
            view?.showError(error.localizedMessage)
        }

        private fun handleCategoryV2Error(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
            view?.hideLoading()
        }

        private fun handleFeedPointError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
        }

        private fun handleVideoListError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
            view?.hideLoading()
        }

        private fun handleVideoListRefreshError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
            view?.hideLoading()
        }

        /**
         * Handles a failed slide bar request. The position is not passed in, so the view gets the
         * message without the code it would have received on success.
         */
        private fun handleSlideBarError(view: VideoContract.View?, error: Throwable) {
            error.printStackTrace()
            view?.showError(error.localizedMessage)
        }

        private fun handleChannelListError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
        }

        /**
         * Does not hide the loader itself, because the error lambda in loadAdVideoList already
         * hides it for page 1.
         */
        private fun handleAdVideoListError(view: VideoContract.View?, error: Throwable) {
            view?.showError(error.localizedMessage)
            error.printStackTrace()
        }

        /**
         * Hides the loader before showing the message, which is the reverse of the order in most
         * other handlers.
         */
        private fun handleHomeListError(view: VideoContract.View?, error: Throwable) {
            view?.hideLoading()
            error.printStackTrace()
            view?.showError(error.localizedMessage)
        }
    }

    /**
     * Used only by loadRedPacket, so a failed red packet request prints a stack trace and the view
     * is never told about it.
     */
    private fun logError(error: Throwable) {
        error.printStackTrace()
    }
}
