package com.quaronia.finevideo.module.detail.image_matting.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.ImageLoaderUtils

class ImageMattingDetailImageAdapter : BaseQuickAdapter<VideoItem, BaseViewHolder>(
    R.layout.item_image_matting_detail_image, ArrayList()
) {

    private var selectedPosition = -1

    fun setSelectedPosition(position: Int) {
        if (position in 0..(itemCount - 1)) {
            val oldSelectedPosition = selectedPosition
            selectedPosition = position
            if (oldSelectedPosition != selectedPosition) {
                notifyItemChanged(oldSelectedPosition)
                notifyItemChanged(selectedPosition)
            }
        } else {
            // 越界时只清除原有的选中项
            val oldSelectedPosition = selectedPosition
            if (oldSelectedPosition >= 0 && oldSelectedPosition < itemCount) {
                selectedPosition = position
                notifyItemChanged(oldSelectedPosition)
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: VideoItem) {
        val position = helper.layoutPosition
        helper.setGone(R.id.space_first, position != 0)
        helper.setVisible(R.id.iv_selected_mask, selectedPosition == position)
        ImageLoaderUtils.loadRoundedAll(
            helper.itemView.context,
            item.coverUrl,
            helper.getView<ImageView>(R.id.iv_image),
            8,
            0
        )
        helper.setVisible(R.id.iv_vip_tag, item.lockType == 2 || item.lockType == 4)
        val itemWidth = if (item.videoType == 2) {
            0
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        helper.itemView.updateLayoutParams {
            width = itemWidth
        }
    }

    fun setDataAndSelect(data: List<VideoItem>, selectedPosition: Int, append: Boolean = false) {
        this.selectedPosition = selectedPosition
        if (append) {
            addData(data)
        } else {
            setNewData(data)
        }
    }
}
