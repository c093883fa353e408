/*
 * Shows a static layout that needs no view setup, with title and subtitle taken from string
 * resources. findCachedView looks an id up in a map and falls back to findViewById on the
 * fragment's root view, storing only lookups that find a view. onDestroyView empties the map so
 * that views from a destroyed layout are not handed out again.
 */
package com.quaronia.finevideo.ui.fragment

import android.os.Bundle
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseFragment
import java.util.LinkedHashMap

class CantFindCreationFragment : BaseFragment() {

    companion object {
        fun newInstance(): CantFindCreationFragment {
            val args = Bundle()
            val fragment = CantFindCreationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getTitle(): String? {
        return getString(R.string.sensor_event_id_cant_find_creation)
    }

    override fun getSubtitle(): String? {
        return getString(R.string.sensor_title_cant_find_creation)
    }

    override fun getLayoutId(): Int = R.layout.fragment_cant_find_creation

    override fun isImmersionEnabled(): Boolean = false

    override fun initView(savedInstanceState: Bundle?) {

    }

    private val cachedViews: MutableMap<Int, View> = LinkedHashMap()

    override fun clearViewCache() { cachedViews.clear() }

    override fun findCachedView(id: Int): View? {
        var result = cachedViews[id]
        if (result == null) {
            val target = view
            // With no view yet, null is returned and nothing is cached, so a call made after the
            // view exists looks the id up again.
            if (target != null) {
                result = target.findViewById(id)
                if (result != null) cachedViews[id] = result
            }
        }
        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

}
