/*
 * Checks that the sign entrance on the special-effects home opens a popup whose board lists seven
 * days of rewards from the cached SignConfig. The config is queued on BackendServer before
 * MainActivity is built, so the main screen's fetch receives exactly that object. The test waits
 * for both the home fragment and the cached config before clicking. The popup's RecyclerView is
 * then located by walking the popup's content view.
 */
package com.quaronia.finevideo.module.sign

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.main.specialeffects.SpecialEffectContainerFragment
import com.quaronia.finevideo.module.sign.bean.SignConfig
import com.quaronia.finevideo.module.sign.view.SignDashBoardAdapter
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.MmkvStore
import unnamed.ShadowBlankColor
import stubs.backend.BackendServer
import unnamed.SignConfigFetcher

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBlankColor::class])
class SignDialogTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /**
     * The main screen fetches the sign config and caches it; the sign entrance on the special-effects home
     * then opens the seven-day board of that config, the days signed so far marked received. The sign requests are
     * bare bodies on hidden paths, which the backend stand-in can't tell apart, so the test queues the answer. The
     * home page sets the entrance up in its lazy start, which runs when the main screen resumes; that start parses
     * the tabs' hidden (blank) colour, hence ShadowBlankColor.
     */
    @Test
    fun signEntranceShowsTheSevenDayBoard() {
        // The money strings are not given in day order; the assertion below expects the board as
        // 0.1, 0.2 up to 0.6 and then 8.8, so the board does not follow argument position.
        val config = SignConfig(1, "0.5", "0.1", "0.4", "0.2", "8.8", 2, "10", "0.6", "0.3", 1)
        // This must be queued before the main screen starts, because the main screen's fetch is
        // what takes the queued answer.
        BackendServer.answerNextBareRequest(config)
        MmkvStore.remove("new_user_cash_activity_config") // the new-user cash popup stays out, as in StartTest

        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = mainController.get()
        assertTrue(StartSupport.waitFor { main.supportFragmentManager.fragments.any { it is SpecialEffectContainerFragment } })
        // The click must wait for this, since the board is built from the cached config.
        assertTrue(StartSupport.waitFor { SignConfigFetcher.getCachedSignConfig() == config })
        val page = main.supportFragmentManager.fragments.filterIsInstance<SpecialEffectContainerFragment>().single()
        page.binding.lavEntranceSign.performClick()
        val app = shadowOf(main.application)
        // Allows an explicit 5 000 ms for the popup to show after the click.
        assertTrue(StartSupport.waitFor(5_000) { app.latestPopupWindow?.isShowing == true })

        // findBoard returns the first RecyclerView found depth first, and !! fails the test if the
        // popup holds none.
        val board = findBoard(app.latestPopupWindow.contentView)!!.adapter as SignDashBoardAdapter
        assertEquals(listOf("0.1", "0.2", "0.3", "0.4", "0.5", "0.6", "8.8"), board.data.map { it.money })
        // Status 1 marks a day already received and 0 one still open, so two days count as signed.
        assertEquals(listOf(1, 1, 0, 0, 0, 0, 0), board.data.map { it.status })
        StartSupport.end(mainController)
    }

    /**
     * Depth-first search: it returns the view itself if it is a RecyclerView, otherwise the first
     * match among a ViewGroup's children in index order. A leaf that is not a RecyclerView gives
     * null.
     */
    private fun findBoard(view: View): RecyclerView? =
        view as? RecyclerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findBoard(g.getChildAt(it)) } }
}
