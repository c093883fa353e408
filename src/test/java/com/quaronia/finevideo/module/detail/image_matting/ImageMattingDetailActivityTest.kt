/*
 * Starts ImageMattingDetailActivity from a bare host activity with a green cover and a two-colour
 * photo written to a temp folder, then walks the whole flow. The add-image button opens
 * SelectMaterialActivity for a result, and the picked photo comes back through receiveResult. The
 * cut-out then appears over the cover, and confirming opens CompletedActivity. Finally the save
 * folder is checked for the composed picture, and both controllers are ended together.
 */
package com.quaronia.finevideo.module.detail.image_matting

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.TransitionDrawable
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.completed.CompletedActivity
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.activity.SelectMaterialActivity
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StringCipher

/**
 * Opened on a template, the matting screen takes a picked photo, shows the person the
 * portrait-segmentation service (image-API stand-in) cut out over the template's background, and
 * saves the composed picture to the album before the completed screen.
 */
@RunWith(RobolectricTestRunner::class)
class ImageMattingDetailActivityTest {

    @Test
    fun pickedPhotoIsCutOutOverTheBackgroundAndSaved() {
        StartSupport.startBackend()
        val dir = Files.createTempDirectory("photo").toFile()
        val cover = File(dir, "cover.png").apply { ImageIO.write(StartSupport.twoColourPicture(0x00FF00, 0x00FF00), "png", this) }
        val photo = File(dir, "person.png").apply { ImageIO.write(StartSupport.twoColourPicture(), "png", this) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val hostController = Robolectric.buildActivity(Activity::class.java).setup()
        val host = hostController.get()
        ImageMattingDetailActivity.start(host, "抠图", "1003", coverUrl = cover.path)
        // start only builds an intent and starts it from the host, so the screen is created from
        // the host's next started intent to keep its extras.
        val activityController = Robolectric.buildActivity(ImageMattingDetailActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val activity = activityController.get()

        activity.binding.tvAddImage.performClick()
        assertTrue(StartSupport.waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null })
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SelectMaterialActivity::class.java.name, pick.intent.component!!.className)
        // the picker returns the chosen file under its own (hidden) result key
        val picked = Intent().putExtra(StringCipher.decrypt("", ""), LocalFile(photo.path, photo.length(), photo.lastModified()))
        // Handing the result back against the same request intent with RESULT_OK is what delivers
        // the pick to the screen.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked)

        // the template's picture is cross-faded in by the app's image loader
        val shown = { activity.binding.ivForegroundImage.drawable != null && (activity.binding.ivBackgroundImage.drawable as? TransitionDrawable)?.getDrawable(1) is BitmapDrawable }
        assertTrue("no cut-out over the template's picture", StartSupport.waitFor(done = shown))
        val cutOut = (activity.binding.ivForegroundImage.drawable as BitmapDrawable).bitmap
        assertEquals(4 to 2, cutOut.width to cutOut.height)

        activity.binding.tvConfirm.performClick()
        assertEquals(CompletedActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // the album holds the cut-out and, beside it, the saved composition
        val saved = File(FileUtils.getSaveDir()).listFiles()!!.single { it.path != activity.viewModel.templateLiveData.value }
        assertEquals(activity.binding.flImage.width, ImageIO.read(saved).width)
        StartSupport.end(hostController, activityController)
    }
}
