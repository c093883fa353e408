/*
 * Checks FileUtils' path and file helpers on Robolectric's file system. The helpers cover a new
 * public save path under DCIM/FineVideo, the rule for a valid file, and copying over an existing
 * target and clearing the temp folder.
 */
package com.quaronia.finevideo.utils

import android.os.Environment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Needs no backend or activity; every call works on local paths.
 */
@RunWith(RobolectricTestRunner::class)
class FileUtilsTest {

    /** Saved works go to DCIM/FineVideo under a new name that keeps the given suffix; the folder exists. */
    @Test
    fun publicPathIsANewFileInTheAlbumFolder() {
        val path = FileUtils.generatePublicPath(".mp4")
        val album = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "FineVideo")
        // Only the folder is compared, because the file name is generated anew on each call.
        assertEquals(album.absolutePath, File(path).parent)
        assertTrue(path.endsWith(".mp4"))
        assertTrue(album.isDirectory)
        // Generating the path creates the folder but not the file.
        assertFalse(File(path).exists())
    }

    /** A picked file counts only when it exists and holds bytes. */
    @Test
    fun onlyNonEmptyFilesAreValid() {
        // The temp directory must already exist, since the files below are written straight into
        // it.
        val dir = File(FileUtils.getTempDir())
        val empty = File(dir, "empty.jpg").apply { writeBytes(ByteArray(0)) }
        val full = File(dir, "face.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Empty, missing and directory paths all fail; only the three-byte file passes.
        assertFalse(FileUtils.isFileValid(empty.path))
        assertTrue(FileUtils.isFileValid(full.path))
        assertFalse(FileUtils.isFileValid(File(dir, "missing.jpg").path))
        assertFalse(FileUtils.isFileValid(dir.path))
    }

    /** Clearing the temp folder removes what is in it and keeps the folder; a copy replaces an older target. */
    @Test
    fun clearingKeepsTheFolderAndCopyReplaces() {
        val temp = File(FileUtils.getTempDir())
        val src = File(temp, "out.mp4").apply { writeText("new") }
        val target = File(FileUtils.getSaveDir(), "copy.mp4").apply { writeText("older and longer") }
        // The target already holds a longer text, 16 characters against 3.
        assertTrue(FileUtils.copyFile(src, target.path))
        // Reading exactly "new" shows the copy truncated the target rather than writing over its
        // first bytes.
        assertEquals("new", target.readText())

        // Clearing returns true and removes the files but not the folder itself.
        assertTrue(FileUtils.clearDirectory(temp.path))
        assertTrue(temp.isDirectory)
        assertEquals(0, temp.listFiles()!!.size)
    }
}
