package com.quaronia.finevideo.vm

import com.quaronia.finevideo.StartSupport
import android.os.Looper
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.http.bean.VideoListResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J06: the home template list is loaded page by page from the backend through VideoListVM. */
@RunWith(RobolectricTestRunner::class)
@Config(application = AppContext::class)
class VideoListVMTest {

    @Test
    fun refreshPostsTheFirstPageOfTheChannelsTemplates() {
        StartSupport.startBackend()

        val vm = VideoListVM()
        vm.channelId = 1
        var page: VideoListResponse? = null
        vm.videoListLiveData.observeForever { page = it }
        vm.refresh(false)
        val deadline = System.currentTimeMillis() + 10_000
        while (page == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("1001", "1002", "1004"), page!!.list!!.map { it.id })
    }
}
