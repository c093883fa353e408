// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_history_creation.

package kotlinx.android.synthetic.main.activity_history_creation

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Uncached, and a missing view throws where the plugin's accessors give null.
 */
val Activity.iv_back: ImageView
    get() = findViewById<ImageView>(R.id.iv_back)!!

val Activity.refresh_layout: SmartRefreshLayout
    get() = findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

val Activity.rv_my_creation: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_my_creation)!!

val Activity.tv_title: TextView
    get() = findViewById<TextView>(R.id.tv_title)!!
