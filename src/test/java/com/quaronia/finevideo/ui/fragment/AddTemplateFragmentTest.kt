/*
 * Checks the clip-mode add sheet's duration budget. The sheet is shown in a bare FragmentActivity
 * with 29 minutes already charged. Files are then passed to selectFile directly, as a grid tap
 * would pass them. A video that would overrun the budget must open the limit dialog and leave the
 * next button's count unchanged, while a photo is still added.
 */
package com.quaronia.finevideo.ui.fragment

import com.quaronia.finevideo.StartSupport
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.widget.dialog.UploadSelectMediaMaxDurationDailog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Needs no backend; all input comes from the LocalFile values built in the test.
 */
@RunWith(RobolectricTestRunner::class)
class AddTemplateFragmentTest {

    /** Clip mode: picks are charged against the 30-minute budget; a video that would pass it is refused with the limit dialog, a photo still goes in. */
    @Test
    fun clipModeRefusesAVideoPastTheDurationBudget() {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = activityController.get()
        val sheet = AddTemplateFragment.newInstance(true, AddTemplateFragment.SCENE_CLIP, AddTemplateFragment.CLIP_TEMPLATE_COUNT)
            .setSelectedDuration(29 * 60L)
        sheet.show(activity.supportFragmentManager, "add")
        // Showing the sheet is asynchronous, so the looper is idled before its dialog views are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val next = sheet.dialog!!.findViewById<TextView>(R.id.tv_next)
        // A grey drawable gives the cell an image to pass to selectFile, which takes the view that
        // was tapped.
        val cell = ImageView(activity).apply { setImageDrawable(ColorDrawable(Color.GRAY)) }

        // A 61-second video brings the total to 1740 + 61 = 1801 seconds, one past the budget, so
        // it is refused.
        sheet.selectFile(0, LocalFile("/sdcard/DCIM/Camera/long.mp4", 61, "1920×1080", 1024L, 0L), cell, false)
        // The limit dialog is shown through posted work, so the looper is idled before checking
        // it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is UploadSelectMediaMaxDurationDailog)
        assertEquals("下一步(0)", next.text.toString())

        // A photo carries no duration, so it is accepted even though the budget is nearly spent.
        sheet.selectFile(1, LocalFile("/sdcard/DCIM/Camera/a.jpg", 2048L, 0L), cell, false)
        assertEquals("下一步(1)", next.text.toString())
        StartSupport.end(activityController)
    }
}
