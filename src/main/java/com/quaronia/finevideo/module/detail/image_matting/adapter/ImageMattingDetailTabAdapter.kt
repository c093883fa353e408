package com.quaronia.finevideo.module.detail.image_matting.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.main.image_matting.bean.ImageMattingTabItem
import unnamed.StringCipher

class ImageMattingDetailTabAdapter : BaseQuickAdapter<ImageMattingTabItem, BaseViewHolder>(
    R.layout.item_image_matting_detail_classify, ArrayList()
) {

    private var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: ImageMattingTabItem) {
        val tvName = helper.getView<TextView>(R.id.tv_classify_name)
        val isSelected = selectedPosition == helper.layoutPosition
        val textColor = if (isSelected) StringCipher.decode("", "") else StringCipher.decode("", "")
        tvName.apply {
            text = item.name
            setTextColor(Color.parseColor(textColor))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (isSelected) 18f else 14f)
            setTypeface(null, if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
        helper.setVisible(R.id.iv_indicator, isSelected)
    }

    fun setSelectedPosition(position: Int) {
        if (position !in 0..(itemCount - 1)) {
            return
        }
        val oldSelectedPosition = selectedPosition
        selectedPosition = position
        if (oldSelectedPosition != selectedPosition) {
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(selectedPosition)
        }
    }
}
