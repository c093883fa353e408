/*
 * Loads the ranking home screen and the per-category rank lists over HTTP and hands them to the
 * attached RankContract.View. loadHomeData posts to the discover home endpoint. On success,
 * processHomeData rebuilds the hot-topic list inside an Observable, and then onHotListReady hides
 * loading and delivers the result under the home path. loadScaleRank picks one of three rank
 * endpoints from the scale string. Both loaders call onCancel on the view before posting, and both
 * error paths hide loading and clear the title.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.base.BasePresenter
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.RankHomeInfo
import com.quaronia.finevideo.http.bean.RankListRequest
import com.quaronia.finevideo.http.bean.RankListResponse
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.ui.activity.RankDesActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import unnamed.HttpCallback
import unnamed.RankContract
import unnamed.ResultTransformer

class RankPresenter : BasePresenter<RankContract.View>(), RankContract.Presenter {

    override fun loadHomeData() {
        // Nothing is requested while no view is attached; inside apply, this is the view, which
        // the error lambda passes on.
        view?.apply {
            onCancel()
            addDisposable(RetrofitHelper.postObject("/nice-finevideo-service/api/discover/home",
                BaseRequestData(), object : HttpCallback<HttpResult<RankHomeInfo>>() {
                    override fun onSuccess(data: HttpResult<RankHomeInfo>) {
                        processHomeData(data)
                    }
                }
            ) { onHomeLoadError(this, it) })
        }
    }

    private fun onHomeLoadError(bw: RankContract.View, e: Throwable) {
        bw.apply {
            hideLoading()
            showTitle("")
        }
        e.printStackTrace()
    }

    /**
     * Runs the list rebuild through Observable.create and ResultTransformer, so the view receives
     * the data only after hotTopicList has been replaced; failures are only printed.
     */
    fun processHomeData(data: HttpResult<RankHomeInfo>) {
        val presenter = this
        addDisposable(Observable.create(ObservableOnSubscribe<Boolean> { emitter ->
            buildHotList(
                data,
                emitter
            )
        }).compose(ResultTransformer()).subscribe({ b ->
            onHotListReady(
                presenter,
                data,
                b
            )
        }) { e -> logError(e) })
    }

    private fun buildHotList(
        data: HttpResult<RankHomeInfo>,
        emitter: ObservableEmitter<Boolean>
    ) {
        // Builds the flattened list in this order: an optional banner entry, then a header entry
        // that is always added, then the topics. For example, a non-empty banner list with three
        // topics gives five entries, with the header second, while no banners and no topics gives
        // just the header.
        val list: MutableList<RankHomeInfo.Hot> = ArrayList()
        if (data.data.listDesignerBanner?.isNotEmpty() == true) {
            val hot = RankHomeInfo.Hot()
            hot.adInfos = data.data.listDesignerBanner
            hot.currType = 2
            list.add(hot)
        }
        val hot = RankHomeInfo.Hot()
        hot.name = "热门话题"
        hot.currType = 1
        list.add(hot)
        if (data.data.hotTopicList?.isNotEmpty() == true) {
            for (hot1 in data.data.hotTopicList) {
                hot1.currType = 4
                hot1.showMore = 1
            }
            list.addAll(data.data.hotTopicList)
        }
        // Replaces hotTopicList inside the response object itself, so the view reads the rebuilt
        // list from the same data it is handed. Only onNext is emitted here.
        data.data.hotTopicList = list
        emitter.onNext(true)
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    private fun onHotListReady(
        presenter: RankPresenter,
        data: HttpResult<RankHomeInfo>,
        b: Boolean
    ) {
        // The Boolean from buildHotList is not read; reaching this callback is enough.
        presenter.view?.hideLoading()
        presenter.view?.showResult("/nice-finevideo-service/api/discover/home", data)
    }

    /**
     * @param scale [RankDesActivity.Companion.typeHot]
     * [RankDesActivity.Companion.typeFast]
     */
    fun loadScaleRank(scale: String) {
        view?.apply {
            onCancel()
            // A scale equal to getTypeHot posts to mostPopular, one equal to getTypeFast posts to
            // fastRiseV2, and any other value posts to shareMost.
            addDisposable(RetrofitHelper.postObject(
                if (scale == RankDesActivity.getTypeHot()) "/nice-finevideo-service/api/discover/mostPopular"
                else if (scale == RankDesActivity.getTypeFast()) "/nice-finevideo-service/api/discover/fastRiseV2"
                else "/nice-finevideo-service/api/discover/shareMost",
                RankListRequest(scale),
                object : HttpCallback<HttpResult<RankListResponse>>() {
                    override fun onSuccess(data: HttpResult<RankListResponse>) {
                        this@apply.hideLoading()
                        // All three endpoints report under the same hot_rank key, so the view
                        // cannot tell from the key which scale was loaded.
                        this@apply.showResult("/nice-finevideo-service/api/discover/hot_rank", data)
                    }
                }
            ) { onRankListError(this, it) })
        }

    }

    /**
     * Like the home error path, loading is hidden here.
     */
    private fun onRankListError(bw: RankContract.View, e: Throwable) {
        bw.apply {
            hideLoading()
            showTitle("")
        }
        e.printStackTrace()
    }

}
