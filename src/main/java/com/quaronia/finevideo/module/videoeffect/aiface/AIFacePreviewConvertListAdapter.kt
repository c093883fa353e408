package com.quaronia.finevideo.module.videoeffect.aiface

import android.view.View
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemAiFacePreviewBinding

class AIFacePreviewConvertListAdapter : BaseQuickAdapter<String, BaseViewHolder>(
    R.layout.item_ai_face_preview
) {

    private var mSelectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: String) {
        val binding = ItemAiFacePreviewBinding.bind(helper.itemView)
        binding.viewSelectBorder.visibility =
            if (helper.adapterPosition == mSelectedPosition) View.VISIBLE else View.GONE
        Glide.with(binding.ivImg)
            .asDrawable()
            .load(item)
            .centerCrop()
            .dontAnimate()
            .into(binding.ivImg)
    }

    fun setSelectedPosition(position: Int) {
        if (position == mSelectedPosition) return
        val previousSelectedPosition = mSelectedPosition
        mSelectedPosition = position
        notifyItemChanged(previousSelectedPosition)
        notifyItemChanged(mSelectedPosition)
    }
}
