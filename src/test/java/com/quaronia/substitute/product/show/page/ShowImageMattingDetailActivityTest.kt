/*
 * Writes a solid red photo, launches the cut-out editor through its LAUNCHER from a host activity,
 * and builds the editor from the intent that was started. The add-image popup must be showing
 * first. Its album item starts the picker for a result, and the test answers with a LocalFile for
 * the red photo instead of running the picker. Once the collage holds an element, save writes
 * exactly one image to the DCIM diy folder, and that image's centre pixel must be strongly red.
 */
package com.quaronia.substitute.product.show.page

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.View
import com.blankj.utilcode.util.PathUtils
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.R
import com.quaronia.substitute.common.SubstituteSelectMaterialActivity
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShowImageMattingDetailActivityTest {

    /** In Show's cut-out collage, a photo picked from the album shows over the chosen background and is saved with it. */
    @Test
    fun pickedPhotoIsSavedOverTheBackground() {
        StartSupport.startBackend()
        // Both colours are red, so every point of the picture is red.
        val photo = File(Files.createTempDirectory("photo").toFile(), "red.png").apply { ImageIO.write(StartSupport.twoColourPicture(0xFF0000, 0xFF0000), "png", this) }
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the album is this test's own
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val hostController = Robolectric.buildActivity(Activity::class.java).setup()
        ShowImageMattingDetailActivity.LAUNCHER.launch(hostController.get(), "https://media.example/show/matting/background.jpg")
        // The editor is created from the intent the launcher started, so it receives the
        // background url given at launch.
        val activityController = Robolectric.buildActivity(ShowImageMattingDetailActivity::class.java, shadowOf(hostController.get()).nextStartedActivity).setup()
        val activity = activityController.get()

        // the add-image sheet opens with the page; its album choice opens the picker, which hands the photo back
        assertTrue(StartSupport.waitFor(5_000) { shadowOf(app).latestPopupWindow?.isShowing == true })
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(R.id.tv_choose_photo).performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SubstituteSelectMaterialActivity::class.java.name, pick.intent.component!!.className)
        val picked = Intent().putExtra(SubstituteSelectMaterialActivity.EXTRA_LOCAL_FILE, LocalFile(photo.path, photo.length(), photo.lastModified()))
        // Answering with pick.intent ties the result to the request the editor made.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked)
        assertTrue(StartSupport.waitFor { activity.binding.cvImage.elementList.isNotEmpty() })

        StartSupport.layOut(activity.window.decorView)
        activity.findViewById<View>(R.id.iv_save).performClick()
        // single() requires exactly one saved file, so any other file in the folder fails the test
        // here.
        val saved = File(PathUtils.getExternalDcimPath(), "diy").listFiles()!!.single()
        val picture = ImageIO.read(saved)
        val middle = picture.getRGB(picture.width / 2, picture.height / 2)
        // The colour is checked against thresholds, red above 200 and green and blue below 60,
        // rather than for an exact match. The hex value serves as the failure message.
        assertTrue(Integer.toHexString(middle), (middle shr 16 and 0xFF) > 200 && (middle shr 8 and 0xFF) < 60 && (middle and 0xFF) < 60)
        StartSupport.end(hostController, activityController)
    }
}
