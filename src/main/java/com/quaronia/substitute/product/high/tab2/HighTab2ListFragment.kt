/*
 * Shows the image list for one category, whose id comes from the arguments that newInstance
 * writes. initData observes the view model's template list and then asks it to load that category,
 * so each list the view model posts replaces the adapter's data. A tap either hands the image URL
 * to the hosting detail activity or opens a new detail screen, depending on the fromDetail
 * argument.
 */
package com.quaronia.substitute.product.high.tab2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.HighFragmentTab2ListBinding
import com.quaronia.finevideo.ui.widget.StaggeredItemDecoration
import unnamed.DensityUtil

/**
 * 特效瀑布流里面每个子TAB的子列表
 */
class HighTab2ListFragment : BaseSubstituteFragment<HighFragmentTab2ListBinding>(),
    BaseQuickAdapter.OnItemClickListener {

    private val viewModel by lazy { getFragmentViewModel(HighTab2ViewModel::class.java) }
    private var adapter = HighTab2ListAdapter(emptyList())

    override fun initData() {
        viewModel.templateLiveData.observe(this) {
            adapter.setNewData(it)
        }
        // Falls back to category 1 when the argument is absent or the fragment has no arguments.
        val cid = arguments?.getLong(ARG_CID, 1L) ?: 1L
        viewModel.loadTemplateList(requireContext(), cid)
    }

    override fun initViews() {
        adapter.setOnItemClickListener(this)
        val decoration = StaggeredItemDecoration(
            resources.getDimension(R.dimen.dist_16).toInt(),
            resources.getDimension(R.dimen.dist_16).toInt(),
            resources.getDimension(R.dimen.dist_16).toInt()
        )
        // The bottom spacing is set separately from the three dist_16 values given to the
        // constructor.
        decoration.setBottomSpace(DensityUtil.dp2px(4f, requireContext()))
        binding.rvList.addItemDecoration(decoration)
        binding.rvList.adapter = adapter
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        val fromDetail = (arguments?.getBoolean(ARG_FROM_DETAIL, false) ?: false)
        // Reads from the fragment's own adapter, not the listener parameter, and an item that is
        // not found gives an empty URL.
        val imgUrl = this.adapter.getItem(position)?.imgUrl ?: ""
        val host = requireActivity()
        // Inside the detail screen the image is swapped in place instead of stacking another
        // detail activity.
        if (fromDetail && host is HighTab2DetailActivity) {
            host.loadImage(imgUrl)
        } else {
            HighTab2DetailActivity.start(host, imgUrl)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HighFragmentTab2ListBinding {
        return HighFragmentTab2ListBinding.inflate(inflater, container, false)
    }

    /**
     * newInstance packs the category id, the name and the detail flag into the arguments that
     * initData and onItemClick read back.
     */
    companion object ListFragmentFactory {
        const val ARG_CID = "cid"
        const val ARG_CNAME = "cname"
        const val ARG_FROM_DETAIL = "fromDetail"
        fun newInstance(
            cid: Long,
            cname: String,
            fromDetail: Boolean = false
        ): HighTab2ListFragment {
            val args = Bundle()
            args.putLong(ARG_CID, cid)
            args.putString(ARG_CNAME, cname)
            args.putBoolean(ARG_FROM_DETAIL, fromDetail)
            val fragment = HighTab2ListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
