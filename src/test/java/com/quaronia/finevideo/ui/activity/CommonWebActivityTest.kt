/*
 * Starts CommonWebActivity with the url, title and need-result extras. It then checks the web view
 * and the title bar, and the result that is set when the close button is tapped.
 */
package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonWebActivityTest {

    /** An agreement page opens its url with the given title; closing it answers RESULT_OK when the opener asked for a result. */
    @Test
    fun opensUrlAndAnswersOnClose() {
        // The need-result flag is set, so the close tap has to answer with a result.
        val intent = Intent(RuntimeEnvironment.getApplication(), CommonWebActivity::class.java)
            .putExtra("h5Url", "http://127.0.0.1/agreement.html")
            .putExtra("h5Title", "用户协议")
            .putExtra("common_h5_need_result", true)
        val controller = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup()
        val activity = controller.get()

        // The WebView shadow records the url handed to loadUrl; nothing is fetched over the
        // network.
        assertEquals("http://127.0.0.1/agreement.html", shadowOf(activity.binding.wbH5).lastLoadedUrl)
        assertEquals("用户协议", activity.binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, activity.binding.titleBar.visibility)

        activity.binding.ivClose.performClick()
        assertTrue(activity.isFinishing)
        // resultCode is read from the shadow after the close, so the result must have been set on
        // the way to finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
