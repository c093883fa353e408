/*
 * Checks the settings screen's clear-cache flow: a file is placed in the cache directory before
 * the screen opens, so a size is shown. The test taps clear, accepts the confirmation dialog and
 * runs the main looper. It then checks that the file is gone and the size label is hidden. The
 * backend is started once for the class before any test runs.
 */
package com.quaronia.finevideo.ui.activity

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Settings shows the cache size and, once the user confirms, deletes what the cache directory holds. */
@RunWith(RobolectricTestRunner::class)
class SettingActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    @Test
    fun clearCacheDeletesTheCachedFiles() {
        // mkdirs makes sure the folder exists before the file is written into it.
        val cache = File(FileUtils.getCacheDirPath()).apply { mkdirs() }
        // 4096 bytes give the cache a non-zero size, which is what makes the size label visible.
        File(cache, "play.mp4").writeBytes(ByteArray(4096))

        val activityController = Robolectric.buildActivity(SettingActivity::class.java).setup()
        val activity = activityController.get()
        val size = activity.findViewById<View>(R.id.tv_cache_size)
        // Read as the screen opens, before any clearing.
        assertEquals(View.VISIBLE, size.visibility)

        // The tap only opens a confirmation; nothing is deleted until its positive button is
        // pressed.
        activity.findViewById<View>(R.id.ll_clear_cache).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The deletion and the label update run as posted main-thread work, so the looper is idled
        // before checking.
        shadowOf(Looper.getMainLooper()).idle()
        // The folder's remaining entries form the failure message.
        assertFalse(cache.list()!!.joinToString(), File(cache, "play.mp4").exists())
        // The label is hidden once the cache is empty.
        assertEquals(View.GONE, size.visibility)
        StartSupport.end(activityController)
    }
}
