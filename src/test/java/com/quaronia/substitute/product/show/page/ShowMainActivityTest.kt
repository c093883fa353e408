/*
 * Follows product 1410106 from the route table to the Show main page and then on to a wallpaper's
 * detail page. Routing starts the activity asynchronously, so the application's queue of started
 * activities is polled for up to 10 s, and the intent found there builds the main page. Its
 * wallpaper list must match the bundled recommend asset in order. A click on the second entry must
 * pass its item info on to a detail page that shows its designer.
 */
package com.quaronia.substitute.product.show.page

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.StartSupport
import com.quaronia.substitute.R
import com.quaronia.substitute.product.show.adapter.ShowWallpaperListAdapter
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RouteTable
import unnamed.SubstituteRouter

@RunWith(RobolectricTestRunner::class)
class ShowMainActivityTest {

    /** Product 1410106 opens the Show main page by its route; its wallpaper page lists the bundled recommended wallpapers, and a wallpaper opens its detail page, which names its designer. */
    @Test
    fun routeOpensShowWallpapersAndTheirDetail() {
        // The route table is loaded first so that the product id resolves to a destination.
        RouteTable.load()
        SubstituteRouter.navigateToSubstitute("1410106")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        // Peeking leaves the intent queued, so nextStartedActivity below still finds it.
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val next = app.nextStartedActivity
        assertEquals(ShowMainActivity::class.java.name, next.component!!.className)

        // Building from the routed intent delivers whatever extras the route attached.
        val activityController = Robolectric.buildActivity(ShowMainActivity::class.java, next).setup()
        val activity = activityController.get()
        val root = activity.window.decorView
        StartSupport.layOut(root)
        shadowOf(Looper.getMainLooper()).idle()

        val asset = JSONArray(activity.assets.open("show_make_wallpaper_recommend_data.json").reader().readText())
        val names = (0 until asset.length()).map { asset.getJSONObject(it).getString("wallpaper_name") }
        val list = root.findViewById<RecyclerView>(R.id.rv_wallpaper)!!
        assertEquals(names, (list.adapter as ShowWallpaperListAdapter).data.map { it.wallpaper_name })

        // Position 1 must carry names[1], and its detail page must show the designer of asset
        // entry 1.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ShowWallpaperDetailActivity::class.java.name, started.component!!.className)
        val info = started.getSerializableExtra(ShowWallpaperDetailActivity.EXTRA_ITEM_INFO) as ShowWallpaperItemInfo
        assertEquals(names[1], info.wallpaper_name)

        val detailController = Robolectric.buildActivity(ShowWallpaperDetailActivity::class.java, started).setup()
        val detail = detailController.get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(asset.getJSONObject(1).getString("designer"), detail.findViewById<TextView>(R.id.tv_nick_name)!!.text.toString())
        StartSupport.end(activityController, detailController)
    }
}
