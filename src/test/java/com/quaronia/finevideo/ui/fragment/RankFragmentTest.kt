/*
 * Checks the discover page and the ranking screen it opens, both filled from a locally started
 * backend. The fragment is added to a bare activity, and the test waits until the adapter holds
 * more than its header. After a tap on the hot rank button, each row is scrolled into view with
 * rowAt and its visible texts are compared. The activity launch recorded by the tap is then
 * rebuilt as RankDesActivity, and its first five template titles are checked.
 */
package com.quaronia.finevideo.ui.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.ui.activity.RankDesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ShadowBlankColor

/**
 * The discover (rank) page shows the backend's hot topics, each with its templates, under the "热门话题" header
 * row, and its rank button opens RankDesActivity, which lists the ranking's templates. RankDesActivity parses its
 * blank hidden title colour (hence ShadowBlankColor) and reads its type under its blank hidden key, so the test hands
 * the type on under it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowBlankColor::class])
class RankFragmentTest {

    /** Row [position] of [list], scrolled to and laid out. */
    private fun rowAt(list: RecyclerView, position: Int): View {
        // Rows far down the list have no view holder until they are scrolled to and the window is
        // laid out again.
        list.scrollToPosition(position)
        StartSupport.layOut(list.rootView)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * The backend answers with four hot topics, each holding one template, and with five templates
     * for the ranking.
     */
    @Test
    fun discoverShowsTheHotTopicsAndARankListOpensWithItsTemplates() {
        StartSupport.startBackend()
        val activityController = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = activityController.get()
        val fragment = RankFragment.newInstance()
        // commitNow creates the fragment's view at once, so requireView works on the next line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val sections = fragment.requireView().findViewById<RecyclerView>(R.id.rv_rank)
        // Row 0 is always the header, so more than one item means the topics have arrived.
        assertTrue(StartSupport.waitFor { (sections.adapter?.itemCount ?: 0) > 1 })

        // The header's buttons can only be found and clicked once the window is laid out.
        StartSupport.layOut(activity.window.decorView)
        // row 0 is the header with the rank buttons
        activity.window.decorView.findViewById<View>(R.id.iv_hot).performClick()
        // Each pair is a topic name and its first template's title.
        val topics = listOf("热门" to "海边漫步", "搞笑" to "搞笑换脸", "古风" to "古风写真", "发型" to "短发")
        // Row 1 holds only the "热门话题" title; rows 2 to 5 each show topic, viewer count, template
        // and "发现更多".
        assertEquals(listOf(listOf("热门话题")) + topics.map { (topic, template) -> listOf(topic, "0人正在围观", template, "发现更多") },
            (1..5).map { StartSupport.visibleTexts(rowAt(sections, it)) })

        // The rank button's launch is only recorded, not run, so the test rebuilds it from the
        // recorded intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RankDesActivity::class.java.name, started.component!!.className)
        started.putExtra("", started.getStringExtra("categoryType"))
        // Built from the recorded intent, so RankDesActivity reads the same extras the fragment
        // sent.
        val rankController = Robolectric.buildActivity(RankDesActivity::class.java, started).setup()
        val rank = rankController.get()
        val items = rank.findViewById<RecyclerView>(R.id.rv_list)
        // The templates load asynchronously after the activity starts.
        assertTrue(StartSupport.waitFor { (items.adapter?.itemCount ?: 0) > 0 })
        assertEquals(listOf("海边漫步", "搞笑换脸", "古风写真", "短发", "宝宝预测"), (0 until 5).map { rowAt(items, it).findViewById<TextView>(R.id.tv_title).text.toString() })
        // Both controllers are ended, so neither activity outlives the test.
        StartSupport.end(activityController, rankController)
    }
}
