/*
 * Checks that a template collected through VideoDetailVM appears in the collect tab of
 * MineActivity. The backend starts once for the class and a guest logs in. The detail for template
 * 1003 is then fetched and collected, and the mine page is built only after the collect result
 * turns true, so its list fetch sees the collect. The tab's CollectFragment is taken from the
 * fragment manager, and its adapter is polled until the data arrives.
 */
package com.quaronia.finevideo.module.mine

import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.detail.video.vm.VideoDetailVM
import com.quaronia.finevideo.ui.adapter.CollectAdapter
import com.quaronia.finevideo.ui.fragment.CollectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The mine page's collect tab lists the templates the guest collected on the backend (from the legacy detail page). */
@RunWith(RobolectricTestRunner::class)
class MineActivityCollectTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    @Test
    fun collectTabListsTheCollectedTemplate() {
        StartSupport.loginAsGuest()
        // collected on the legacy detail page, as its collect button does with the detail's videoTemplateId
        val detail = VideoDetailVM().apply { getVideoDetail("1003") }
        // The detail must be loaded before collecting, because the collect call reads
        // videoTemplateId from detailData.
        assertTrue(StartSupport.waitFor { detail.detailData.value != null })
        detail.collectTemplate(detail.detailData.value!!.videoTemplateId, 0)
        // The mine page is built only after this wait, so the backend already holds the collect
        // when the tab asks for its list.
        assertTrue(StartSupport.waitFor { detail.collectResultData.value == true })

        val activityController = Robolectric.buildActivity(MineActivity::class.java).setup()
        val activity = activityController.get()
        activity.binding.vpCreation.currentItem = MineActivity.TAB_COLLECT
        // single() fails the test if the pager has created no CollectFragment or more than one.
        val collects = activity.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
        val adapter = collects.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as CollectAdapter
        assertTrue(StartSupport.waitFor { adapter.data.isNotEmpty() })
        assertEquals(listOf("1003" to "古风写真"), adapter.data.map { it.templateId to it.name })
        StartSupport.end(activityController)
    }
}
