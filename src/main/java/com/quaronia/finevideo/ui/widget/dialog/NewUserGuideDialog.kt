/*
 * Shows a new-user guide popup whose content depends on data.type: type 0 pages through the
 * material list in a ViewPager2, while types 1 and 2 load a type-specific Lottie background. All
 * view setup happens in onViewCreated, which binds the layout, logs an exposure event under
 * guideTitle and wires both buttons to the callback. A looping animator pulses the confirm button
 * from onViewCreated until onBeforeDismiss cancels it. On confirm, onMake gets the material
 * selected on the current page when the type held by VipManager is 0, and null otherwise.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogHairGuideBinding
import com.quaronia.finevideo.http.bean.MaterialCarryOneDto
import com.quaronia.finevideo.http.bean.MaterialCarryOneResponse
import com.quaronia.finevideo.ui.fragment.NewUserGuideItemFragment
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.VipManager

class NewUserGuideDialog(
    context: Context,
    val data: MaterialCarryOneResponse,
    val callback: NewUserGuideListener
) : BasePopupWindow(context) {

    interface NewUserGuideListener {
        fun onMake(data: MaterialCarryOneDto?)
        fun onClose()
    }

    private lateinit var binding: DialogHairGuideBinding
    /**
     * Lazy, so the FragmentActivity cast only runs on first use; a context that is not a
     * FragmentActivity throws ClassCastException then.
     */
    private val vpAdapter by lazy { NewUserGuideVpAdapter(context as FragmentActivity) }
    /**
     * Has no target; the update listener applies each value as the button's scale, going 0.95 to 1
     * and back every second forever. It touches binding, so it must not start before onViewCreated
     * binds.
     */
    private val animator by lazy {
        ObjectAnimator.ofFloat(0.95f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            duration = 1000
            addUpdateListener {
                val value = it.animatedValue as Float
                binding.tvConfirm.scaleX = value
                binding.tvConfirm.scaleY = value
            }
        }
    }

    init {
        setContentView(createPopupById(R.layout.dialog_hair_guide))
    }

    /**
     * Any type other than 0, 1 or 2 logs events under an empty title.
     */
    private val guideTitle: String
        get() {
            val type = data.type
            return when (type) {
                0 -> "新素材承接弹窗-通用"
                1 -> "新素材承接弹窗-年龄变换"
                2 -> "新素材承接弹窗-发型"
                else -> ""
            }
        }

    /**
     * Stops the infinite animator so it does not keep updating the button after the popup is
     * dismissed.
     */
    override fun onBeforeDismiss(): Boolean {
        animator.cancel()
        return super.onBeforeDismiss()
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        SensorsTracker.trackPopupShown(guideTitle, "")
        binding = DialogHairGuideBinding.bind(contentView)

        binding.tvConfirm.setOnClickListener {
            SensorsTracker.trackPopupClickDetail(guideTitle, "立即制作", null, null)
            callback.onMake(
                when (VipManager.materialCarryOneResponse.type) {
                    0 -> {
                        vpAdapter.items.getOrNull(binding.vp2.currentItem)?.getSelectedMaterial()
                    }
                    else -> null
                }
            )
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            SensorsTracker.trackPopupClickDetail(guideTitle, "关闭", null, null)
            callback.onClose()
            dismiss()
        }
        animator.start()
        when (data.type) {
            0 -> {
                // 0-通用
                binding.tvConfirm.text = "😍 制作同款"
            }
            1 -> {
                // 1-年龄变换
                binding.lottieBg.imageAssetsFolder = "lottie/new_user_guide_age/images"
                binding.lottieBg.setAnimation("lottie/new_user_guide_age/data.json")
                binding.tvConfirm.text = "😍 立即制作"
            }
            2 -> {
                // 2-发型
                binding.lottieBg.imageAssetsFolder = "lottie/new_user_guide_hair/images"
                binding.lottieBg.setAnimation("lottie/new_user_guide_hair/data.json")
                binding.tvConfirm.text = "😍 上传照片试发型"
            }
        }
        // Runs for every type; for type 0 or an unknown type it plays whatever animation the
        // layout itself sets.
        binding.lottieBg.let {
            it.repeatCount = ValueAnimator.INFINITE
            it.repeatMode = ValueAnimator.RESTART
            it.playAnimation()
        }
        if (data.type == 0) {
            binding.ivBg.visibility = View.VISIBLE

            val itemDatas = arrayListOf<MaterialCarryOneDto>()
            val fragments = arrayListOf<NewUserGuideItemFragment>()
            // Splits the list into pages of up to 4. With 10 items, pages close at index 3 and 7
            // (size 4) and at the last index 9 (size 2), giving 4, 4, 2. A null or empty list
            // builds no pages.
            data.carryOneDtoList?.forEachIndexed { index, dto ->
                itemDatas.add(dto)
                if (itemDatas.size >= 4 || index == (data.carryOneDtoList?.size ?: 0) - 1) {
                    // The copy is required because itemDatas is cleared right after; handing over
                    // itemDatas itself would leave every fragment holding the same emptied list.
                    val copyOfItemDatas = arrayListOf<MaterialCarryOneDto>()
                    copyOfItemDatas.addAll(itemDatas)
                    val fragment = NewUserGuideItemFragment()
                    fragment.setMaterials(copyOfItemDatas)
                    fragments.add(fragment)
                    itemDatas.clear()
                }
            }
            binding.indicator.visibility = View.VISIBLE
            binding.indicator.setItemSize(fragments.size)

            // Items must be set before the adapter is attached, since the pager asks for the count
            // and the fragments as soon as it has an adapter.
            vpAdapter.items = fragments
            binding.vp2.adapter = vpAdapter
            binding.vp2.visibility = View.VISIBLE
            binding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.indicator.setSelectedIndex(position)
                }
            })
        }
    }

    /**
     * Hands out the prebuilt fragment instances by position rather than creating new ones.
     */
    class NewUserGuideVpAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        var items: List<NewUserGuideItemFragment> = listOf()

        override fun getItemCount(): Int = items.size

        override fun createFragment(position: Int): Fragment {
            return items[position]
        }

    }
}
