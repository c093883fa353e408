/*
 * Hosts MiaoPaiXiuMainFragment in a plain FragmentActivity under Robolectric and checks both lists
 * against MiaoPaiXiuResourceHelper.getWallpapers(). It then clicks a head card and inspects the
 * intent the activity recorded rather than started.
 */
package com.dalnoto.mpx.substitute.main.page

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalnoto.mpx.substitute.R
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuWallpaperInfo
import com.dalnoto.mpx.substitute.main.bean.MiaoPaiXiuResourceHelper
import com.quaronia.finevideo.StartSupport
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MiaoPaiXiuMainFragmentTest {

    /** The MiaoPaiXiu home page shows four wallpaper types in its head grid and the other five below; a head card opens that type's wallpaper list. */
    @Test
    fun homeShowsTheWallpaperTypesAndOpensAList() {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = activityController.get()
        // commitNow attaches the fragment before the next line runs, so its views are already in
        // the decor view for layOut.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MiaoPaiXiuMainFragment()).commitNow()
        val root = activity.window.decorView
        // Without an explicit layout the RecyclerViews bind no rows, and titleAt's
        // findViewHolderForAdapterPosition would give null.
        StartSupport.layOut(root)
        shadowOf(Looper.getMainLooper()).idle()

        val head = root.findViewById<RecyclerView>(R.id.rv_list_head)!!
        val foot = root.findViewById<RecyclerView>(R.id.rv_list_foot)!!
        val names = MiaoPaiXiuResourceHelper.getWallpapers().map { it.typeName }
        // The head shows exactly the first four types, in list order.
        assertEquals(names.take(4), (0 until head.adapter!!.itemCount).map { titleAt(head, it) })
        assertEquals(5, foot.adapter!!.itemCount)
        // The foot list starts where the head stops, at index 4.
        assertEquals(names[4], titleAt(foot, 0))

        // Position 1 is the second head card, so the extra must carry names[1].
        head.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MiaoPaiXiuWallpaperListActivity::class.java.name, started.component!!.className)
        val info = started.getSerializableExtra(MiaoPaiXiuWallpaperListActivity.EXTRA_INFO) as MiaoPaiXiuWallpaperInfo
        assertEquals(names[1], info.typeName)
        StartSupport.end(activityController)
    }

    /**
     * Needs a bound row at that position; the !! fails for a row that was not laid out on the
     * 1920-pixel screen.
     */
    private fun titleAt(list: RecyclerView, position: Int): String =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.tv_title_type)!!.text.toString()
}
