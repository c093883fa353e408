/*
 * Runs MiaoPaiXiuResourceHelper.saveToDisk under Robolectric and checks its three effects: the
 * success toast, one decodable file named with the prefix in the public Pictures directory, and a
 * media-scan broadcast for that file's path.
 */
package com.dalnoto.mpx.substitute.main.bean

import android.content.Intent
import android.os.Environment
import com.quaronia.finevideo.StartSupport
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MiaoPaiXiuResourceHelperTest {

    /** Saving a listed wallpaper downloads its picture (from the picture-host stand-in that NetHelper's setting points at) into the public Pictures folder under the given prefix, asks the media scanner for it and says so. */
    @Test
    fun saveToDiskWritesTheImageIntoPictures() {
        StartSupport.startBackend()

        MiaoPaiXiuResourceHelper.saveToDisk(MiaoPaiXiuResourceHelper.getWallpapers()[0].urlList[0], "wp")

        // The toast is the sign that the save has finished; waitFor idles the main looper for up
        // to 10 seconds until one shows.
        assertTrue(StartSupport.waitFor(10_000) { ShadowToast.getTextOfLatestToast() != null })
        assertEquals("保存壁纸成功", ShadowToast.getTextOfLatestToast())
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val saved = dir.listFiles()!!.single { it.name.startsWith("wp-") && it.name.endsWith(".jpg") }
        // ImageIO.read gives null for bytes it cannot decode, so this proves the file holds a
        // picture.
        assertNotNull(ImageIO.read(saved))
        val scan = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .single { it.action == Intent.ACTION_MEDIA_SCANNER_SCAN_FILE }
        assertTrue(scan.data.toString().endsWith(saved.absolutePath))
    }
}
