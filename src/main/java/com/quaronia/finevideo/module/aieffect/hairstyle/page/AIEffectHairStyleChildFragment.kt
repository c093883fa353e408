/*
 * Shows one hair-style category as a four-column grid and turns taps into style changes through a
 * child view model scoped to this fragment. That child view model is bound to the activity-scoped
 * AIEffectHairStyleVM, so every tab works against the same page model. Arguments from newInstance
 * feed setParams, then the click listener and LiveData observers are wired, and fetchStyleList
 * runs last. Locked styles arrive through getLockTypeData and open either the VIP page or the
 * unlock page. The result of those pages comes back through onActivityResult, which either retries
 * the current style or refreshes.
 */
package com.quaronia.finevideo.module.aieffect.hairstyle.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaronia.finevideo.module.aieffect.hairstyle.AIEffectHairStyleChildListAdapter
import com.quaronia.finevideo.module.aieffect.hairstyle.vm.AIEffectHairStyleChildVM
import com.quaronia.finevideo.module.aieffect.hairstyle.vm.AIEffectHairStyleVM
import com.quaronia.finevideo.module.making.VipOrAdUnLockPageActivity
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.ui.activity.VipActivity

/**
 * AI特效-换发型-编辑页的一个发型分类页签：发型列表，点选后换发型；带锁的发型先去解锁
 */
class AIEffectHairStyleChildFragment : Fragment() {
    /**
     * Scoped to this fragment, so each category tab keeps its own list and selection state.
     */
    private val childVM by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory())[AIEffectHairStyleChildVM::class.java]
    }
    private val listAdapter = AIEffectHairStyleChildListAdapter()

    companion object {
        private const val KEY_CATEGORY_ID = "categoryId"
        private const val KEY_CLASSIFY_ID = "classifyId"
        private const val KEY_ITEM_ID = "imageUrl"
        private const val KEY_FACE_SHAPE = "faceShape"
        private const val KEY_PAGE_SELECTED = "pageSelected"
        private const val REQUEST_UNLOCK = 1041
        private const val REQUEST_VIP = 1035

        // Packs the arguments read back in onViewCreated, so the keys used here must match the
        // ones read there.
        fun newInstance(
            categoryId: String,
            classifyId: String,
            imageUrl: String,
            faceShape: Int,
            pageSelected: Boolean
        ): AIEffectHairStyleChildFragment = AIEffectHairStyleChildFragment().apply {
            arguments = bundleOf(
                KEY_CATEGORY_ID to categoryId,
                KEY_CLASSIFY_ID to classifyId,
                KEY_ITEM_ID to imageUrl,
                KEY_FACE_SHAPE to faceShape,
                KEY_PAGE_SELECTED to pageSelected
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            // Four styles per row.
            layoutManager = GridLayoutManager(context, 4)
            adapter = listAdapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        // A missing face shape falls back to 2, and missing strings become empty.
        childVM.setParams(
            args.getString(KEY_CATEGORY_ID, ""),
            args.getString(KEY_CLASSIFY_ID, ""),
            args.getString(KEY_ITEM_ID, ""),
            args.getInt(KEY_FACE_SHAPE, 2),
            args.getBoolean(KEY_PAGE_SELECTED)
        )
        // The activity-scoped view model is shared by all tabs and the host page.
        childVM.bindViewModel(
            ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())[AIEffectHairStyleVM::class.java]
        )
        // Ignores positions with no item, taps while isAvailable() is true and taps on the style
        // already chosen; any other tap reports the use first and then applies the style.
        listAdapter.setOnItemClickListener { _, _, position ->
            val item = listAdapter.getItem(position) ?: return@setOnItemClickListener
            // 生成中或已选中时不处理
            if (childVM.isAvailable() || childVM.isCurrentItem(item)) return@setOnItemClickListener
            childVM.reportTemplateUse(childVM.templateId, item.name ?: "", item.lockType)
            childVM.applyItem(item)
        }
        childVM.getStyleListData().observe(viewLifecycleOwner) { listAdapter.setNewData(it) }
        childVM.getStatusData().observe(viewLifecycleOwner) { listAdapter.setSelectedPosition(it) }
        childVM.getLockTypeData().observe(viewLifecycleOwner) { lockType ->
            val activity = requireActivity()
            // Lock type 4 goes to the VIP page under REQUEST_VIP; any other lock type opens the
            // ad-or-VIP unlock page.
            if (lockType == 4) {
                VipActivity.launchForResult(activity, childVM.currentItem?.name, REQUEST_VIP, false)
            } else {
                VipOrAdUnLockPageActivity.start(
                    activity,
                    childVM.getCoverUrl(),
                    7,
                    VideoEffectTrackInfo.from(childVM.trackInfo)
                )
            }
        }
        // Runs after the observers are attached, so the loaded list and selection reach the
        // adapter.
        childVM.fetchStyleList()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code are left alone.
        if (requestCode != REQUEST_UNLOCK && requestCode != REQUEST_VIP) return
        // A successful unlock retries the style that was locked; any other result only asks the
        // view model to refresh.
        if (resultCode == Activity.RESULT_OK) {
            childVM.retryCurrent()
        } else {
            childVM.notifyChanged()
        }
    }
}
