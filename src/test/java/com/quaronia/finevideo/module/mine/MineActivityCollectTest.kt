package com.quaronia.finevideo.module.mine

import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.bean.CollectRequest
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import com.quaronia.finevideo.ui.adapter.CollectAdapter
import com.quaronia.finevideo.ui.fragment.CollectFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.HttpCallback

/** J23: the mine page's collect tab lists the templates the guest collected on the backend. */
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
        var added = false
        RetrofitHelper.postObject("nice-finevideo-service/api/app/collect/add_or_cancel", CollectRequest("1003", 0),
            object : HttpCallback<HttpResult<Boolean>>() {
                override fun onSuccess(data: HttpResult<Boolean>) { added = true }
            })
        assertTrue(StartSupport.waitFor { added })

        val activity = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        activity.binding.vpCreation.currentItem = MineActivity.TAB_COLLECT
        val collects = activity.supportFragmentManager.fragments.filterIsInstance<CollectFragment>().single()
        val adapter = collects.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as CollectAdapter
        assertTrue(StartSupport.waitFor { adapter.data.isNotEmpty() })
        assertEquals(listOf("1003" to "古风写真"), adapter.data.map { it.templateId to it.name })
    }
}
