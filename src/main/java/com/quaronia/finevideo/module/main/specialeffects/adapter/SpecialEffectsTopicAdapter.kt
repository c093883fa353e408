/*
 * Binds each banner config to a row, loading its picUrl into the row image and passing row clicks
 * to the optional listener. Only the last row's image gets a 16dp right margin; other rows reset
 * it to zero, since recycled holders keep earlier params.
 */
package com.quaronia.finevideo.module.main.specialeffects.adapter

import android.widget.FrameLayout
import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerConfig
import unnamed.ImageLoaderUtils

class SpecialEffectsTopicAdapter(
    data: List<SpecialEffectTopBannerConfig>,
    @JvmField val listener: OnTopicClickListener?

) :
    BaseQuickAdapter<SpecialEffectTopBannerConfig, BaseViewHolder>(R.layout.item_special_effects_topic, data) {

    interface OnTopicClickListener {
        fun onItemClick(data: SpecialEffectTopBannerConfig)
    }

    override fun convert(holder: BaseViewHolder, item: SpecialEffectTopBannerConfig) {
        // The image's parent must be a FrameLayout, or the LayoutParams cast below throws.
        val imageTopicImg: ImageView = holder.getView(R.id.iv_special_effects_topic_image)

        // The same picUrl serves as both the plain and the webp source.
        ImageLoaderUtils.loadWebpAware(
            holder.itemView.context,
            0,
            url = item.picUrl,
            webp = item.picUrl,
            imageView = imageTopicImg
        )

        // Set on each bind so the lambda holds this row's item; a null listener makes taps do
        // nothing.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(item)
        }
        // 获取 LayoutParams，并确保是 FrameLayout.LayoutParams
        val layoutParams = imageTopicImg.layoutParams as FrameLayout.LayoutParams
        // 如果是最后一个（位置索引 == 列表大小 - 1）
        if (holder.getAdapterPosition() == itemCount - 1) {
            layoutParams.rightMargin = SizeUtils.dp2px(16f) // 设置右间距
        } else {
            layoutParams.rightMargin = 0 // 重置为 0（避免其他项也带间距）
        }
        // 重新应用 LayoutParams
        imageTopicImg.layoutParams = layoutParams
    }
}
