// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_feedback_type.

package kotlinx.android.synthetic.main.activity_feedback_type

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R

/**
 * Uncached, and a missing view throws rather than giving null.
 */
val Activity.rv_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.rv_list)!!
