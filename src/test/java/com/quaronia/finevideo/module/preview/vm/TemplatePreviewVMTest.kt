/*
 * Exercises TemplatePreviewVM without an activity. The info is loaded from an intent built the way
 * the preview screen receives it, and saveFileToDcim is called. The test then spins the main
 * looper until getSaveResult emits. Finally it checks that the copy landed in a FineVideo folder
 * under the public DCIM directory with the original contents.
 */
package com.quaronia.finevideo.module.preview.vm

import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.google.gson.Gson
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Last step of a face swap: the made face-swap work handed to the preview screen is saved to the album.
 */
@RunWith(RobolectricTestRunner::class)
class TemplatePreviewVMTest {

    @Test
    fun madeWorkIsCopiedToTheAlbum() {
        val made = File(FileUtils.getCacheDir(), "made.mp4").apply { writeText("face-swapped video") }
        val info = FaceMakingInfo(
            "t", "1001", 1, 0, 1, "m", "p", "", "", "v1001", "1", "f",
            emptyList(), Pair(720, 1280), emptyList(), true, privateOutputFilePath = made.path
        )
        val vm = TemplatePreviewVM()
        vm.loadFromIntent(Intent().putExtra("", Gson().toJson(info)))

        vm.saveFileToDcim()
        // Ten-second budget. Each round idles the main looper so posted results are delivered,
        // then sleeps 20 ms so background work can go on. On timeout the result is still null and
        // the assertion below fails.
        val deadline = System.currentTimeMillis() + 10_000
        while (vm.getSaveResult().value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(true, vm.getSaveResult().value)
        val saved = File(vm.faceMakingInfo!!.publicOutputFilePath)
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FineVideo")
        // Comparing with absolutePath ties the copy to that exact folder, not just any folder
        // under DCIM.
        assertEquals(album.absolutePath, saved.parent)
        assertTrue(saved.isFile)
        assertEquals("face-swapped video", saved.readText())
    }
}
