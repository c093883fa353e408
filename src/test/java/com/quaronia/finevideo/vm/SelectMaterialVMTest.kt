/*
 * Checks the face record kept in the app database. Five older faces are inserted, then a new
 * picture is checked through SelectMaterialVM on the main scope. The record is expected to list
 * the new picture first, followed by faces 5 to 2, with the oldest one dropped. The @After hook
 * empties the record so the next test starts clean.
 */
package com.quaronia.finevideo.vm

import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.common.db.NiceDatabase
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.LocalFace

/** A picture that passes the material check joins the face record, which keeps the five newest. */
@RunWith(RobolectricTestRunner::class)
class SelectMaterialVMTest {

    /** The database outlives the test's app, so the record is left empty for the next test. */
    @After
    fun emptyTheFaceRecord() = NiceDatabase.getInstance().dao().run { deleteAll(getAllFaces()) }

    /**
     * Needs no backend; the material check runs on a generated picture.
     */
    @Test
    fun aCheckedPictureJoinsTheFiveNewestFaces() {
        val dao = NiceDatabase.getInstance().dao()
        // Emptied first, so rows left in the shared database cannot shift the expected order.
        dao.deleteAll(dao.getAllFaces())
        // Creation times of before + 1 to before + 5 are all ten seconds older than now, so the
        // new face is the newest.
        val before = System.currentTimeMillis() - 10_000
        for (i in 1..5) dao.insert(LocalFace(filePath = "/faces/$i.png", createTime = before + i))
        // A real PNG in a temporary file gives the check an image to decode.
        val photo = File.createTempFile("face", ".png").apply { ImageIO.write(StartSupport.twoColourPicture(), "png", this) }

        var valid: Boolean? = null
        // checkMaterialValid suspends, so it runs in a coroutine; valid stays null until it
        // returns.
        MainScope().launch { valid = SelectMaterialVM().checkMaterialValid(LocalFile(photo.path, photo.length(), photo.lastModified())) }
        assertTrue(StartSupport.waitFor { valid != null })
        // With the new face added, face 1, the oldest, is dropped to keep five, giving: new photo,
        // then faces 5, 4, 3, 2.
        assertEquals(listOf(photo.path) + (5 downTo 2).map { "/faces/$it.png" }, dao.getAllFaces().map { it.filePath })
    }
}
