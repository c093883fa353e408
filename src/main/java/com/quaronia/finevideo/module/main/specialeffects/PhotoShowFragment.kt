/*
 * Builds a tab strip over a ViewPager with one TemplateListFragment per photo-studio category,
 * each opened with the action number and that category's id. Categories come from newInstance or,
 * after the system re-creates the fragment, from the parent container's view model. They seed
 * PhotoShowVM only when it holds none, and loadTabs runs either way. A pending container selection
 * is handed to the view model and cleared once pages exist or the tab is shown, and the view
 * model's selected index then moves the tab strip.
 */
package com.quaronia.finevideo.module.main.specialeffects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentVideoShowBinding
import com.quaronia.finevideo.module.main.template.bean.PhotoStudioTabItem
import com.quaronia.finevideo.module.main.specialeffects.vm.PhotoShowVM
import com.quaronia.finevideo.module.main.specialeffects.vm.SpecialEffectContainerVM
import com.quaronia.finevideo.module.main.template.TemplateListFragment
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.dialog.TabListDialog

/**
 * The photo-studio tab of the special-effects page: one template list per photo-studio category
 * (AI-effect action 10), chosen by its tab strip; a container selection of type 2 opens that category.
 */
class PhotoShowFragment : BaseVBFragment<FragmentVideoShowBinding, PhotoShowVM>() {
    /**
     * Set only by newInstance, so a fragment the system re-creates through its bare constructor
     * starts with null and initData looks up the parent's view model instead.
     */
    private var containerVM: SpecialEffectContainerVM? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * Empty means no seed was passed, and initData then falls back to the container's
     * photoStudioTabs.
     */
    private var initialItems: List<PhotoStudioTabItem> = emptyList()

    companion object {
        private const val PHOTO_STUDIO_ACTION = 10

        fun newInstance(parentVM: SpecialEffectContainerVM, tabItems: List<PhotoStudioTabItem>): PhotoShowFragment {
            return PhotoShowFragment().apply {
                containerVM = parentVM
                initialItems = tabItems
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (containerVM == null) containerVM = (parentFragment as? SpecialEffectContainerFragment)?.viewModel
        if (initialItems.isEmpty()) initialItems = containerVM?.photoStudioTabs.orEmpty()
        binding.ivMoreTabList.setOnClickListener {
            TabListDialog(requireContext(), object : TabListDialog.Listener {
                override fun onItemSelected(index: Int) {
                    binding.videoTabLayout.getTabAt(index)?.select()
                }
            }).show(binding.spaceTabLine, viewModel.tabNames.toMutableList(), viewModel.currentPosition)
        }
        viewModel.tabItemsLiveData.observe(this) { tabs ->
            pagerAdapter = FragmentPagerAdapter(childFragmentManager).apply {
                // Each emission builds a fresh adapter with new pages, one per tab in list order.
                tabs.forEach { addFragmentWithTitle(TemplateListFragment.newInstance(PHOTO_STUDIO_ACTION, it.id), it.name) }
            }
            binding.vpVideoList.adapter = pagerAdapter
            binding.videoTabLayout.setupWithViewPager(binding.vpVideoList)
            // A selection may have arrived before any page existed, so it is applied here to the
            // newly built tabs.
            dispatchPendingSelection()
        }
        viewModel.selectedIndexLiveData.observe(this) { index ->
            if (index >= 0) {
                viewModel.currentPosition = index
                binding.videoTabLayout.getTabAt(index)?.select()
            }
        }
        containerVM?.selectionLiveData?.observe(this) {
            // A hidden tab leaves the selection in place for lazyInit to apply later.
            if (isVisible) dispatchPendingSelection()
        }
        if (viewModel.tabItems.isEmpty() && initialItems.isNotEmpty()) {
            viewModel.tabItems = initialItems
            viewModel.tabNames = initialItems.map { it.name }
        }
        viewModel.loadTabs()
    }

    private fun dispatchPendingSelection() {
        val selection = containerVM?.currentSelection ?: return
        // Other selection types stay in currentSelection for their own tab, and clearing only
        // after forwarding keeps one selection from being applied twice.
        if (selection.secondTabId != 2) return
        viewModel.selectPendingTab(selection)
        containerVM?.currentSelection = null
    }

    override fun lazyInit() {
        dispatchPendingSelection()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoShowBinding {
        return FragmentVideoShowBinding.inflate(inflater, container, false)
    }
}
