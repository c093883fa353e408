package com.quaronia.finevideo

import android.view.View
import com.blankj.utilcode.util.Utils
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /** J03: each tab of the backend's tab list shows its own page in flMain and hides the others. */
    @Test
    fun switchingTabsShowsEachTabsPage() {
        // The ad SDK's start (LaunchHandler) would do this on the main thread first; it can't run here (MMKV's native
        // library is Android's only), and MainVM's first request reads the application from a worker thread.
        Utils.init(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.rvTabList
        assertTrue(StartSupport.waitFor { (tabs.adapter?.itemCount ?: 0) > 0 })
        for (i in 0 until tabs.adapter!!.itemCount) {
            tabs.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ll_tab_activity).performClick()
            StartSupport.waitFor(2_000) { false }
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(1, shown.size)
            assertTrue(shown[0].view!!.parent === main.binding.flMain)
        }
    }
}
