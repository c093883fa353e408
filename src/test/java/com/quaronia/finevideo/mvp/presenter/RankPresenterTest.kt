package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.StartSupport
import android.app.Activity
import android.os.Looper
import com.quaronia.finevideo.http.bean.RankHomeInfo
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.ui.widget.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.RankContract

/** J07: the discover (rank) home shows the backend's hot topics, each with its templates, under the "热门话题" header row. */
@RunWith(RobolectricTestRunner::class)
class RankPresenterTest {

    private class RankView : RankContract.View {
        var home: RankHomeInfo? = null
        override fun showResult(key: String, result: IHttpResult<*>) { home = result.data as RankHomeInfo }
        override val loadingDialog: LoadingDialog? = null
        override fun showError(message: String) {}
        override fun showMessage(message: String) {}
        override fun dismissLoading() {}
        override fun showLoading() {}
        override fun onRetry() {}
        override fun onCancel() {}
        override fun getActivityView(): Activity? = null
        override fun showTitle(title: String) {}
        override fun setProgress(progress: Int) {}
        override fun setTitle(title: String?) {}
    }

    @Test
    fun homeListsTheHotTopicsWithTheirTemplates() {
        StartSupport.startBackend()
        val view = RankView()
        val presenter = RankPresenter()
        presenter.attachView(view)

        presenter.loadHomeData()
        val deadline = System.currentTimeMillis() + 10_000
        while (view.home == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val rows = view.home!!.hotTopicList
        assertEquals(listOf(1, 4, 4, 4, 4), rows.map { it.currType })
        assertEquals(listOf("热门话题", "热门", "搞笑", "古风", "发型"), rows.map { it.name })
        assertEquals(listOf("1001"), rows[1].videoList!!.map { it.id })
    }
}
