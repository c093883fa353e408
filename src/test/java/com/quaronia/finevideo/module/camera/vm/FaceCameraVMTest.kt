package com.quaronia.finevideo.module.camera.vm

import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.common.db.NiceDatabase
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J09: a face photo the camera took is checked by face detection (image-API stand-in) and kept in
 * the face list. (Taking the picture needs a camera, which the JVM host has not.)
 */
@RunWith(RobolectricTestRunner::class)
class FaceCameraVMTest {

    @Test
    fun detectedFaceIsKeptInTheFaceList() {
        StartSupport.startBackend()
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "face.png")
        ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", photo)
        val vm = FaceCameraVM()
        vm.imagePath = photo.path

        vm.checkAIFaceValid()
        assertTrue(StartSupport.waitFor { vm.checkResult.value != null })
        assertTrue(vm.checkResult.value!!.isSuccess)
        assertEquals(listOf(photo.path), NiceDatabase.getInstance().dao().getAllFaces().map { it.filePath })
    }
}
