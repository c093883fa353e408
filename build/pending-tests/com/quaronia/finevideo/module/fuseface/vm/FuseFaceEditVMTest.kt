package com.quaronia.finevideo.module.fuseface.vm

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.quaronia.base.net.NetHelper
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
 * J11: the photo picked on the fuse-face edit screen is fused with the template by the face-fusion
 * service and its result becomes the preview.
 */
@RunWith(RobolectricTestRunner::class)
class FuseFaceEditVMTest {
    @get:Rule
    val dataDir = TemporaryFolder()

    private lateinit var backend: BackendServer
    private lateinit var images: ImageApiServer

    @Before
    fun setUp() {
        Utils.init(RuntimeEnvironment.getApplication())
        backend = BackendServer(dataDir.root).start(0)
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
    fun pickedPhotoIsFusedIntoThePreview() {
        // 4x2 picture, red on the left half and blue on the right
        val img = BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 4) for (y in 0 until 2) img.setRGB(x, y, if (x < 2) 0xFF0000 else 0x0000FF)
        val photo = File(dataDir.root, "face.png").apply { ImageIO.write(img, "png", this) }

        val vm = FuseFaceEditVM()
        vm.requestConvert(photo.path, "model", "project", "")
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.filePathLiveData.value.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertFalse("no fused image; toast: ${vm.toast.value}", vm.filePathLiveData.value.isNullOrEmpty())
        val fused = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(vm.filePathLiveData.value)))
        assertEquals(4, fused.width)
        // the stand-in mirrors the input: the top-left pixel is now the blue one
        val rgb = fused.getRGB(0, 0) and 0xFFFFFF
        assertTrue("top-left pixel ${Integer.toHexString(rgb)}", (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
        assertEquals(listOf(photo.path), vm.filePathList.value)
        assertFalse(vm.isLoading())
    }
}
