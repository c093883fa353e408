/*
 * Shows one TemplateListFragment page per feature entry behind a tab strip, each page opened with
 * that entry's own action type and id. Entries come from newInstance or, for a re-created
 * fragment, from the container's faceIcons. They seed SpecialEffectChildVM only while it has none,
 * before loadFaceIcons runs with the cache allowed. Container selections of the play-ways type go
 * to selectPendingIcon once pages exist or the tab is shown, and the resulting index selects the
 * matching tab.
 */
package com.quaronia.finevideo.module.main.specialeffects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quaronia.finevideo.base.BaseVBFragment
import com.quaronia.finevideo.databinding.FragmentVideoShowBinding
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon
import com.quaronia.finevideo.module.main.specialeffects.vm.SpecialEffectChildVM
import com.quaronia.finevideo.module.main.specialeffects.vm.SpecialEffectContainerVM
import com.quaronia.finevideo.module.main.template.TemplateListFragment
import com.quaronia.finevideo.ui.adapter.FragmentPagerAdapter
import com.quaronia.finevideo.ui.widget.dialog.TabListDialog

/**
 * The play-ways tab of the special-effects page: one template list per feature entry, chosen by
 * its tab strip; a container selection of type 3 opens the entry with that id.
 */
class PlayWayShowFragment : BaseVBFragment<FragmentVideoShowBinding, SpecialEffectChildVM>() {
    /**
     * Null after system re-creation, because only newInstance assigns it, and initData then
     * resolves it from the parent SpecialEffectContainerFragment.
     */
    private var containerVM: SpecialEffectContainerVM? = null
    private var pagerAdapter: FragmentPagerAdapter? = null
    /**
     * When this list is empty, initData uses the container's faceIcons instead.
     */
    private var initialItems: List<FaceIcon> = emptyList()

    companion object {
        fun newInstance(parentVM: SpecialEffectContainerVM, faceIcons: List<FaceIcon>): PlayWayShowFragment {
            return PlayWayShowFragment().apply {
                containerVM = parentVM
                initialItems = faceIcons
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        if (containerVM == null) containerVM = (parentFragment as? SpecialEffectContainerFragment)?.viewModel
        if (initialItems.isEmpty()) initialItems = containerVM?.faceIcons.orEmpty()
        binding.ivMoreTabList.setOnClickListener {
            TabListDialog(requireContext(), object : TabListDialog.Listener {
                override fun onItemSelected(index: Int) {
                    binding.videoTabLayout.getTabAt(index)?.select()
                }
            }).show(binding.spaceTabLine, viewModel.faceIconNames.toMutableList(), viewModel.currentPosition)
        }
        viewModel.faceIconsLiveData.observe(this) { icons ->
            pagerAdapter = FragmentPagerAdapter(childFragmentManager).apply {
                // An entry with no id opens its page with an empty id rather than failing, and
                // each page takes its action type from its own entry.
                icons.forEach { addFragmentWithTitle(TemplateListFragment.newInstance(it.actionType, it.id ?: ""), it.name) }
            }
            binding.vpVideoList.adapter = pagerAdapter
            binding.videoTabLayout.setupWithViewPager(binding.vpVideoList)
            // This handles a selection that came in while no pages were built yet.
            dispatchPendingSelection()
        }
        viewModel.selectedIndexLiveData.observe(this) { index ->
            if (index >= 0) {
                viewModel.currentPosition = index
                binding.videoTabLayout.getTabAt(index)?.select()
            }
        }
        containerVM?.selectionLiveData?.observe(this) {
            // While the tab is hidden, the selection waits in the container for lazyInit.
            if (isVisible) dispatchPendingSelection()
        }
        if (viewModel.faceIcons.isEmpty() && initialItems.isNotEmpty()) {
            viewModel.faceIcons = initialItems
            viewModel.faceIconNames = initialItems.map { it.name }
        }
        viewModel.loadFaceIcons(useCache = true)
    }

    private fun dispatchPendingSelection() {
        val selection = containerVM?.currentSelection ?: return
        // Type 3 selections alone are consumed here, and they are cleared after forwarding so the
        // same selection is not applied again.
        if (selection.secondTabId != 3) return
        viewModel.selectPendingIcon(selection)
        containerVM?.currentSelection = null
    }

    override fun lazyInit() {
        dispatchPendingSelection()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentVideoShowBinding {
        return FragmentVideoShowBinding.inflate(inflater, container, false)
    }
}
