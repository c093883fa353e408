/*
 * Opens ExpressionCollectionActivity against the backend started once for the class. It first
 * waits for the tab layout to hold the two served categories, then for the emoji grid to fill. The
 * grid RecyclerView is looked up again inside the wait, since it may not exist until the first
 * tab's page is created.
 */
package com.quaronia.finevideo.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.adapter.DiyListAdapter
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The emoji collection shows the backend's emoji categories as tabs, and the first tab's grid its emoji. */
@RunWith(RobolectricTestRunner::class)
class ExpressionCollectionActivityTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    @Test
    fun listsTheServedEmojiCategoriesAndTheFirstOnesEmoji() {
        val activityController = Robolectric.buildActivity(ExpressionCollectionActivity::class.java).setup()
        val activity = activityController.get()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        // The wait requires exactly two tabs; any other count fails once the wait ends.
        assertTrue(StartSupport.waitFor { tabs.tabCount == 2 })
        // The tab titles are compared in order against the served category names.
        assertEquals(listOf("斗图", "萌宠"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        // The safe calls let the poll count a missing view or adapter as zero items.
        assertTrue(StartSupport.waitFor { (activity.findViewById<RecyclerView>(R.id.rv_expression)?.adapter?.itemCount ?: 0) > 0 })
        val grid = activity.findViewById<RecyclerView>(R.id.rv_expression).adapter as DiyListAdapter
        // The emoji ids 5101 and 5102 are compared in order.
        assertEquals(listOf("5101", "5102"), grid.data.map { it.id })
        StartSupport.end(activityController)
    }
}
