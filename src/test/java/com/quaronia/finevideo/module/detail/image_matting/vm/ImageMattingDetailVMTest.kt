package com.quaronia.finevideo.module.detail.image_matting.vm

import com.quaronia.finevideo.StartSupport
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * J16: the person in the picked photo is cut out by the portrait-segmentation service and the
 * cut-out is saved as a file for the composition.
 */
@RunWith(RobolectricTestRunner::class)
class ImageMattingDetailVMTest {

    @Test
    fun cutOutIsSavedForTheComposition() {
        StartSupport.startBackend()
        val img = StartSupport.twoColourPicture()
        val photo = File(Files.createTempDirectory("photo").toFile(), "person.png").apply { ImageIO.write(img, "png", this) }

        val vm = ImageMattingDetailVM()
        vm.requestSegmentPortraitPic(photo.path)
        StartSupport.waitFor(10_000) { vm.templateLiveData.value != null }

        assertNotNull("no cut-out", vm.templateLiveData.value)
        val cutOut = ImageIO.read(File(vm.templateLiveData.value!!))
        assertEquals(4, cutOut.width)
        assertEquals(0xFF0000, cutOut.getRGB(0, 0) and 0xFFFFFF)
        assertEquals(0x0000FF, cutOut.getRGB(3, 1) and 0xFFFFFF)
    }
}
