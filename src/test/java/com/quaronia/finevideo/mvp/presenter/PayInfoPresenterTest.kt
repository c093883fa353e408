/*
 * Attaches a recording view to PayInfoPresenter, calls updateFollowState against the started
 * backend, and spins the main looper until the view reports a failure. The view keeps every
 * success tag and the last failure message. All its other callbacks do nothing, and
 * getActivityView returns null.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.StartSupport
import android.app.Activity
import android.os.Looper
import com.quaronia.finevideo.mvp.model.bean.IHttpResult
import com.quaronia.finevideo.ui.widget.LoadingDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.PayInfoContract

/**
 * A VIP purchase that the backend answers unpaid reaches the pay screen as a failure with
 * the server's message, and never as an order.
 */
@RunWith(RobolectricTestRunner::class)
class PayInfoPresenterTest {

    /**
     * Only onSuccess and onFailure record anything. failed is kept apart from failure because the
     * message may be null, and the wait loop must still stop.
     */
    private class PayView : PayInfoContract.View {
        val successes = ArrayList<String>()
        var failure: String? = null
        var failed = false
        override fun onSuccess(tag: String, response: IHttpResult<*>) { successes.add(tag) }
        override fun onFailure(message: String?) { failure = message; failed = true }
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
    fun unpaidVipOrderReachesTheViewAsFailure() {
        StartSupport.startBackend()
        val view = PayView()
        val presenter = PayInfoPresenter()
        presenter.attachView(view)

        // The backend started above answers this request as unpaid, and the presenter must route
        // that to onFailure.
        presenter.updateFollowState(1L, 1)
        // Ten-second cap. Each pass idles the main looper so callbacks posted there run, then
        // sleeps 20 ms. On timeout, failure is still null and the assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (!view.failed && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("未支付：支付服务不可用", view.failure)
        // An empty list shows that no success tag was delivered along with the failure.
        assertTrue(view.successes.isEmpty())
    }
}
