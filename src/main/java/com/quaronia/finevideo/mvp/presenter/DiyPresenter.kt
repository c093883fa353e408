/*
 * Drives the DIY screen. Each load method posts one request through RetrofitHelper.postObject and
 * registers the returned disposable with addDisposable. Most success paths hand the response to
 * the view's onResult under their own code, from 1001 to 1007. Failures go to a companion handler
 * that logs the stack trace and shows the localized message through showTitle. Home data from
 * loadAllInOne takes a second stage, processHomeData, which flattens the nested response inside an
 * Observable before delivery. Every load method skips its postObject call when no view is
 * attached.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.DiyHomeResponse
import com.quaronia.finevideo.http.bean.DiyListRequest
import com.quaronia.finevideo.http.bean.DiyResponse
import com.quaronia.finevideo.http.bean.DiySortResponse
import com.quaronia.finevideo.http.bean.DiyTemplateResponse
import com.quaronia.finevideo.http.bean.ExpressionSortRequest
import com.quaronia.finevideo.http.bean.ListRequest
import com.quaronia.finevideo.http.bean.VideoListRequest
import com.quaronia.finevideo.http.bean.VideoListResponse
import com.quaronia.finevideo.http.bean.VideoSortRequest
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.mvp.model.bean.HttpResultList
import com.quaronia.finevideo.utils.DateTimeUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import unnamed.DiyContract
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.ResultTransformer

class DiyPresenter : BasePresenter<DiyContract.View>(), DiyContract.Presenter {

    /**
     * DiyResponseCallback ignores success, so this request only reaches the view on failure, where
     * loading is hidden and the message shown.
     */
    override fun loadEmotionHome(request: ListRequest) {
        view?.onCancel()

        val httpCallback = DiyResponseCallback()
        val diyView = view ?: return
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/app/emotion/home", request, httpCallback) { e -> onEmotionHomeError(this, diyView, e) }
        addDisposable(disposable)
    }

    /**
     * Success reads view only when the response arrives, so it is dropped if the view has been
     * detached by then. The error path uses the view captured here and leaves loading visible.
     */
    fun loadClassifyTemplates(request: ListRequest) {
        val diyView = view ?: return
        val disposable = RetrofitHelper.postObject(
            "nice-finevideo-service/api/app/emotion/home/classify_template",
            request,
            object : HttpCallback<HttpResult<DiyTemplateResponse>>() {
                override fun onSuccess(dataX: HttpResult<DiyTemplateResponse>) {
                    view?.onResult(1005, dataX)
                }
            }
        ) { e -> onClassifyTemplateError(diyView, e) }
        addDisposable(disposable)
    }

    /**
     * Both AdCallback and onAdError hold the view captured here, so they call that instance even
     * if the presenter's view changes before the response arrives.
     */
    override fun loadAds() {
        val diyView = view ?: return
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/advertising/list",
            VideoSortRequest(1), AdCallback(diyView)) { e -> onAdError(diyView, e) }
        addDisposable(disposable)
    }

    /**
     * Uses the same endpoint as loadDiyList but sends the request unchanged, with no first-open
     * flags, and delivers it under code 1006.
     */
    override fun loadVideoList(request: VideoListRequest) {
        view?.onCancel()

        view ?: return
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/video/list", request, object : HttpCallback<HttpResultList<VideoListResponse>>() {
            override fun onSuccess(data: HttpResultList<VideoListResponse>) {
                view?.hideLoading()
                view?.onResult(1006, data)
            }
        }) { e -> onVideoListError(this, e) }
        addDisposable(disposable)
    }

    /**
     * On failure only the message is shown; loading is not hidden.
     */
    override fun loadEmotionIcons() {
        val diyView = view ?: return
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/advertising/emotioniconlist", BaseRequestData(), DiyIconCallback(diyView)) { e -> onEmotionIconError(diyView, e) }
        addDisposable(disposable)
    }

    /**
     * On success, hideLoading goes to the current view while onResult(1003) goes to the view
     * captured here.
     */
    override fun loadSlidebar(type: String?) {
        view?.onCancel()
        val diyView = view ?: return
        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/app/emotion/slidebar", ExpressionSortRequest(type), object : HttpCallback<HttpResult<DiySortResponse>>() {
            override fun onSuccess(t: HttpResult<DiySortResponse>) {
                view?.hideLoading()
                diyView.onResult(1003, t)
            }
        }) { e -> onSlidebarError(diyView, this, e) }
        addDisposable(disposable)
    }

    /**
     * buildHomeList runs inside Observable.create, so an exception thrown while rebuilding goes to
     * onHomeError instead of escaping this method.
     */
    fun processHomeData(data: HttpResult<DiyHomeResponse>) {
        val disposable = Observable.create<HttpResult<DiyHomeResponse>> { buildHomeList(data, it) }
            .compose(ResultTransformer())
            .subscribe({ onHomeDataReady(this, it) }) { e -> onHomeError(this, e) }
        addDisposable(disposable)
    }

    override fun loadDiyList(request: DiyListRequest) {
        view ?: return
        // This is true when the stored last-open time is not today: a value from yesterday gives
        // true, and one from earlier today gives false.
        request.isFirstOpenPerDay = !DateTimeUtils.isToday(MmkvStore.getLong("lastOpenAppTime"))
        // This is true only if the stored first-open time falls on today.
        request.isFirstDayUser = DateTimeUtils.isToday(MmkvStore.getLong("firstOpenAppTime"))

        val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/video/list", request, object : HttpCallback<HttpResultList<VideoListResponse>>() {
            override fun onSuccess(data: HttpResultList<VideoListResponse>) {
                view?.hideLoading()
                view?.onResult(1004, data)
            }
        }) { e -> onDiyListError(this, e) }
        addDisposable(disposable)
    }

    /**
     * Success is not delivered directly. processHomeData rebuilds the response and delivers it as
     * code 1007.
     */
    fun loadAllInOne() {
        view?.onCancel()

        val diyView = view
        if (diyView != null) {
            val disposable = RetrofitHelper.postObject("nice-finevideo-service/api/app/emotion/all_in_one", ListRequest(1, 30), object : HttpCallback<HttpResult<DiyHomeResponse>>() {
                override fun onSuccess(data: HttpResult<DiyHomeResponse>) {
                    processHomeData(data)
                }
            }) { e -> onAllInOneError(this, diyView, e) }
            addDisposable(disposable)
        }

        RetrofitHelper.postJson("nice-finevideo-service/api/app/emotion/all_in_one", BaseRequestData())
    }

    /**
     * Handlers given diyView call the instance captured at request time, while those given dp read
     * dp.view when the error arrives. Only the icon, ad and classify-template handlers leave
     * loading visible.
     */
    companion object {
        private fun onEmotionIconError(diyView: DiyContract.View, e: Throwable) {
            e.printStackTrace()
            diyView.showTitle(e.localizedMessage)
        }

        private fun onDiyListError(dp: DiyPresenter, e: Throwable) {
            dp.view?.showTitle(e.localizedMessage)
            e.printStackTrace()
            dp.view?.hideLoading()
        }

        private fun onSlidebarError(diyView: DiyContract.View, dp: DiyPresenter, e: Throwable) {
            e.printStackTrace()
            diyView.showTitle(e.localizedMessage)
            dp.view?.hideLoading()
        }

        private fun onVideoListError(dp: DiyPresenter, e: Throwable) {
            dp.view?.showTitle(e.localizedMessage)
            e.printStackTrace()
            dp.view?.hideLoading()
        }

        private fun onClassifyTemplateError(diyView: DiyContract.View, e: Throwable) {
            e.printStackTrace()
            diyView.showTitle(e.localizedMessage)
        }

        /**
         * Flattens the response into one list. Each classify entry becomes a header copy (currType
         * 1) followed by the entry itself (currType 2). Each liked group then becomes a header
         * (currType 1, isNoMore) followed by one currType 3 row per template. For example, 2
         * entries plus one group of 3 templates gives 2×2 + 1 + 3 = 8 rows.
         */
        private fun buildHomeList(data: HttpResult<DiyHomeResponse>, it: ObservableEmitter<HttpResult<DiyHomeResponse>>) {
            val classifyLists = with(mutableListOf<DiyResponse.ListBean>()) {
                data.data.list.forEach { classifyBean ->
                    val titleBean = DiyResponse.ListBean().apply {
                        currType = 1
                        categoryIcon = classifyBean.categoryIcon
                        categoryName = classifyBean.categoryName
                        classifyList = classifyBean.classifyList
                    }
                    // This marks the original response object, not a copy.
                    classifyBean.currType = 2
                    add(titleBean)
                    add(classifyBean)
                }
                this
            }

            // 构建新的数据结构，将精选分型数据组装到列表的最后
            val likeLists = with(mutableListOf<DiyResponse.ListBean>()) {
                data.data.likes.forEach { classifyTemplate ->
                    val titleBean = DiyResponse.ListBean().apply {
                        currType = 1
                        categoryIcon = classifyTemplate.getBgUrl()
                        isNoMore = true
                        categoryName = classifyTemplate.getClassifyName()
                    }
                    this.add(titleBean)
                    // The size is taken after the header is added, so each template is numbered
                    // before it is added. With startSize 5, three templates get likePosition 0, 1
                    // and 2.
                    val startSize = this.size
                    classifyTemplate.getTemplates().forEach { item ->
                        val itemBean = DiyResponse.ListBean().apply {
                            likePosition = this@with.size - startSize
                            diyTemplateItem = item
                            templates = classifyTemplate.getTemplates()
                            currType = 3
                        }
                        this.add(itemBean)
                    }
                }
                this
            }

            // Liked groups always follow all classify rows. The same HttpResult is then emitted
            // with its list replaced.
            classifyLists.addAll(likeLists)
            data.data.list = classifyLists
            // Emits once and completes, so onHomeDataReady runs a single time.
            it.onNext(data)
            it.onComplete()
        }

        private fun onHomeDataReady(dp: DiyPresenter, result: HttpResult<DiyHomeResponse>) {
            dp.view?.hideLoading()
            dp.view?.onResult(1007, result)
        }

        private fun onHomeError(dp: DiyPresenter, e: Throwable) {
            dp.view?.hideLoading()
            e.printStackTrace()
            dp.view?.showTitle(e.localizedMessage)
        }

        private fun onAdError(diyView: DiyContract.View, e: Throwable) {
            e.printStackTrace()
            diyView.showTitle(e.localizedMessage)
        }

        private fun onEmotionHomeError(dp: DiyPresenter, diyView: DiyContract.View, e: Throwable) {
            dp.view?.hideLoading()
            e.printStackTrace()
            diyView.showTitle(e.localizedMessage)
        }

        private fun onAllInOneError(dp: DiyPresenter, diyView: DiyContract.View, e: Throwable) {
            dp.view?.hideLoading()
            e.printStackTrace()
            diyView.showTitle(e.localizedMessage)
        }
    }

}
