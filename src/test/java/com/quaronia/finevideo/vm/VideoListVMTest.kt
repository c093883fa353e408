/*
 * Adds a VideoListFragment for category 2 to a bare activity and checks that only that category's
 * template, 1002, is listed from a locally started backend. It then waits until the VM has moved
 * on to page 2 and published a new LiveData value. This shows that the second page's answer is
 * delivered rather than dropped.
 */
package com.quaronia.finevideo.vm

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.adapter.VideoListAdapter
import com.quaronia.finevideo.ui.fragment.VideoListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A home category's list, built as the special-effects home builds it, loads that category's templates through VideoListVM. */
@RunWith(RobolectricTestRunner::class)
class VideoListVMTest {

    /**
     * The backend holds templates of several categories, so the single id shows the list was
     * filtered by category.
     */
    @Test
    fun aCategoryListsItsOwnTemplatesOnly() {
        StartSupport.startBackend()
        val activityController = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = activityController.get()
        // category 2 (搞笑); its id is no template type: type 2 would list 1003 of category 3
        val fragment = VideoListFragment.newInstance(1, "2", "搞笑", 22, needAutoLoad = true)
        // commitNow creates the view at once, so its adapter can be read on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.video_list).adapter as VideoListAdapter

        // The first page arrives asynchronously.
        assertTrue(StartSupport.waitFor { adapter.data.isNotEmpty() })
        assertEquals(listOf("1002"), adapter.data.map { it.id })
        // the list then asks for page 2; its answer is let in before the page ends
        val firstPage = fragment.viewModel.videoListLiveData.value
        // !== compares identity: a new value counts even if its list is equal to the first one.
        assertTrue(StartSupport.waitFor { fragment.viewModel.page == 2 && fragment.viewModel.videoListLiveData.value !== firstPage })
        // Ends the host activity and its fragment with it.
        StartSupport.end(activityController)
    }
}
