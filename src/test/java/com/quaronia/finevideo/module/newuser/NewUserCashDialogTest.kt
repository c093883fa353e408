/*
 * Drives the app from launch past consent and checks that the home shows the new-user cash popup
 * while the cached config reports indexCashStatus 0. launchThroughConsent returns the activity it
 * reached. When that is not MainActivity, the test builds MainActivity itself, and only that extra
 * controller is passed to StartSupport.end. The popup is found through the application shadow's
 * latest popup window.
 */
package com.quaronia.finevideo.module.newuser

import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ShadowBlankColor

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBlankColor::class]) // the resumed home parses its tabs' hidden (blank) colour
class NewUserCashDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /** A new user's home cash is unclaimed on the backend, so the home opens the new-user cash popup, which waits on its reward ad (none fills). */
    @Test
    fun homeOpensTheCashPopupWhileTheHomeCashIsUnclaimed() {
        val reached = StartSupport.launchThroughConsent()
        // The cached status must already be 0, since that unclaimed state is what makes the home
        // open the popup.
        assertEquals(0, NewUserCashActivityMgr.getCachedConfig()?.indexCashStatus)
        // In audit mode the start opens the substitute UI instead; the home is then opened as the start opens it otherwise.
        val home = if (reached !is MainActivity) Robolectric.buildActivity(MainActivity::class.java).setup() else null
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // This wait's result is not asserted; if the loading layout never appears within five
        // seconds, the two assertions below fail instead.
        StartSupport.waitFor(5_000) { app.latestPopupWindow?.contentView?.findViewById<View>(R.id.cl_loading) != null }
        assertEquals(true, app.latestPopupWindow?.isShowing)
        assertEquals(View.VISIBLE, app.latestPopupWindow?.contentView?.findViewById<View>(R.id.cl_loading)?.visibility)
        // listOfNotNull leaves the array empty when the start itself reached MainActivity, so
        // nothing extra is ended.
        StartSupport.end(*listOfNotNull(home).toTypedArray())
    }
}
