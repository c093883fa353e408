// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout actvity_full_start.

package kotlinx.android.synthetic.main.actvity_full_start

import android.app.Activity
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.paly.DesPlayView

/**
 * Uncached, and a missing view throws rather than giving null.
 */
val Activity.video_view: DesPlayView
    get() = findViewById<DesPlayView>(R.id.video_view)!!
