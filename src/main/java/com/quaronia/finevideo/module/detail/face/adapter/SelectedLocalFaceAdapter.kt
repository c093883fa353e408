package com.quaronia.finevideo.module.detail.face.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import unnamed.ImageLoaderUtils
import unnamed.LocalFace

class SelectedLocalFaceAdapter(data: List<LocalFace>) : BaseQuickAdapter<LocalFace, BaseViewHolder>(
    R.layout.item_selected_local_face,
    data
) {
    private var selectedPosition = 1
    private var editMode: Boolean = false

    fun setSelectedPosition(position: Int) {
        if (position > 0 && position <= itemCount - 1) {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            if (oldSelectedPosition != selectedPosition) {
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: LocalFace) {
        val position = helper.adapterPosition
        val isSelected = position > 0 && selectedPosition == position
        // 位置0为选择素材的入口项
        if (position == 0) {
            helper.setImageResource(R.id.iv_local_face, R.mipmap.ic_face_select_material)
        } else {
            ImageLoaderUtils.loadDefault(
                helper.itemView.context,
                item.filePath,
                helper.getView<View>(R.id.iv_local_face) as ImageView
            )
        }
        helper.setVisible(R.id.iv_selected_mask, isSelected)
        helper.setVisible(R.id.iv_remove, editMode && position != 0)
        helper.addOnClickListener(R.id.iv_remove)
    }

    fun getSelectedItem(): LocalFace? {
        return if (1 <= selectedPosition && selectedPosition < itemCount) {
            getItem(selectedPosition)
        } else {
            null
        }
    }

    fun toggleEditMode(isCancelEdit: Boolean = false) {
        editMode = if (isCancelEdit) {
            false
        } else {
            !editMode
        }
        notifyDataSetChanged()
    }
}
