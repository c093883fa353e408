// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_select_pic.

package kotlinx.android.synthetic.main.activity_select_pic

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.CoordinatorLinearLayout
import com.quaronia.finevideo.ui.widget.CoordinatorRecyclerView
import com.quaronia.finevideo.ui.widget.CopeImageView

/**
 * Each read searches the activity again and a missing view throws, unlike the plugin's cached
 * accessors that give null.
 */
val Activity.coordinator_layout: CoordinatorLinearLayout
    get() = findViewById<CoordinatorLinearLayout>(R.id.coordinator_layout)!!

val Activity.crop_view: AppCompatImageView
    get() = findViewById<AppCompatImageView>(R.id.crop_view)!!

val Activity.fl_content: FrameLayout
    get() = findViewById<FrameLayout>(R.id.fl_content)!!

val Activity.iv_cv: CopeImageView
    get() = findViewById<CopeImageView>(R.id.iv_cv)!!

val Activity.rv_list: CoordinatorRecyclerView
    get() = findViewById<CoordinatorRecyclerView>(R.id.rv_list)!!

val Activity.tv_cancel: TextView
    get() = findViewById<TextView>(R.id.tv_cancel)!!

val Activity.tv_confirm: TextView
    get() = findViewById<TextView>(R.id.tv_confirm)!!

val Activity.tv_pic_floder: TextView
    get() = findViewById<TextView>(R.id.tv_pic_floder)!!
