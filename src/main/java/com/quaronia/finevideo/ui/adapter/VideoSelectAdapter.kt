/*
 * Binds local media files into a thumbnail grid, showing a duration label on entries whose type is
 * 1 and whose duration is positive, and a selection overlay on files found in a selection list.
 * The caller owns that list and hands it in through refreshSelection or setSelectedItems. convert
 * then asks isSelected for each row, which matches files by path and size.
 */
package com.quaronia.finevideo.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.utils.DateTimeUtils
import unnamed.ImageLoaderUtils

class VideoSelectAdapter(
    list: List<LocalFile>?,
) : BaseQuickAdapter<LocalFile, BaseViewHolder>(R.layout.item_add_template, list) {

    /**
     * Only the reference is stored, not a copy, so later changes the caller makes to the list it
     * passed in show up the next time a row is bound.
     */
    private var selectedItems: ArrayList<LocalFile> = ArrayList()

    override fun convert(helper: BaseViewHolder, item: LocalFile) {
        ImageLoaderUtils.loadResPlaceholder(
            mContext,
            item.path,
            helper.getView(R.id.iv_pic),
            R.color.color_d9d9
        )

        val tvVideoTime = helper.getView<TextView>(R.id.tv_video_time)
        // The label needs both conditions: a type-1 file with duration 0 gets no label. The mask
        // view is toggled in step with the label.
        if (item.type == 1 && item.duration > 0) {
            tvVideoTime.visibility = View.VISIBLE
            tvVideoTime.text = DateTimeUtils.formatDuration(item.duration)
            helper.setGone(R.id.mask_video_time, true)
        } else {
            tvVideoTime.visibility = View.GONE
            helper.setGone(R.id.mask_video_time, false)
        }

        // isSelected scans the whole selection, so each bind costs time in proportion to the
        // number of selected files.
        helper.setVisible(R.id.fl_selected, isSelected(item))

        helper.addOnClickListener(R.id.iv_pic)
        helper.addOnClickListener(R.id.iv_preview)
    }

    fun refreshSelection(position: Int, selectedTemplates: ArrayList<LocalFile>) {
        selectedItems = selectedTemplates
        // A negative position means no single row is known, so every row is rebound.
        if (position >= 0) {
            refreshNotifyItemChanged(position)
        } else {
            notifyDataSetChanged()
        }

    }

    fun isSelected(localFile: LocalFile): Boolean {
        if (selectedItems.isNotEmpty()) {
            for (selectedRes in selectedItems) {
                // A match requires equal path and equal size. Any other object with the same path
                // and size counts as selected, and a file with the same path but a different size
                // does not.
                if (selectedRes.path == localFile.path && selectedRes.fileSize == localFile.fileSize) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Unlike refreshSelection, this requests no redraw. Visible rows keep their old overlay until
     * they are rebound.
     */
    fun setSelectedItems(selectedTemplates: ArrayList<LocalFile>) {
        this.selectedItems = selectedTemplates
    }

}
