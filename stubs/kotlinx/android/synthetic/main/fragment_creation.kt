// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout fragment_creation.

package kotlinx.android.synthetic.main.fragment_creation

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * requireView throws when no view exists, where the plugin gives null.
 */
val Fragment.refresh_layout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

val Fragment.rv_list: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_list)!!
