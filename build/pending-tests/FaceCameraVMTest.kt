package com.quaronia.finevideo.module.camera.vm

import android.os.Looper
import com.drake.net.NetConfig
import com.quaronia.base.net.NetHelper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import stubs.imageapi.ImageApiServer
import unnamed.ServerEnvironment

/**
 * J09: a selfie taken on the face camera is checked for a face through the Tencent client and the image-API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class FaceCameraVMTest {
    @get:Rule
    val dir = TemporaryFolder()

    private lateinit var backend: BackendServer
    private lateinit var images: ImageApiServer

    @Before
    fun setUp() {
        backend = BackendServer(dir.newFolder("data")).start(0)
        images = ImageApiServer().start(0)
        ServerEnvironment.baseUrl = "http://127.0.0.1:${backend.port()}/"
        NetHelper.imageApiUrl = "http://127.0.0.1:${images.port()}/"
        NetConfig.initialize(context = RuntimeEnvironment.getApplication()) { addInterceptor(NetHelper.imageApiInterceptor) }
    }

    @After
    fun tearDown() {
        backend.stop()
        images.stop()
    }

    @Test
    fun takenPhotoPassesTheFaceCheck() {
        val photo = File(dir.root, "selfie.png")
        ImageIO.write(BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB), "png", photo)
        val vm = FaceCameraVM()
        vm.imagePath = photo.path
        vm.saveFaceRecord = false

        vm.checkAIFaceValid()
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.checkResult.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, vm.checkResult.value?.isSuccess)
    }
}
