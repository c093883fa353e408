package com.quaronia.finevideo.module.aieffect.hairstyle

import android.graphics.Color
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemAiEffectHairStyleChildListBinding
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.noober.background.drawable.DrawableCreator
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtil
import unnamed.ImageLoaderUtils
import unnamed.StringCipher

class AIEffectHairStyleChildListAdapter :
    BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_ai_effect_hair_style_child_list) {

    @JvmField
    var selectedPosition: Int = -1

    override fun convert(helper: BaseViewHolder, item: VideoItem) {
        val binding = ItemAiEffectHairStyleChildListBinding.bind(helper.itemView)
        if (helper.layoutPosition == selectedPosition) {
            binding.viewSelected.isVisible = true
            binding.viewSelected.background =
                DrawableCreator.Builder().setCornersRadius(DensityUtil.dp2pxFloat(7, binding.root.context))
                    .setStrokeWidth(DensityUtil.dp2pxFloat(2, binding.root.context))
                    .setStrokeColor(Color.parseColor(StringCipher.decrypt("","")))
                    .build()
        } else {
            binding.viewSelected.isVisible = false
        }

        when (item.lockType) {
            1 -> {
                binding.ivVipTag.isVisible = true
                binding.ivVipTag.setImageResource(R.drawable.ic_ai_effect_hair_style_item_tag_ad)
            }

            2, 4 -> {
                binding.ivVipTag.isVisible = true
                binding.ivVipTag.setImageResource(R.drawable.ic_ai_effect_hair_style_item_tag_vip)
            }

            else -> {
                binding.ivVipTag.isVisible = false
            }
        }

        binding.tvStyleName.text = item.name ?: ""
        if (item.id == StringCipher.decrypt("","")) {
            ImageLoaderUtils.loadResourceWithRadius(
                binding.root.context,
                R.drawable.img_ai_effect_hair_style_edit_thumbnail_origin,
                binding.ivStylePreview,
                R.color.color_F6F5F7,
                DensityUtil.dp2px(8, binding.root.context),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        } else {
            ImageLoaderUtils.loadRoundedBase(
                binding.root.context,
                item.coverUrl,
                binding.ivStylePreview,
                R.color.color_F6F5F7,
                DensityUtil.dp2px(8, binding.root.context),
                0,
                RoundedCornersTransformation.CornerType.ALL
            )
        }
    }

    fun setSelectedPosition(position: Int) {
        if (position == selectedPosition) return
        val lastSelectedPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(lastSelectedPosition)
        if (selectedPosition != -1) {
            notifyItemChanged(selectedPosition)
        }
    }
}
