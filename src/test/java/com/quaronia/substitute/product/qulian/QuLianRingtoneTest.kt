/*
 * Hosts the ringtone fragment in a bare activity, checks the first url the web view loaded, and
 * then presses back. With no web history to go back through, the fragment must show the exit
 * dialog and leave the activity open.
 */
package com.quaronia.substitute.product.qulian

import android.os.Looper
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.quaronia.dialog.SubstituteExitAppDialog
import com.quaronia.substitute.R
import com.quaronia.substitute.product.qulian.page.QuLianRingtoneFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuLianRingtoneTest {

    /** The ringtone page opens the ringtone site; back with no page history asks to exit instead of closing. */
    @Test
    fun ringtonePageLoadsTheSiteAndBackAsksToExit() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, QuLianRingtoneFragment()).commitNow()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("https://iring.diyring.cc/friend/YOUR_PARTNER_ID", shadowOf(webView).lastLoadedUrl)

        // The dispatcher routes back to the fragment's callback. The idle then lets the dialog
        // fragment's commit run before the test looks for it.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SubstituteExitAppDialog })
        assertFalse(activity.isFinishing)
    }
}
