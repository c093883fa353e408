/*
 * Hosts the High fragment in a bare activity and checks its first tab against the bundled JSON
 * assets. Category names become the tab titles, and the first category's imgInfoResponses supply
 * the list titles. The pager's current page builds its list asynchronously, so each pass lays the
 * view tree out again and looks the list up afresh until enough items appear. Clicking the first
 * template must start the detail activity with that template's background url.
 */
package com.quaronia.substitute.product.high

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.quaronia.finevideo.StartSupport
import com.quaronia.substitute.R
import com.quaronia.substitute.product.high.tab1.HighTab1DetailActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HighAuditFragmentTest {

    /** The High page opens on its photo-template tab, which shows the bundled categories as tabs and the first category's templates by title; a template opens its detail page with its background. */
    @Test
    fun templatesTabShowsTheBundledTemplates() {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = activityController.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, HighAuditFragment()).commitNow()
        val root = activity.window.decorView
        val tabs = JSONArray(activity.assets.open("high_tab1_data.json").reader().readText())
        val templates = JSONArray(activity.assets.open("high_tab1_template.json").reader().readText())
            .getJSONObject(0).getJSONArray("imgInfoResponses")
        val titles = (0 until templates.length()).map { templates.getJSONObject(it).getString("title") }

        // Stays null until the pager and its current page view exist. The loop counts a missing
        // list as zero items.
        var list: RecyclerView? = null
        val end = System.currentTimeMillis() + 10_000
        // Stops once the list holds every asset title, or after 10 s, whichever comes first.
        while ((list?.adapter?.itemCount ?: 0) < titles.size && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            StartSupport.layOut(root)
            val pager = root.findViewById<ViewPager>(R.id.vp_list)
            // Fetched through the pager adapter on each pass, because the page fragment and its
            // view may not exist on earlier passes.
            list = (pager?.adapter as FragmentPagerAdapter?)?.getItem(pager!!.currentItem)?.view?.findViewById(R.id.rv_list)
        }

        val tabLayout = root.findViewById<TabLayout>(R.id.tl_tab_layout)!!
        assertEquals((0 until tabs.length()).map { tabs.getJSONObject(it).getString("cname") },
            (0 until tabLayout.tabCount).map { tabLayout.getTabAt(it)!!.text.toString() })
        // Every title must be bound in order, so all positions need view holders after the last
        // layout.
        assertEquals(titles, (0 until titles.size).map {
            list!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_name)!!.text.toString()
        })

        list!!.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(HighTab1DetailActivity::class.java.name, started.component!!.className)
        assertEquals(templates.getJSONObject(0).getString("background_resource_url"), started.getStringExtra("url"))
        StartSupport.end(activityController)
    }
}
