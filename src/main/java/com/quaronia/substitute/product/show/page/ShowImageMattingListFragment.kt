/*
 * Shows a staggered grid of image-matting templates for one category and opens a detail screen
 * when a tapped item has a background URL. newInstance packs the category id and name into the
 * arguments. initData observes the view model's image list and then asks it to load that category,
 * and each emitted list replaces the adapter's data through updateList. initViews attaches the
 * click listener, the item spacing and the adapter to the RecyclerView.
 */
package com.quaronia.substitute.product.show.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.ShowFragmentImageMattingListBinding
import com.quaronia.finevideo.ui.widget.StaggeredItemDecoration
import com.quaronia.substitute.product.high.tab1.ImgInfoResponse
import com.quaronia.substitute.product.show.adapter.ShowImageMattingListAdapter
import com.quaronia.substitute.product.show.vm.ShowImageMattingVM
import unnamed.DensityUtil
import unnamed.isNotEmpty

class ShowImageMattingListFragment : BaseSubstituteFragment<ShowFragmentImageMattingListBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    companion object Factory {
        const val ARG_CID = "cid"
        const val ARG_CNAME = "cname"

        /**
         * The values go into the arguments Bundle rather than constructor parameters, so they
         * survive when the system recreates the fragment.
         */
        fun newInstance(id: Int, name: String): ShowImageMattingListFragment {
            val data = Bundle().apply {
                putInt(ARG_CID, id)
                putString(ARG_CNAME, name)
            }
            val f = ShowImageMattingListFragment()
            f.arguments = data
            return f
        }
    }

    val viewModel by lazy { getFragmentViewModel(ShowImageMattingVM::class.java) }

    /**
     * Starts with no items; its data changes only through setNewData when the view model emits a
     * list.
     */
    private var adapter = ShowImageMattingListAdapter(emptyList())


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShowFragmentImageMattingListBinding {
        return ShowFragmentImageMattingListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        viewModel.getImgInfos().observe(this) {
            updateList(it)
        }
        // If the arguments are missing or lack the key, the category id falls back to 1.
        viewModel.loadTemplateList(
            requireContext(),
            arguments?.getInt(ARG_CID, 1) ?: 1,
        )
    }

    override fun initViews() {
        adapter.onItemClickListener = this@ShowImageMattingListFragment
        // One dimension sets all three spacings of the decoration, and the bottom space is then
        // overridden to 4dp converted to pixels.
        val space = resources.getDimension(R.dimen.dist_16).toInt()
        binding.rvList.addItemDecoration(StaggeredItemDecoration(space, space, space).apply {
            bottomSpace = DensityUtil.dp2px(4f, requireContext())
        })
        binding.rvList.adapter = adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Reads from this fragment's adapter field, not the adapter parameter. A null item or a
        // missing background_resource_url gives an empty path, and then nothing is launched.
        val item = this.adapter.getItem(position)
        val path = item?.background_resource_url ?: ""
        if (path.isNotEmpty()) {
            ShowImageMattingDetailActivity.LAUNCHER.launch(requireActivity(), path)
        }
    }

    private fun updateList(imgInfos: List<ImgInfoResponse>) {
        adapter.setNewData(imgInfos)
    }
}
