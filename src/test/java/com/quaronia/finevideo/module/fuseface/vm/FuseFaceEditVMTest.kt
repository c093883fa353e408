/*
 * Calls FuseFaceEditVM.requestConvert with a two-colour PNG and checks three things: the fused
 * result arrives as Base64 in filePathLiveData, the picked path is listed, and loading is over.
 */
package com.quaronia.finevideo.module.fuseface.vm

import com.quaronia.finevideo.StartSupport
import java.io.ByteArrayInputStream
import java.io.File
import java.nio.file.Files
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The photo picked on the fuse-face edit screen is fused with the template by the face-fusion
 * service and its result becomes the preview.
 */
@RunWith(RobolectricTestRunner::class)
class FuseFaceEditVMTest {

    @Test
    fun pickedPhotoIsFusedIntoThePreview() {
        StartSupport.startBackend()
        val img = StartSupport.twoColourPicture()
        val photo = File(Files.createTempDirectory("photo").toFile(), "face.png").apply { ImageIO.write(img, "png", this) }

        val vm = FuseFaceEditVM()
        vm.requestConvert(photo.path, "model", "project", "")
        // The wait's return value is not asserted, because the next line asserts the same
        // condition with a message that names what is missing.
        StartSupport.waitFor(10_000) { !vm.filePathLiveData.value.isNullOrEmpty() }

        assertFalse("no fused image", vm.filePathLiveData.value.isNullOrEmpty())
        val fused = ImageIO.read(ByteArrayInputStream(Base64.getMimeDecoder().decode(vm.filePathLiveData.value)))
        assertEquals(4, fused.width)
        // the stand-in mirrors the input: the top-left pixel is now the blue one
        val rgb = fused.getRGB(0, 0) and 0xFFFFFF
        // The pixel must have blue in the low byte above 0xC0 and red below 0x40, so pure blue
        // 0x0000FF passes and pure red 0xFF0000 fails.
        assertTrue("top-left pixel ${Integer.toHexString(rgb)}", (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
        assertEquals(listOf(photo.path), vm.filePathList.value)
        assertFalse(vm.isLoading())
    }
}
