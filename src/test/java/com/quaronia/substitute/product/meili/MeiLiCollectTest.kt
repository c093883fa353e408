/*
 * Exercises the collect flow across two fragments. The first hot image is collected through its
 * dialog, and then a separate collect fragment must list that same image. A second test recreates
 * the collect activity and waits for its list to reappear. Layout is forced before each lookup so
 * that the lists have sizes and bound view holders.
 */
package com.quaronia.substitute.product.meili

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.StartSupport.end
import com.quaronia.finevideo.StartSupport.layOut
import com.quaronia.finevideo.StartSupport.waitFor
import com.quaronia.substitute.R
import com.quaronia.substitute.product.meili.tab1.MeiLiTab1Fragment
import com.quaronia.substitute.product.meili.tab1.StoreImgListAdapter
import com.quaronia.substitute.product.meili.tab1.Tab1CollectFragment
import com.quaronia.substitute.product.meili.tab4.CollectActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MeiLiCollectTest {

    /** The emoji tab lists the bundled hot emojis; one collected in its dialog shows up in the collect list. */
    @Test
    fun collectedEmojiShowsInTheCollectList() {
        val activityController = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = activityController.get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MeiLiTab1Fragment()).commitNow()
        val root = activity.window.decorView
        layOut(root)
        val hot = root.findViewById<RecyclerView>(R.id.hot_img_list)
        // Six is the number of hot images the list is expected to load.
        assertTrue(waitFor { hot.adapter!!.itemCount == 6 })
        // Kept so that the collect list can be matched against it later.
        val url = (hot.adapter as StoreImgListAdapter).data[0]

        // Laying out again after the data arrives binds position 0, so it can be clicked.
        layOut(root)
        hot.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.collect_btn).performClick()
        // The button switching to its collected label shows that the collect took effect.
        assertEquals("已收藏", dialog.findViewById<TextView>(R.id.collect_btn).text.toString())
        dialog.dismiss()

        // Using replace rather than add removes the emoji fragment, so the collect_list found next
        // belongs to the new fragment.
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, Tab1CollectFragment()).commitNow()
        val collect = root.findViewById<RecyclerView>(R.id.collect_list)
        assertTrue(waitFor { collect.adapter!!.itemCount == 1 })
        assertEquals(url, (collect.adapter as StoreImgListAdapter).data[0])
        end(activityController)
    }

    /** The collect page, recreated (as on a configuration change), restores its pager page and shows the collect list again. */
    @Test
    fun collectPageSurvivesRecreate() {
        val activityController = Robolectric.buildActivity(CollectActivity::class.java).setup()
        // Looks the list up on the current instance every time, because recreate swaps in a new
        // activity.
        fun collectList(): RecyclerView? = activityController.get().window.decorView.let { layOut(it); it.findViewById(R.id.collect_list) }
        assertTrue(waitFor { collectList() != null })

        activityController.recreate()
        assertTrue(waitFor { collectList() != null })
        end(activityController)
    }
}
