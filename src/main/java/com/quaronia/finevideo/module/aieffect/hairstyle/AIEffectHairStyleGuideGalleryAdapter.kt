package com.quaronia.finevideo.module.aieffect.hairstyle

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R

class AIEffectHairStyleGuideGalleryAdapter(data: MutableList<Int>) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.item_ai_effect_hair_style_guide_gallery, data
) {

    override fun convert(holder: BaseViewHolder, item: Int) {
        holder.setImageResource(R.id.iv_image, item)
    }

    override fun getItem(position: Int): Int? {
        val actualItemCount = data.size
        val index = position % actualItemCount
        return data[index]
    }

    override fun getItemViewType(position: Int): Int {
        //当数据不为空时 返回position对选项个数取模的位置(确定无限轮播的重点)
        return super.getItemViewType(
            position % if (headerLayoutCount + data.size > 0) {
                headerLayoutCount + this.data.size
            } else {
                1
            }
        )
    }

    override fun getItemCount(): Int {
        //返回无穷大的数据(让列表在用户眼中实现无限轮播)
        return Int.MAX_VALUE
    }
}
