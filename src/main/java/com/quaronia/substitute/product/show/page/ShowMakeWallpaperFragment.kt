/*
 * Lists ready-made wallpapers and lets the user pick their own media as a new one. initData asks
 * the view model to load wallpapers, and the observer registered in initViews pushes each emitted
 * list into the adapter. Tapping a wallpaper opens the detail screen with that item. The
 * select-media card starts the material picker, and its result returns through onActivityResult,
 * which opens the detail screen with the chosen file's path instead.
 */
package com.quaronia.substitute.product.show.page

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.common.SubstituteSelectMaterialActivity
import com.quaronia.substitute.databinding.ShowFragmentMakeWallpaperBinding
import com.quaronia.finevideo.ui.widget.StaggeredItemDecoration
import com.quaronia.substitute.product.show.adapter.ShowWallpaperListAdapter
import com.quaronia.substitute.product.show.bean.ShowWallpaperItemInfo
import com.quaronia.substitute.product.show.vm.ShowMakeWallpaperVM
import unnamed.DensityUtil

class ShowMakeWallpaperFragment : BaseSubstituteFragment<ShowFragmentMakeWallpaperBinding>() {

    /**
     * Lazy, so the RecyclerView, the click handler and updateList all share one adapter instance.
     */
    val listAdapter by lazy { ShowWallpaperListAdapter() }

    val viewModel by lazy { getFragmentViewModel(ShowMakeWallpaperVM::class.java) }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ShowFragmentMakeWallpaperBinding {
        return ShowFragmentMakeWallpaperBinding.inflate(inflater, container, false)
    }


    override fun initData() {
        viewModel.loadWallpapers(requireContext())
    }

    fun onSelectMediaClick(view: View) {
        // The picker's outcome is handled in onActivityResult, which expects a LocalFile under the
        // "localFile" extra.
        SubstituteSelectMaterialActivity.startFromFragment(this)
    }

    fun onWallpaperItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // getItem returns null for a position outside the data, and such a tap is ignored.
        val item = listAdapter.getItem(position)
        if (item != null) {
            ShowWallpaperDetailActivity.Launcher.launch(requireContext(), item)
        }
    }

    override fun initViews() {
        binding.clSelectMedia.setOnClickListener {
            onSelectMediaClick(it)
        }
        binding.rvWallpaper.apply {
            // Spacings are given in dp and converted for the current screen density: 5dp, then
            // 10dp twice, plus a 4dp bottom space.
            addItemDecoration(StaggeredItemDecoration(
                DensityUtil.dp2px(5, requireContext()), DensityUtil.dp2px(10, requireContext()), DensityUtil.dp2px(10, requireContext())).apply {
                bottomSpace = DensityUtil.dp2px(4f, requireContext())
            })
            adapter = listAdapter
            listAdapter.setOnItemClickListener { adapter, view, position ->
                onWallpaperItemClick(adapter, view, position)
            }
        }

        viewModel.getWallpapers().observe(this) { updateList(it) }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result that carries the "localFile" extra opens the detail screen. Cancelled
        // or empty results are ignored, and the cast throws if the extra is not a LocalFile.
        if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("localFile")) {
            val localFile = data.getSerializableExtra("localFile") as LocalFile
            ShowWallpaperDetailActivity.Launcher.launchWithMedia(requireContext(), localFile.path)
        }
    }

    private fun updateList(wallpapers: List<ShowWallpaperItemInfo>) {
        listAdapter.setNewData(wallpapers)
    }
}
