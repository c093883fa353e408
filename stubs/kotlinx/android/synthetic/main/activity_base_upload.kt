// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout activity_base_upload.

package kotlinx.android.synthetic.main.activity_base_upload

import android.app.Activity
import android.view.ViewStub
import com.quaronia.finevideo.R

/**
 * Searches on each read, and a missing view throws, unlike the plugin's null.
 */
val Activity.base_view_stub: ViewStub
    get() = findViewById<ViewStub>(R.id.base_view_stub)!!
