package com.quaronia.finevideo.module.detail.image_matting.vm

import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.drake.net.NetConfig
import com.quaronia.base.net.NetHelper
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * J16: the person in the picked photo is cut out by the portrait-segmentation service and the
 * cut-out is saved as a file for the composition.
 */
@RunWith(RobolectricTestRunner::class)
class ImageMattingDetailVMTest {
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
    fun cutOutIsSavedForTheComposition() {
        val img = BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 4) for (y in 0 until 2) img.setRGB(x, y, if (x < 2) 0xFF0000 else 0x0000FF)
        val photo = File(dataDir.root, "person.png").apply { ImageIO.write(img, "png", this) }

        val vm = ImageMattingDetailVM()
        vm.requestSegmentPortraitPic(photo.path)
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.templateLiveData.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertNotNull("no cut-out; toast: ${vm.toastLiveData.value}", vm.templateLiveData.value)
        val cutOut = ImageIO.read(File(vm.templateLiveData.value!!))
        assertEquals(4, cutOut.width)
        assertEquals(0xFF0000, cutOut.getRGB(0, 0) and 0xFFFFFF)
        assertEquals(0x0000FF, cutOut.getRGB(3, 1) and 0xFFFFFF)
    }
}
