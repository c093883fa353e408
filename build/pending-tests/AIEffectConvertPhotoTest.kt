package com.quaronia.finevideo.module.aieffect

import android.os.Looper
import com.drake.net.NetConfig
import com.quaronia.base.net.NetHelper
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import com.quaronia.finevideo.module.aieffect.consts.VolcEngineSaveState
import com.quaronia.finevideo.module.aieffect.convertphoto.AIEffectConvertPhotoViewModel
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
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
 * J13: an AI photo effect (photo restore) on a picked photo, through the editor's ViewModel, the Volcano client
 * and the image-API stand-in, then saved to the album.
 */
@RunWith(RobolectricTestRunner::class)
class AIEffectConvertPhotoTest {
    @get:Rule
    val dataDir = TemporaryFolder()

    private lateinit var backend: BackendServer
    private lateinit var images: ImageApiServer

    /** 4x2 picture, red on the left half and blue on the right. */
    private val photo: String = ByteArrayOutputStream().let { out ->
        val img = BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 4) for (y in 0 until 2) img.setRGB(x, y, if (x < 2) 0xFF0000 else 0x0000FF)
        ImageIO.write(img, "png", out)
        Base64.getEncoder().encodeToString(out.toByteArray())
    }

    @Before
    fun setUp() {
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

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun freeStyleIsConvertedShownAndSaved() {
        val vm = AIEffectConvertPhotoViewModel()
        vm.trackInfo = AIEffectTrackInfo(0, "", "", "")
        vm.setProtectedImage(photo)
        val style = AIEffectClassifyInfoItem(4, "", "", "", "restore", "7", 0, "restore", 0, 21)

        vm.requestItem(style)
        waitFor { vm.protectedImagePathLiveData.value != photo && !vm.isLoading }

        val shown = vm.protectedImagePathLiveData.value!!
        val img = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(shown)))
        val rgb = img.getRGB(0, 0) and 0xFFFFFF
        assertTrue("mirrored: top-left pixel is blue", (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
        assertTrue(vm.isCurrentItem(style))
        assertTrue(vm.isNotSaved)

        vm.ensureImageSaved()
        waitFor { vm.saveStateLiveData.value != null }
        assertEquals(VolcEngineSaveState.SUCCESS, vm.saveStateLiveData.value)
        assertTrue(!vm.isNotSaved)
    }
}
