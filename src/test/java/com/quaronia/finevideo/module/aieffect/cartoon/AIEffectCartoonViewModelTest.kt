/*
 * Drives AIEffectCartoonViewModel directly. It is given a PNG as Base64, loads its style list from
 * the backend, and once a style is chosen, exposes the returned picture as Base64 in
 * imagePathLiveData. The test polls the live data with StartSupport.waitFor and decodes the result
 * to check its colour.
 */
package com.quaronia.finevideo.module.aieffect.cartoon

import android.content.Intent
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.aieffect.common.AIEffectTrackInfo
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The cartoon editor lists its styles from the backend and sends the picture with a chosen
 * style to the image API, showing the picture it gets back. (The editor screen itself gets its
 * picture and track info under one hidden extra key, so the VM is driven as the screen drives it.)
 */
@RunWith(RobolectricTestRunner::class)
class AIEffectCartoonViewModelTest {

    @Test
    fun chosenStyleShowsTheImageApisPicture() {
        StartSupport.startBackend()
        val picture = StartSupport.twoColourPicture()
        val photo = ByteArrayOutputStream().also { ImageIO.write(picture, "png", it) }.toByteArray()
        val vm = AIEffectCartoonViewModel()
        vm.setProtectedImage(Base64.getEncoder().encodeToString(photo))
        vm.restoreFromIntent(Intent())
        vm.trackInfo = AIEffectTrackInfo(0, "", "", "")

        assertTrue(StartSupport.waitFor { vm.classifyListLiveData.value != null })
        val styles = vm.classifyListLiveData.value!!
        // The first entry is dropped, so only the styles after it are compared with the backend's
        // names.
        assertEquals(listOf("日漫", "3D"), styles.drop(1).map { it.name })

        vm.requestItem(styles[1])
        assertTrue(StartSupport.waitFor { vm.currentIndexLiveData.value == 1 })
        // the stand-in answers with the picture mirrored: its top-left pixel is blue
        val shown = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(vm.imagePathLiveData.value)))
        val rgb = shown.getRGB(0, 0) and 0xFFFFFF
        // The low byte is blue and the bits from 16 up are red. Pure blue 0x0000FF gives 0xFF >
        // 0xC0 and 0 < 0x40, so near-blue passes as well as exact blue.
        assertTrue(Integer.toHexString(rgb), (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
    }
}
