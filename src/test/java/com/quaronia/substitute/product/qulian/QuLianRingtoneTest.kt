/*
 * Hosts QuLianRingtoneFragment in a plain FragmentActivity under Robolectric. The first test
 * checks the address the WebView loaded, and that back with no page history shows
 * SubstituteExitAppDialog while the activity stays open. The second test re-creates the activity
 * while that dialog is showing. It then confirms the restored dialog, which has no onExit, and
 * expects its positive button to finish the activity.
 */
package com.quaronia.substitute.product.qulian

import android.content.DialogInterface
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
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
        // commitNow attaches the fragment and builds its view at once, so the WebView can be found
        // on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, QuLianRingtoneFragment()).commitNow()
        val webView = activity.findViewById<WebView>(R.id.webview)
        assertEquals("https://iring.diyring.cc/friend/YOUR_PARTNER_ID", shadowOf(webView).lastLoadedUrl)

        activity.onBackPressedDispatcher.onBackPressed()
        // Idling the main looper lets the dialog's fragment transaction run before the assertions
        // check for it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is SubstituteExitAppDialog })
        assertFalse(activity.isFinishing)
    }

    /** The exit dialog comes back after the page is re-created (as on rotation), and its exit still closes the page. */
    @Test
    fun exitDialogOutlivesRecreation() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, QuLianRingtoneFragment()).commitNow()
        controller.get().onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        // Re-creation rebuilds the dialog through its bare constructor, so it holds no onExit
        // callback.
        val activity = controller.recreate().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails if re-creation left no dialog or more than one.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SubstituteExitAppDialog>().single()
        (dialog.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no onExit, the positive button finishes the activity itself.
        assertTrue(activity.isFinishing)
    }
}
