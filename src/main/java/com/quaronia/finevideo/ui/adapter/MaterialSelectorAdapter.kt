/*
 * Shows a row of bitmaps with a border over the one at selectedPosition, which starts at 0, so the
 * first item is marked before any selection is made.
 */
package com.quaronia.finevideo.ui.adapter

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R

class MaterialSelectorAdapter(layoutResId: Int, data: MutableList<Bitmap>?) :
    BaseQuickAdapter<Bitmap, BaseViewHolder>(layoutResId, data) {

    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, bitmap: Bitmap?) {
        // A null entry keeps its slot but hides the image, since setVisible false makes the view
        // INVISIBLE rather than GONE.
        holder.setVisible(R.id.iv_material, bitmap != null)
        holder.setVisible(R.id.iv_border, selectedPosition == holder.adapterPosition)
        if (bitmap != null) {
            (holder.getView<View>(R.id.iv_material) as ImageView).setImageBitmap(bitmap)
        } else {
            holder.setImageResource(R.id.iv_material, R.color.color_e7e7e7)
        }
    }

    fun selectPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

}
