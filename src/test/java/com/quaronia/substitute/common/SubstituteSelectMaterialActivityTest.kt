/*
 * Drives the material picker from end to end. A fake MediaStore provider serves four image rows,
 * the picker's view model groups them into folders in a background load, and a tap on the grid
 * returns the chosen file as the activity result. The provider must be registered under
 * MediaStore's authority before the activity is set up, because the picker queries it during
 * setup. The folder LiveData is polled until the load posts a value, and then the grid is laid out
 * so that its view holders exist to be clicked.
 */
package com.quaronia.substitute.common

import com.quaronia.finevideo.StartSupport
import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubstituteSelectMaterialActivityTest {

    /** The device's images as MediaStore lists them, newest first. */
    class MediaProvider : ContentProvider() {
        /**
         * Four rows spread across two folders. The zero-size row is the one the picker must drop,
         * which leaves three images.
         */
        private val rows = listOf(
            mapOf(MediaStore.Files.FileColumns.DATA to "/sdcard/DCIM/Camera/a.jpg", MediaStore.Files.FileColumns.SIZE to 2048L),
            mapOf(MediaStore.Files.FileColumns.DATA to "/sdcard/Pictures/Screenshots/b.png", MediaStore.Files.FileColumns.SIZE to 1024L),
            mapOf(MediaStore.Files.FileColumns.DATA to "/sdcard/DCIM/Camera/empty.jpg", MediaStore.Files.FileColumns.SIZE to 0L),
            mapOf(MediaStore.Files.FileColumns.DATA to "/sdcard/DCIM/Camera/c.jpg", MediaStore.Files.FileColumns.SIZE to 4096L)
        )

        override fun onCreate() = true

        /**
         * Builds a cursor with exactly the requested projection. Synthetic columns are filled from
         * the row index, data and size come from the row map, and any other requested column comes
         * back null.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            rows.forEachIndexed { i, row ->
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.Files.FileColumns._ID -> i.toLong()
                        MediaStore.Files.FileColumns.DISPLAY_NAME -> (row[MediaStore.Files.FileColumns.DATA] as String).substringAfterLast('/')
                        // The date falls by one per row, so row 0 (a.jpg at 1700000000) is the
                        // newest and c.jpg (1699999997) is the oldest.
                        MediaStore.Files.FileColumns.DATE_ADDED -> 1700000000L - i
                        MediaStore.Files.FileColumns.MEDIA_TYPE -> MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                        else -> row[column]
                    }
                }.toTypedArray())
            }
            return cursor
        }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    }

    /** With storage allowed, the picker groups the album's images by folder (empty files dropped) and hands the tapped one back. */
    @Test
    fun picksAPhotoFromTheAlbums() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val activityController = Robolectric.buildActivity(SubstituteSelectMaterialActivity::class.java).setup()
        val activity = activityController.get()
        val folders = ViewModelProvider(activity).get(SelectMaterialVM::class.java).getFolders()
        val deadline = System.currentTimeMillis() + 10_000
        // Runs the main looper for up to 10 s while the background load works, so that its posted
        // result can reach the LiveData.
        while (folders.value == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One last idle runs anything still queued after the value arrived.
        shadowOf(Looper.getMainLooper()).idle()

        // The first folder holds every non-empty image (3). Next come the folders named from their
        // paths: Camera with a and c, and Screenshots with b.
        assertEquals(listOf("所有素材", "Camera", "Screenshots"), folders.value!!.map { it.name })
        assertEquals(listOf(3, 2, 1), folders.value!!.map { it.localFiles.size })

        val grid = activity.findViewById<RecyclerView>(R.id.rv_list)!!
        // Measuring and laying out at a fixed 1080 by 1600 makes the grid bind its items, so that
        // position 1 has a view holder.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        // Newest first, with the empty file gone, position 1 is b.png, after a.jpg, and the result
        // must carry it.
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getSerializableExtra(SubstituteSelectMaterialActivity.EXTRA_LOCAL_FILE) as LocalFile
        assertEquals("/sdcard/Pictures/Screenshots/b.png", picked.path)
        StartSupport.end(activityController)
    }
}
