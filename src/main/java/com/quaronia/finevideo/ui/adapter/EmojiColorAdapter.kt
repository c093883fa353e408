/*
 * Draws a palette of color strings, marking the entry whose position equals selectedIndex. When
 * built with isBgAdapter true, position 0 shows a transparent icon instead of a swatch and its
 * string is not used. Callers change the mark only through setSelectedIndex.
 */
package com.quaronia.finevideo.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.ui.widget.TextColorItemView

class EmojiColorAdapter(data: MutableList<String>?, private val isBgAdapter: Boolean = false) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_emoji_color, data) {

    /**
     * -1 matches no bound row, so nothing starts out marked.
     */
    private var selectedIndex = -1

    override fun convert(holder: BaseViewHolder, color: String) {
        val position = holder.adapterPosition
        val ivTextColor = holder.getView<TextColorItemView>(R.id.iv_text_color)
        val ivTransparent = holder.getView<ImageView>(R.id.iv_transparent)
        // the first item of the background palette is the transparent option
        if (isBgAdapter && position == 0) {
            ivTextColor.visibility = View.GONE
            ivTransparent.visibility = View.VISIBLE
            // Picks the selected or normal transparent icon by whether index 0 is the chosen one.
            ivTransparent.setImageResource(if (selectedIndex == 0) R.mipmap.ic_transparent_color_sel else R.mipmap.ic_transparent_color_nor)
        } else {
            ivTextColor.visibility = View.VISIBLE
            ivTransparent.visibility = View.GONE
            ivTextColor.setTextColor(color)
            ivTextColor.setColorSelected(if (selectedIndex == holder.adapterPosition) true else false)
        }
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        // Rebinds every row so the old mark clears and the new one shows.
        notifyDataSetChanged()
    }
}
