/*
 * A dropdown list of tab titles, anchored under a view, without dimming the rest of the screen.
 * show passes the titles and selected index to the adapter and then builds the XPopup. onCreate
 * binds the inflated layout, adds item spacing and wires item taps. A tap reports its position to
 * the listener and closes the popup. The close text dismisses with no callback. viewCache keeps
 * views found by id until clearViewCache empties it.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.content.Context
import android.view.View
import com.lxj.xpopup.impl.PartShadowPopupView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogTabListBinding
import com.quaronia.finevideo.ui.adapter.TabListAdapter
import com.quaronia.finevideo.ui.widget.SpacesItemDecoration
import unnamed.DensityUtil
import com.lxj.xpopup.XPopup

class TabListDialog(
    context: Context,
    private val listener: Listener?
) : PartShadowPopupView(context) {

    lateinit var mBinding: DialogTabListBinding

    /**
     * Only findCachedView adds entries, keyed by view id.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    private val mAdapter by lazy { TabListAdapter() }

    interface Listener {

        fun onItemSelected(position: Int)

    }

    override fun onCreate() {
        super.onCreate()
        // One spacing value serves both the item gap and the bottom space set below.
        val itemSpace = DensityUtil.dpToPx(5, context)
        mBinding = DialogTabListBinding.bind(popupImplView)
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // A position whose item is null is ignored, and the popup stays open.
            item?.let {
                listener?.onItemSelected(position)
                dismiss()
            }
        }
        val spaceItemDecoration = SpacesItemDecoration(itemSpace)
        spaceItemDecoration.setBottomSpace(itemSpace)
        mBinding.rvTabList.addItemDecoration(spaceItemDecoration)
        mBinding.rvTabList.adapter = mAdapter
        mBinding.tvClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Data and selection are set before the popup is built, so the list is filled when onCreate binds
     * the adapter.
     */
    fun show(anchorView: View, tabList: MutableList<String>, selectedPosition: Int) {
        this.mAdapter.setDataAndSelection(tabList, selectedPosition)
        // atView positions the popup relative to anchorView; hasShadowBg(false) leaves the
        // background undimmed.
        XPopup.Builder(context)
            .atView(anchorView)
            .hasShadowBg(false)
            .asCustom(this)
            .show()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        // A lookup that finds nothing is not stored, so a later call searches again. A view that
        // was found stays cached until clearViewCache.
        if (view == null) {
            view = this.findViewById(id)
            if (view == null) {
                return null
            }
            viewCache[id] = view
        }
        return view
    }

    override fun getImplLayoutId(): Int {
        // The base class inflates this layout as popupImplView, which onCreate binds.
        return R.layout.dialog_tab_list
    }

}
