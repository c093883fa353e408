/*
 * Drives the feedback screen end to end against a locally started backend and checks what reaches
 * it. The first test waits for the type list to fill from the backend, lays it out, picks a type,
 * fills the text fields and sends the form. It then polls the backend's stored feedback.json and
 * checks that the screen closes. The second test feeds a picture straight into the screen's
 * compress callback, bypassing the picker, and follows the thumbnail from placeholder to loaded
 * image.
 */
package com.quaronia.finevideo.ui.activity

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The types come from the backend's dictionary; a filled-in form, sent, is stored by the backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppContext::class)
class FeedbackActivityTest {

    /**
     * Clicking adapter position 1, the second type cell, is expected to store "type": 2 in the
     * backend's record, so reordering the dictionary changes that assertion.
     */
    @Test
    fun submittedFeedbackReachesTheBackend() {
        StartSupport.startBackend()
        val activityController = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = activityController.get()
        val types = activity.findViewById<RecyclerView>(R.id.rv_type)
        // The list fills asynchronously from the backend, so waiting for all four types comes
        // before any layout or click.
        StartSupport.waitFor { types.adapter!!.itemCount == 4 }
        // A RecyclerView has no view holders until it is measured and laid out, so
        // findViewHolderForAdapterPosition below would return null without these two calls.
        types.measure(0, 0)
        types.layout(0, 0, 1080, 1920)
        types.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        activity.findViewById<EditText>(R.id.et_feedback_content).setText("导出后没有声音")
        activity.findViewById<EditText>(R.id.ed_feedback_contact).setText("13800000000")
        activity.findViewById<View>(R.id.btn_feedback_commit).performClick()

        val stored = File(StartSupport.dataDir, "feedback.json")
        // The backend writes the record after an asynchronous request, so the file is polled with
        // a longer 10-second limit before its whole text is checked.
        StartSupport.waitFor(10_000) { stored.readText().contains("导出后没有声音") }
        val text = stored.readText()
        // The file's text is passed as the failure message, so a mismatch shows everything the
        // backend stored.
        assertTrue(text, text.contains("导出后没有声音") && text.contains("13800000000") && text.contains("\"type\": 2"))
        // waitFor returns whether its condition came true, so this asserts the screen finishes
        // itself after a successful send.
        assertTrue(StartSupport.waitFor { activity.isFinishing })
        StartSupport.end(activityController)
    }

    /** A picked picture's thumbnail shows the loading placeholder, then the picture with rounded corners in its own shape, not cut to a circle. */
    @Test
    fun pickedPictureThumbnailKeepsItsShape() {
        StartSupport.startBackend()
        val activityController = Robolectric.buildActivity(FeedbackActivity::class.java).setup()
        val activity = activityController.get()
        // The last check expects the shown bitmap to be exactly twice as wide as tall, a shape
        // that a circle crop could not produce.
        val picture = File(activity.cacheDir, "picked.png").apply { ImageIO.write(StartSupport.twoColourPicture(), "png", this) }
        // Calling the callback directly with index 0 puts the file in the image list exactly as a
        // finished compression would.
        activity.CompressCallback().onSuccess(0, picture)
        StartSupport.layOut(activity.window.decorView)
        val images = activity.findViewById<RecyclerView>(R.id.rv_feedback_img)
        val thumbnail = images.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ImageView>(R.id.iv_img)
        // Checked before any waiting, while the image load is still pending and the placeholder
        // resource is showing.
        assertEquals(com.dalnoto.mpx.R.mipmap.img_placeholder, shadowOf(thumbnail.drawable).createdFromResId)

        // Once loaded, the thumbnail holds a TransitionDrawable whose layer 1 is the picture faded
        // in over the placeholder, so the test polls until that layer is a bitmap.
        assertTrue(StartSupport.waitFor { (thumbnail.drawable as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable })
        val shown = ((thumbnail.drawable as TransitionDrawable).getDrawable(1) as BitmapDrawable).bitmap
        assertEquals(2 * shown.height, shown.width)
        StartSupport.end(activityController)
    }
}
