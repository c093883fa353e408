/*
 * Shows the template list for one category as a page of the tab pager. Instances come from
 * newInstance, which stores the category id and name in the arguments. initData observes
 * templateListData, then requests the list for the stored id, and each result replaces the
 * adapter's data. Tapping an item opens the detail screen with that item's background resource
 * URL, but only when that URL is non-empty.
 */
package com.quaronia.substitute.product.high.tab1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.HighFragmentTab1ListBinding
import com.quaronia.finevideo.ui.widget.StaggeredItemDecoration

class HighTab1ListFragment : BaseSubstituteFragment<HighFragmentTab1ListBinding>(), BaseQuickAdapter.OnItemClickListener {

    companion object Factory {
        private const val ARG_CID = "cid"
        private const val ARG_CNAME = "cname"
        /**
         * Arguments survive fragment recreation, so the cid stays available to initData.
         */
        fun newInstance(id: Int, name: String): HighTab1ListFragment =
            HighTab1ListFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CID, id)
                    putString(ARG_CNAME, name)
                }
            }
    }

    private val viewModel by lazy {
        getFragmentViewModel(HighTab1ViewModel::class.java)
    }
    /**
     * Starts empty and only gets data through setNewData in updateList.
     */
    private var adapter = HighTab1ListAdapter(listOf())

    override fun initViews() {

        adapter.setOnItemClickListener(this)


        with(binding.rvList) {
            addItemDecoration(
                StaggeredItemDecoration(
                    this@HighTab1ListFragment.resources.getDimension(R.dimen.dist_16).toInt(),
                    this@HighTab1ListFragment.resources.getDimension(R.dimen.dist_16).toInt(),
                    this@HighTab1ListFragment.resources.getDimension(R.dimen.dist_16).toInt(),
                ).apply {
                    // Adds 4dp below each item, on top of the 16-dimension side and item spacing.
                    setBottomSpace(4f.dp(requireContext()))
                }
            )
            // Qualified so the fragment's list adapter is used, not the RecyclerView's own adapter
            // property inside with.
            adapter = this@HighTab1ListFragment.adapter
        }
    }

    override fun initData() {
        viewModel.templateListData.observe(this) {
            updateList(it)
        }
        // Missing arguments or a missing cid fall back to category 1.
        viewModel.getTabTemplateList(requireContext(), arguments?.getInt(ARG_CID, 1) ?: 1)

    }

    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads from the fragment's own adapter, not the adapter1 parameter. A null item or URL
        // becomes empty, so nothing opens.
        val url = adapter.getItem(position)?.background_resource_url.orEmpty()
        if (url.isNotEmpty()) {
            HighTab1DetailActivity.start(requireActivity(), url)
        }
    }

    private fun updateList(list: List<ImgInfoResponse>) {
        adapter.setNewData(list)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HighFragmentTab1ListBinding = HighFragmentTab1ListBinding.inflate(inflater, container, false)

}
