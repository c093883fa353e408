/*
 * Sets several resolution strings on one LocalFile and reads aspectRatio back after each.
 */
package com.quaronia.finevideo.mvp.model.bean

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocalFileTest {

    /** The aspect ratio is long side over short side, to two decimals, whichever way the resolution is written. */
    @Test
    fun aspectRatioIsLongSideOverShortSide() {
        val file = LocalFile()
        // 3840 / 2160 = 1.777…, which is kept as 1.78.
        file.resolution = "3840×2160"
        assertEquals(1.78f, file.aspectRatio, 0.0001f)
        // Portrait order gives 1280 / 720, the same 1.78.
        file.resolution = "720×1280"
        assertEquals(1.78f, file.aspectRatio, 0.0001f)
        // A plain x works as a separator as well as ×.
        file.resolution = "1920x1080"
        assertEquals(1.78f, file.aspectRatio, 0.0001f)
        // A side that is not a number gives 0 instead of an exception.
        file.resolution = "abc×10"
        assertEquals(0f, file.aspectRatio, 0f)
    }
}
