// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout fragment_video_list.

package kotlinx.android.synthetic.main.fragment_video_list

import android.app.Activity
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Activity-only, uncached accessors, while the plugin also offers Fragment ones for every layout.
 */
val Activity.btn_scroll_top: ImageButton
    get() = findViewById<ImageButton>(R.id.btn_scroll_top)!!

val Activity.refresh_layout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

val Activity.video_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.video_list)!!
