package com.quaronia.finevideo.module.aieffect.common.view

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemVolcengineEditTypeBinding
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem

import unnamed.ImageLoader
import unnamed.RoundedSelectionDrawable

class AIEffectCommonListAdapter() :
    BaseQuickAdapter<AIEffectClassifyInfoItem, BaseViewHolder>(R.layout.item_volcengine_edit_type) {
    // 当前编辑类型所选特效按钮
    @JvmField
    var selectedPosition = 0

    override fun convert(holder: BaseViewHolder, item: AIEffectClassifyInfoItem) {
        val viewBinding = ItemVolcengineEditTypeBinding.bind(holder.itemView)
        if (selectedPosition == holder.adapterPosition) {
            viewBinding.viewSelect.background = RoundedSelectionDrawable(true)
        } else {
            viewBinding.viewSelect.background = RoundedSelectionDrawable(false)
        }
        viewBinding.tvEditItemName.text = item.name
        if (holder.adapterPosition == 0) {
            viewBinding.ivNotConvertHolder.visibility = View.VISIBLE
            viewBinding.ivPreviewHolder.setImageDrawable(null)
        } else {
            viewBinding.ivNotConvertHolder.visibility = View.GONE
            ImageLoader.loadImage(
                holder.itemView.context,
                item.bgUrl,
                viewBinding.ivPreviewHolder
            )
        }
        when (item.lockType) {
            1 -> viewBinding.ivLockTypeTag.setImageResource(R.drawable.ic_ai_effect_edit_item_lock_type_watch_video_tag)
            2, 4 -> viewBinding.ivLockTypeTag.setImageResource(R.drawable.ic_ai_effect_edit_item_lock_type_vip_tag)
            else -> viewBinding.ivLockTypeTag.setImageDrawable(null)
        }
    }

    fun setSelectedPosition(selectedPosition: Int) {
        if (selectedPosition == this.selectedPosition) {
            return
        }
        val lastSelectedPosition = this.selectedPosition
        this.selectedPosition = selectedPosition
        notifyItemChanged(lastSelectedPosition)
        notifyItemChanged(this.selectedPosition)
    }

}
