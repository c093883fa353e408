// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_video_category.

package kotlinx.android.synthetic.main.activity_video_category

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Each read searches the activity again and a missing view throws, while the plugin's accessors
 * cache found views and give null for a missing one.
 */
val Activity.app_layout: AppBarLayout
    get() = findViewById<AppBarLayout>(R.id.app_layout)!!

val Activity.iv_category_bg: ImageView
    get() = findViewById<ImageView>(R.id.iv_category_bg)!!

val Activity.iv_category_bottom: ImageView
    get() = findViewById<ImageView>(R.id.iv_category_bottom)!!

val Activity.refresh_layout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

val Activity.tv_category_desc_1: TextView
    get() = findViewById<TextView>(R.id.tv_category_desc_1)!!

val Activity.tv_category_title: TextView
    get() = findViewById<TextView>(R.id.tv_category_title)!!

val Activity.tv_make_count: TextView
    get() = findViewById<TextView>(R.id.tv_make_count)!!

val Activity.tv_toolbar_title: TextView
    get() = findViewById<TextView>(R.id.tv_toolbar_title)!!

val Activity.video_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.video_list)!!
