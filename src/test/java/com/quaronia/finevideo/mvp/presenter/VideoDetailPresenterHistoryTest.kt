/*
 * Records videos through VideoDetailPresenter.recordVideo and counts Record rows in LitePal. This
 * checks de-duplication by videoId and the fifty-row cap. RxInline makes the presenter's work
 * finish inside each call, so counts can be read right away.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.mvp.model.db.Record
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.RobolectricTestRunner

/** History: the watched-template history kept through LitePal by VideoDetailPresenter. */
@RunWith(RobolectricTestRunner::class)
class VideoDetailPresenterHistoryTest {

    @get:Rule
    val rxInline = RxInline()

    /**
     * Only videoId and title vary between calls; every other argument is fixed filler.
     */
    private fun record(presenter: VideoDetailPresenter, videoId: String, title: String) =
        presenter.recordVideo(videoId, title, "cover", 1, "9", 0, 0, "cat", 0, 720, 1280)

    @Test
    fun revisitUpdatesTheRowAndHistoryStaysAtFifty() {
        val presenter = VideoDetailPresenter()
        record(presenter, "v1", "first")
        record(presenter, "v1", "second")
        val rows = LitePal.where("videoId=?", "v1").find(Record::class.java)
        assertEquals(1, rows.size)
        assertEquals("second", rows[0].title)

        // v1 plus v2 through v50 makes 50 distinct ids, exactly the cap.
        for (i in 2..50) record(presenter, "v$i", "t$i")
        assertEquals(50, LitePal.count(Record::class.java))
        record(presenter, "v51", "t51")
        assertEquals(50, LitePal.count(Record::class.java))
        // The fifty-first id pushes out v1, the earliest recorded row, so the cap drops the
        // oldest.
        assertEquals(0, LitePal.where("videoId=?", "v1").find(Record::class.java).size)
    }
}
