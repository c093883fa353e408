/*
 * Checks that the save button on PhotoSingPreviewActivity copies the made video into public
 * storage. A small text file in the cache dir poses as the made video. Its path goes into a
 * FaceMakingInfo, which reaches the activity as JSON under an empty extra key. After the click,
 * the test polls the view model's export result and then reads the copied file back.
 */
package com.quaronia.finevideo.module.photosing.preview

import android.content.Intent
import com.google.gson.Gson
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.detail.face.bean.FaceMakingInfo
import com.quaronia.finevideo.module.photosing.preview.page.PhotoSingPreviewActivity
import com.quaronia.finevideo.utils.FileUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Preview step of photo sing: saving the photo-sing video from its preview screen puts a copy in the album. */
@RunWith(RobolectricTestRunner::class)
class PhotoSingPreviewActivityTest {

    @Test
    fun savingTheSungVideoCopiesItToTheAlbum() {
        StartSupport.startBackend()
        // Plain text contents let the copy be checked exactly by readText below.
        val made = File(FileUtils.getCacheDir(), "sung.mp4").apply { writeText("singing face") }
        val info = FaceMakingInfo(
            "古风写真", "1003", 2, 0, 1, "m", "p", "", "", "v1003", "1", "f",
            emptyList(), Pair(720, 1280), emptyList(), true, privateOutputFilePath = made.path
        )
        val activityController = Robolectric.buildActivity(
            PhotoSingPreviewActivity::class.java, Intent().putExtra("", Gson().toJson(info))
        ).setup()
        val activity = activityController.get()

        activity.mBinding.tvSave.performClick()

        assertTrue(StartSupport.waitFor { activity.viewModel.getExportResult().value != null })
        // The test never sets publicOutputFilePath, so this path is whatever the save step left in
        // the view model's info.
        val saved = File(activity.viewModel.faceMakingInfo!!.publicOutputFilePath)
        assertTrue(saved.isFile)
        assertEquals("singing face", saved.readText())
        StartSupport.end(activityController)
    }
}
