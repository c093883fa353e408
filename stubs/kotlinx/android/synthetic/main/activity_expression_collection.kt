// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_expression_collection.

package kotlinx.android.synthetic.main.activity_expression_collection

import android.app.Activity
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.tablayout.TabLayout

/**
 * Uncached, and a missing view throws where the plugin gives null.
 */
val Activity.iv_hover_ad: ImageView
    get() = findViewById<ImageView>(R.id.iv_hover_ad)!!

val Activity.tab_layout: TabLayout
    get() = findViewById<TabLayout>(R.id.tab_layout)!!

val Activity.vp_video_list: ViewPager
    get() = findViewById<ViewPager>(R.id.vp_video_list)!!
