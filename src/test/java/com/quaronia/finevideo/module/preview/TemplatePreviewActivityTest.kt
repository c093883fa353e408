/*
 * Checks the photo case of TemplatePreviewActivity. The info's boolean just before
 * privateOutputFilePath is false here, while the video tests pass true, and the private output is
 * a cache file. The screen must show the cover image and hide the video view. Tapping save must
 * start CompletedActivity and finish the preview.
 */
package com.quaronia.finevideo.module.preview

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.completed.CompletedActivity
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Preview step of a face swap: the made photo of the stand-in's template shows on the preview screen, and saving it opens the completed page. */
@RunWith(RobolectricTestRunner::class)
class TemplatePreviewActivityTest {

    @Test
    fun savingTheMadePhotoOpensTheCompletedPage() {
        StartSupport.startBackend()
        val made = File(FileUtils.getCacheDir(), "made.jpg").apply { writeText("face-swapped photo") }
        val info = FaceMakingInfo(
            "海边漫步", "1001", 1, 0, 1, "m", "p", "", "", "v1001", "1", "f",
            emptyList(), Pair(720, 1280), emptyList(), false, privateOutputFilePath = made.path
        )
        val activityController = Robolectric.buildActivity(
            TemplatePreviewActivity::class.java, Intent().putExtra("", Gson().toJson(info))
        ).setup()
        val activity = activityController.get()
        // The cover becomes visible only after a wait, so this poll comes before the video view is
        // checked.
        assertTrue(StartSupport.waitFor { activity.binding.ivCover.visibility == View.VISIBLE })
        assertEquals(View.GONE, activity.binding.cvvVideo.visibility)

        activity.binding.tvSave.performClick()

        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with nextStartedActivity.
        assertTrue(StartSupport.waitFor { shadowOf(activity).peekNextStartedActivity() != null })
        assertEquals(CompletedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The save flow both starts the completed page and finishes the preview, so the preview
        // must already be finishing here.
        assertTrue(activity.isFinishing)
        StartSupport.end(activityController)
    }
}
