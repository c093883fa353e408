/*
 * Builds NicePushActivity with no backend, clicks its iv_notice view, and reads the started intent
 * and the finishing state from the activity shadow.
 */
package com.quaronia.finevideo.module.pushdialog

import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tapping the in-app push popup opens the main screen and closes the popup. */
@RunWith(RobolectricTestRunner::class)
class NicePushActivityTest {

    @Test
    fun tappingTheNoticeOpensMain() {
        val activity = Robolectric.buildActivity(NicePushActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.iv_notice).performClick()

        // nextStartedActivity is null if the click started nothing, and the !! turns that case
        // into a test failure.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
