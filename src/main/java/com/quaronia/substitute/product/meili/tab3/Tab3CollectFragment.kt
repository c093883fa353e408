package com.quaronia.substitute.product.meili.tab3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.MeiliFragment1TabCollectBinding
import com.quaronia.substitute.product.meili.tab1.StoreImgListAdapter

/**
 * The "diy" list of MeiLiTab4Fragment: a grid of the images DataParseModel finds in Pictures/diy.
 * It has no layout of its own, so it shows them in the collect grid the static-emoji list uses.
 */
class Tab3CollectFragment : BaseSubstituteFragment<MeiliFragment1TabCollectBinding>() {

    private val viewModel by lazy { getActivityViewModel(DataParseModel::class.java) }

    private var adapter: StoreImgListAdapter? = null

    private val paths = mutableListOf<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): MeiliFragment1TabCollectBinding {
        return MeiliFragment1TabCollectBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        adapter = StoreImgListAdapter(R.layout.meili_item1_list_info_view_v_layout, paths)
        binding.collectList.layoutManager = GridLayoutManager(context, 3)
        binding.collectList.adapter = adapter
    }

    override fun initData() {
        viewModel.load(requireContext())
        viewModel.getListDateResult().observe(this) {
            if (!it) {
                return@observe
            }
            paths.clear()
            paths.addAll(viewModel.getImagePaths())
            adapter?.notifyDataSetChanged()
        }
    }
}
