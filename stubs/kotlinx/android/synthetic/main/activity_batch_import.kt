// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_batch_import.

package kotlinx.android.synthetic.main.activity_batch_import

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R

/**
 * Each read searches again and a missing view throws, unlike the plugin's cached, null-giving
 * accessors.
 */
val Activity.iv_back: ImageView
    get() = findViewById<ImageView>(R.id.iv_back)!!

val Activity.ll_bottom_layout: LinearLayout
    get() = findViewById<LinearLayout>(R.id.ll_bottom_layout)!!

val Activity.rv_bottom_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_bottom_list)!!

val Activity.rv_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_list)!!

val Activity.tv_commit: TextView
    get() = findViewById<TextView>(R.id.tv_commit)!!

val Activity.tv_filepath: TextView
    get() = findViewById<TextView>(R.id.tv_filepath)!!

val Activity.tv_tips: TextView
    get() = findViewById<TextView>(R.id.tv_tips)!!
