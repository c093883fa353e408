package com.quaronia.finevideo.module.newuser

import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewUserCashDialogTest {

    /** J29: a new user's home cash is unclaimed on the backend, so the home opens the new-user cash popup, which waits on its reward ad (none fills). */
    @Test
    fun homeOpensTheCashPopupWhileTheHomeCashIsUnclaimed() {
        StartSupport.startBackend()
        assertTrue(StartSupport.launchThroughConsent() is MainActivity)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)
        assertEquals(View.VISIBLE, popup.contentView.findViewById<View>(R.id.cl_loading).visibility)
    }
}
