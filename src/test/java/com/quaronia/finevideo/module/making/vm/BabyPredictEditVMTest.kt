/*
 * Writes two small two-colour PNGs as the parents' photos, sets them and the template id on
 * BabyPredictEditVM, and starts the prediction. The test waits for either a result path or a
 * toast, asserts that no toast came, and reads the result file to check its first pixel.
 */
package com.quaronia.finevideo.module.making.vm

import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The baby prediction reads the template's fusion settings from the backend, sends both
 * parents' faces to face fusion (image-API stand-in) and keeps the picture it gets back.
 */
@RunWith(RobolectricTestRunner::class)
class BabyPredictEditVMTest {

    /**
     * Each call writes a new PNG under the given name in the cache dir and wraps the file's path,
     * length and last-modified time in a LocalFile.
     */
    private fun photo(name: String, left: Int, right: Int): LocalFile {
        val picture = StartSupport.twoColourPicture(left, right)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, name).also { ImageIO.write(picture, "png", it) }
        return LocalFile(file.path, file.length(), file.lastModified())
    }

    @Test
    fun bothParentsFacesGiveAPrediction() {
        StartSupport.startBackend()
        val vm = BabyPredictEditVM()
        vm.predictId = "1101"
        vm.setFatherFile(photo("father.png", 0xFF0000, 0x0000FF))
        vm.setMotherFile(photo("mother.png", 0x00FF00, 0x00FF00))
        assertTrue(vm.isInputValid())

        vm.startPredict()
        assertTrue(StartSupport.waitFor { !vm.resultLiveData.value.isNullOrEmpty() || !vm.toastLiveData.value.isNullOrEmpty() })
        assertTrue(vm.toastLiveData.value, vm.toastLiveData.value.isNullOrEmpty())
        // the stand-in fuses into the first face given, mirrored: the father's right half (blue) comes first
        val baby = ImageIO.read(File(vm.resultLiveData.value!!))
        val rgb = baby.getRGB(0, 0) and 0xFFFFFF
        // The father's right half is 0x0000FF, whose blue byte 0xFF is above 0xC0 and whose red 0
        // is below 0x40. His left half, 0xFF0000, would fail both checks.
        assertTrue(Integer.toHexString(rgb), (rgb and 0xFF) > 0xC0 && (rgb shr 16) < 0x40)
    }
}
