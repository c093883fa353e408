package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.CoordinatorRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SelectPicActivityTest {

    /** Two pictures in one album, as MediaStore lists them. */
    class MediaProvider : ContentProvider() {
        override fun onCreate() = true

        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
            val cursor = MatrixCursor(projection)
            photos.forEachIndexed { i, file ->
                cursor.addRow(projection!!.map { column ->
                    when (column) {
                        MediaStore.Images.Media.DATA -> file.absolutePath
                        MediaStore.Images.Media.DISPLAY_NAME -> file.name
                        MediaStore.Images.Media.SIZE -> file.length()
                        MediaStore.Images.Media.DATE_ADDED -> 1700000000L + i
                        MediaStore.Images.Media._ID -> i.toLong()
                        else -> "image/png"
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

    companion object {
        val photos = mutableListOf<File>()
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The album's pictures fill the grid after the camera cell; picking one and confirming hands back the saved crop. */
    @Test
    fun picksAPictureAndHandsBackTheCrop() {
        val album = File(RuntimeEnvironment.getApplication().cacheDir, "DCIM/Camera").apply { mkdirs() }
        photos.clear()
        for (name in listOf("a.png", "b.png")) {
            val file = File(album, name)
            file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            photos.add(file)
        }
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)

        val intent = Intent(RuntimeEnvironment.getApplication(), SelectPicActivity::class.java)
        val activity = Robolectric.buildActivity(SelectPicActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<CoordinatorRecyclerView>(R.id.rv_list)
        idleUntil { (grid.adapter?.itemCount ?: 0) > 0 }
        assertEquals(3, grid.adapter!!.itemCount)

        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 1600)
        grid.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_album_cover).performClick()
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        idleUntil { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val extras = shadowOf(activity).resultIntent.extras!!
        val cropPath = extras.getString(extras.keySet().single())!!
        assertTrue(File(cropPath).length() > 0)
    }
}
