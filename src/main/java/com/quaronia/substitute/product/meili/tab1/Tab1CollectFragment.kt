/*
 * Shows collected image URLs in a three-column grid and refreshes them whenever the view model
 * reports that its data is loaded. initViews builds the adapter over the urls list, and initData
 * starts loading and observes the result. Tapping an item opens an EmojiDialog in delete state,
 * and the dialog's update callback reloads the list from the view model.
 */
package com.quaronia.substitute.product.meili.tab1

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragment1TabCollectBinding

class Tab1CollectFragment : BaseSubstituteFragment<MeiliFragment1TabCollectBinding>() {

    /**
     * Resolved lazily through getActivityViewModel on first use.
     */
    private val viewModel by lazy { getActivityViewModel(DataParseModel::class.java) }

    private var adapter: StoreImgListAdapter? = null

    /**
     * Handed to the adapter at creation; refreshes clear and refill this list in place rather than
     * reassigning it, then notify the adapter.
     */
    private var urls = mutableListOf<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MeiliFragment1TabCollectBinding {
        return MeiliFragment1TabCollectBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Any exception during setup is printed and swallowed, so the fragment keeps running with
        // whatever was set up before the failure.
        try {
            adapter = StoreImgListAdapter(R.layout.meili_item1_list_info_view_v_layout, urls)
            binding.collectList.layoutManager = GridLayoutManager(context, 3)
            binding.collectList.adapter = adapter
            adapter?.setOnItemClickListener { _, _, position ->
                val dialog = EmojiDialog(requireContext(), urls[position], viewModel.getCollectedUrls())
                dialog.show()
                dialog.setDeleteState()
                dialog.setUpdateListener(object : EmojiDialog.UpdateListener {
                    override fun onUpdate() {
                        urls.clear()
                        // The !! throws if getCollectedUrls returns null.
                        urls.addAll(viewModel.getCollectedUrls()!!)
                        adapter?.notifyDataSetChanged()
                    }
                })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A false result is ignored; only true rebuilds the list from getCollectedUrls.
     */
    private fun refreshList(b: Boolean) {
        if (!b) {
            return
        }
        urls.clear()
        urls.addAll(viewModel.getCollectedUrls()!!)
        adapter?.notifyDataSetChanged()
    }

    override fun initData() {
        viewModel.loadData(requireContext())
        // Observed with the fragment as lifecycle owner, so updates stop when it is destroyed.
        viewModel.mListDateResult.observe(this) {
            refreshList(it)
        }
    }
}
