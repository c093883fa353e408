/*
 * Builds FaceCameraActivity under Robolectric with the camera permission granted and drives it
 * without a camera. One test hands a JPEG to the CameraView through its private engine callback,
 * confirms it, and waits for the face to be stored in NiceDatabase. The other points the view
 * model at a file that does not exist and waits for a failed check. Both poll with
 * StartSupport.waitFor and end the activity controller, so later tests do not meet the activity.
 */
package com.quaronia.finevideo.module.camera

import android.Manifest
import androidx.core.view.isVisible
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.PictureFormat
import com.otaliastudios.cameraview.engine.CameraEngine
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.common.db.NiceDatabase
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * With the camera permission granted the selfie camera resumes; a picture it takes is
 * compressed, checked by face detection (image-API stand-in) and kept in the face list; a check of a
 * picture whose file is gone ends with a failed result. The host
 * has no camera, so the picture is handed to the CameraView the way its camera engine hands one.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCameraActivityTest {

    @Test
    fun takenPictureIsKeptInTheFaceList() {
        StartSupport.startBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activityController = Robolectric.buildActivity(FaceCameraActivity::class.java).setup()
        val activity = activityController.get()

        // PictureResult.Stub has no public constructor, so reflection opens it to build the
        // picture a camera engine would deliver.
        val picture = PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }.newInstance()
        picture.format = PictureFormat.JPEG
        // A new TYPE_INT_RGB image is all black, and its pixels are never checked; the test only
        // needs bytes in JPEG form.
        picture.data = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        // mCameraCallbacks is the CameraView's private CameraEngine.Callback, and calling
        // dispatchOnPictureTaken on it enters the view through the same path an engine uses.
        val engineCallback = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }
            .get(activity.binding.pvPreview) as CameraEngine.Callback
        engineCallback.dispatchOnPictureTaken(picture)
        assertTrue("picture not shown for confirming", StartSupport.waitFor { activity.binding.clConfirm.isVisible })

        activity.binding.ivConfirm.performClick()
        val dao = NiceDatabase.getInstance().dao()
        assertTrue("no face kept", StartSupport.waitFor { dao.getAllFaces().isNotEmpty() })
        // Exactly one stored face, whose filePath equals the view model's imagePath, shows that
        // one confirm stores one row pointing at the file the view model holds.
        assertEquals(listOf(activity.viewModel.imagePath), dao.getAllFaces().map { it.filePath })
        StartSupport.end(activityController)
    }

    @Test
    fun checkingAMissingPictureEndsWithAFailedResult() {
        StartSupport.startBackend()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activityController = Robolectric.buildActivity(FaceCameraActivity::class.java).setup()
        val activity = activityController.get()

        // The file is never written to filesDir, so confirming starts a check of a picture that is
        // not there.
        activity.viewModel.imagePath = File(activity.filesDir, "gone.jpg").path
        activity.binding.ivConfirm.performClick()
        assertTrue("no check result", StartSupport.waitFor(5_000) { activity.viewModel.checkResult.value != null })
        assertFalse(activity.viewModel.checkResult.value!!.isSuccess)
        StartSupport.end(activityController)
    }
}
