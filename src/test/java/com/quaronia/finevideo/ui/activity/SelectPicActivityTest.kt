/*
 * Tests the picture picker against a content provider registered under the MediaStore authority,
 * which serves the files held in the shared photos list. The first test writes two small PNGs and
 * waits for the grid to fill. It then checks that the camera cell comes first and that the newest
 * picture follows. The second test confirms with no pictures at all and decodes the file returned
 * in the result intent to check its size. idleUntil pumps the main looper because the media query
 * and the saving finish off the test thread.
 */
package com.quaronia.finevideo.ui.activity

import com.quaronia.finevideo.StartSupport
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.ui.widget.CoordinatorRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import unnamed.StringCipher

/**
 * The picker's media query reaches MediaProvider only because each test registers it with
 * setupContentProvider before building the activity.
 */
@RunWith(RobolectricTestRunner::class)
class SelectPicActivityTest {

    /** Two pictures in one album, as MediaStore lists them. */
    class MediaProvider : ContentProvider() {
        /**
         * Returning true tells the framework the provider is ready to answer queries.
         */
        override fun onCreate() = true

        /**
         * Answers every query the same way: one row per entry of photos, with the columns given in
         * the requested projection.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            // Index i orders the rows; for example, a.png gets DATE_ADDED 1700000000 and _ID 0,
            // while b.png gets 1700000001 and _ID 1.
            photos.forEachIndexed { i, file ->
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        // The picker reads file paths from this column, so the cells end up
                        // pointing at the real test files.
                        MediaStore.Images.Media.DATA -> file.absolutePath
                        MediaStore.Images.Media.DISPLAY_NAME -> file.name
                        MediaStore.Images.Media.SIZE -> file.length()
                        MediaStore.Images.Media.DATE_ADDED -> 1700000000L + i
                        MediaStore.Images.Media._ID -> i.toLong()
                        else -> "image/png"
                    }
                }.toTypedArray())
            }
            // With photos empty the cursor still has the projection's columns but no rows.
            return cursor
        }

        /**
         * Writes and type lookups are not served; these return null or zero rows changed.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    companion object {
        /**
         * Robolectric creates MediaProvider itself, so the files reach it through this shared list
         * rather than through a constructor; each test clears it first.
         */
        val photos = mutableListOf<File>()
    }

    /**
     * Runs pending main-looper work and sleeps 20 ms between checks, for up to 10 seconds; it does
     * not fail on timeout, leaving that to the assertion that follows.
     */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The device's pictures, read from MediaStore, fill the grid after the camera cell. */
    @Test
    fun listsTheAlbumPicturesAfterTheCameraCell() {
        // The album folder sits under the app's cache directory, so the files exist on the test's
        // file system.
        val album = File(RuntimeEnvironment.getApplication().cacheDir, "DCIM/Camera").apply { mkdirs() }
        photos.clear()
        for (name in listOf("a.png", "b.png")) {
            val file = File(album, name)
            // A real 8x8 PNG gives each file bytes and a decodable image.
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            photos.add(file)
        }
        // Registration must happen before the activity is built, because the picker queries media
        // as the screen starts.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)

        val intent = Intent(RuntimeEnvironment.getApplication(), SelectPicActivity::class.java)
        val activityController = Robolectric.buildActivity(SelectPicActivity::class.java, intent).setup()
        val activity = activityController.get()
        val grid = activity.findViewById<CoordinatorRecyclerView>(R.id.rv_list)
        // The adapter fills asynchronously, so the test waits for a first cell.
        idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        @Suppress("UNCHECKED_CAST")
        val cells = (grid.adapter as BaseQuickAdapter<LocalFile, *>).data
        // Cell 0 is the camera cell, marked with type 2; picture cells start at index 1.
        assertEquals(2, cells[0].type)
        // b.png has the later DATE_ADDED, so the expected order is newest first: b.png, then
        // a.png.
        assertEquals(photos.reversed().map { it.absolutePath }, cells.drop(1).map { it.path })
        StartSupport.end(activityController)
    }

    /** Confirm saves the crop frame at the crop size the page was opened for (544x960 unless told). */
    @Test
    fun confirmSavesTheCropAtItsWidthAndHeight() {
        // With the list cleared the picker shows no pictures, so the confirm saves the crop frame
        // on its own.
        photos.clear()
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val intent = Intent(RuntimeEnvironment.getApplication(), SelectPicActivity::class.java)
        val activityController = Robolectric.buildActivity(SelectPicActivity::class.java, intent).setup()
        val activity = activityController.get()

        activity.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirm saves on another thread and then finishes the activity, so the looper is pumped
        // until it finishes.
        idleUntil { activity.isFinishing }
        // The result intent carries the saved image's path under the key the activity writes it
        // with.
        val saved = BitmapFactory.decodeFile(shadowOf(activity).resultIntent.getStringExtra(StringCipher.decrypt("", "")))
        // Comparing the pair reports both the width and the height in one failure message.
        assertEquals(544 to 960, saved.width to saved.height)
        StartSupport.end(activityController)
    }
}
