/*
 * One page per category, built from arguments holding the category id, name and index. It loads
 * the category's items through the view model and shows them with PhotoShowListAdapter. Each
 * delivered list replaces the adapter data and tells the parent ImageMattingFragment to finish
 * refreshing, so the parent's refresh ends when a result arrives, including one requested by
 * reloadData. A tap opens ImageMattingDetailActivity with the page title and the item id.
 */
package com.quaronia.finevideo.module.main.image_matting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentTemplateListBinding
import com.quaronia.finevideo.module.detail.image_matting.ImageMattingDetailActivity
import com.quaronia.finevideo.module.main.image_matting.vm.ImageMattingListVM
import com.quaronia.finevideo.module.main.template.adapter.PhotoShowListAdapter
import com.quaronia.finevideo.mvp.model.bean.VideoItem

/**
 * One category page of the image-matting tab: the category's images in a two-column list; a tap
 * opens the matting detail of that template.
 */
class ImageMattingListFragment : BaseVBFragment<FragmentTemplateListBinding, ImageMattingListVM>(),
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        private const val ARG_CLASSIFY_ID = "classifyId"
        private const val ARG_NAME = "name"
        private const val ARG_INDEX = "index"

        /**
         * Arguments, rather than constructor parameters, let the system re-create the fragment
         * with the same category.
         */
        fun newInstance(classifyId: String, name: String, index: Int): ImageMattingListFragment {
            val fragment = ImageMattingListFragment()
            fragment.arguments = Bundle().apply {
                putString(ARG_CLASSIFY_ID, classifyId)
                putString(ARG_NAME, name)
                putInt(ARG_INDEX, index)
            }
            return fragment
        }
    }

    private var adapter: PhotoShowListAdapter? = null

    override fun initData(savedInstanceState: Bundle?) {
        // The list request takes the category id as its third field.
        viewModel.searchKeyword = arguments?.getString(ARG_CLASSIFY_ID) ?: ""
        // A missing name gives an empty title, which both the adapter and the detail page receive.
        viewModel.title = arguments?.getString(ARG_NAME) ?: ""
        adapter = PhotoShowListAdapter(mutableListOf(), viewModel.title).also {
            it.setOnItemClickListener(this)
        }
        binding.rvList.adapter = adapter
        // Every delivered list replaces the adapter data as a whole.
        viewModel.videoLiveData.observe(this) { items ->
            adapter?.setNewData(items)
            (parentFragment as? ImageMattingFragment)?.finishRefreshing()
        }
        viewModel.loadVideos()
    }

    fun reloadData() {
        viewModel.reload()
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A position with no item, or an item that is not a VideoItem, is ignored.
        val item = adapter?.getItem(position) as? VideoItem ?: return
        // The cover and the other urls stay null, so the detail page takes its background from the
        // fetched detail's cover.
        ImageMattingDetailActivity.launcher.start(requireActivity(), viewModel.title, item.id)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTemplateListBinding {
        return FragmentTemplateListBinding.inflate(inflater, container, false)
    }
}
