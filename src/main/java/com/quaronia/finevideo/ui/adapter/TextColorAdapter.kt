/*
 * Lists color strings as swatches and marks the one at selectedPosition as selected.
 * setSelectedPosition stores the index and redraws every swatch.
 */
package com.quaronia.finevideo.ui.adapter

import android.annotation.SuppressLint
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.TextColorItemView

class TextColorAdapter(@LayoutRes layoutResId: Int, data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(layoutResId, data) {
    /**
     * -1 matches no adapter position, so no swatch is selected at first.
     */
    private var selectedPosition: Int = -1
    override fun convert(holder: BaseViewHolder, color: String) {
        holder.getView<TextColorItemView>(R.id.iv_text_color).apply {
            setTextColor(color)
            setColorSelected(selectedPosition == holder.adapterPosition)
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }
}
