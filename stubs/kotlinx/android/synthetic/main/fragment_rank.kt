// Hand-written stand-ins for the kotlin-android-extensions plugin's generated view accessors of layout fragment_rank.

package kotlinx.android.synthetic.main.fragment_rank

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

val Fragment.iv_rank_setting: ImageView?
    get() = view?.findViewById(R.id.iv_rank_setting)

/**
 * requireView throws without a view, where the plugin's accessor gives null.
 */
val Fragment.refresh_layout: SmartRefreshLayout
    get() = requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout)!!

val Fragment.rv_rank: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.rv_rank)!!
