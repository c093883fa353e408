/*
 * Shows a grid for picking local media. The first three positions are fixed tiles: a camera entry
 * and two bundled example images. Each later position shows a LocalFile thumbnail, a duration
 * badge for videos and a selected marker. The caller owns the selection list and swaps it in
 * through refreshSelectedFiles, which also redraws, or updateSelectedFiles, which does not.
 * isSelected matches files by path and size.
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
import java.util.ArrayList

class SelectMaterialAdapter(data: List<LocalFile> = ArrayList()) :
    BaseQuickAdapter<LocalFile, BaseViewHolder>(R.layout.item_select_meterial, data) {

    /**
     * Holds the caller's list reference, replaced as a whole by the two setters.
     */
    private var selectedFiles = ArrayList<LocalFile>()

    override fun convert(helper: BaseViewHolder, item: LocalFile) {
        // The tile kind is chosen by layout position, not by the item. The data entries at
        // positions 0 to 2 are bound but their content is never shown.
        when (helper.layoutPosition) {
            0 -> {
                //相机入口
                helper.setVisible(R.id.cl_select_material, false)
                helper.setVisible(R.id.fl_camera, true)
                // Only the camera tile registers a child click. The two example tiles register
                // none, so tapping them reports nothing to the caller.
                helper.addOnClickListener(R.id.fl_camera)
            }
            1 -> {
                //示例图
                helper.setVisible(R.id.cl_select_material, true)
                helper.setVisible(R.id.fl_camera, false)
                helper.setVisible(R.id.iv_preview, false)
                ImageLoaderUtils.loadResourceWithPlaceholder(
                    this.mContext,
                    R.drawable.img_select_material_item_example_0,
                    helper.getView(R.id.iv_pic),
                    R.color.color_d9d9
                )
                // Example tiles hide the duration label and its mask, and never show the selected
                // marker.
                helper.setGone(R.id.tv_video_time, false)
                helper.setGone(R.id.mask_video_time, false)
                helper.setVisible(R.id.fl_selected, false)
            }
            2 -> {
                //示例图
                helper.setVisible(R.id.cl_select_material, true)
                helper.setVisible(R.id.fl_camera, false)
                helper.setVisible(R.id.iv_preview, false)
                ImageLoaderUtils.loadResourceWithPlaceholder(
                    this.mContext,
                    R.drawable.img_select_material_item_example_1,
                    helper.getView(R.id.iv_pic),
                    R.color.color_d9d9
                )
                helper.setGone(R.id.tv_video_time, false)
                helper.setGone(R.id.mask_video_time, false)
                helper.setVisible(R.id.fl_selected, false)
            }
            else -> {
                helper.setVisible(R.id.cl_select_material, true)
                helper.setVisible(R.id.fl_camera, false)
                helper.setVisible(R.id.iv_preview, true)
                ImageLoaderUtils.loadResPlaceholder(
                    this.mContext,
                    item.path,
                    helper.getView(R.id.iv_pic),
                    R.color.color_d9d9
                )
                val ttvVideoTime = helper.getView<TextView>(R.id.tv_video_time)
                // The badge shows only for type 1 with a positive duration. A type 1 file with a
                // zero duration gets no badge.
                if (item.type == 1 && item.duration > 0L) {
                    ttvVideoTime.visibility = View.VISIBLE
                    ttvVideoTime.text = DateTimeUtils.formatDuration(item.duration)
                    // The mask follows the label so it never appears without the duration text.
                    helper.setGone(R.id.mask_video_time, true)
                } else {
                    ttvVideoTime.visibility = View.GONE
                    helper.setGone(R.id.mask_video_time, false)
                }
                // Recomputed on every bind from selectedFiles, so a recycled holder cannot keep a
                // stale marker.
                helper.setVisible(R.id.fl_selected, isSelected(item))
                // The thumbnail and the preview icon each register a child click, so the caller
                // can tell a select tap from a preview tap.
                helper.addOnClickListener(R.id.iv_pic)
                helper.addOnClickListener(R.id.iv_preview)
            }
        }
    }

    /**
     * A position of 0 or more is passed to refreshNotifyItemChanged. Any negative value redraws
     * the whole list, for example after several selections change at once.
     */
    fun refreshSelectedFiles(refreshPosition: Int, selectedTemplates: ArrayList<LocalFile>) {
        this.selectedFiles = selectedTemplates
        if (refreshPosition >= 0) {
            refreshNotifyItemChanged(refreshPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    fun isSelected(localFile: LocalFile): Boolean {
        // A file counts as selected only if path and size both match an entry. A file at the same
        // path but with a new size is not selected, and an empty list selects nothing.
        return selectedFiles.any { file -> file.path == localFile.path && file.fileSize == localFile.fileSize }
    }

    /**
     * Swaps the list without notifying, so visible markers keep their old state until those rows
     * are bound again.
     */
    fun updateSelectedFiles(selectedTemplates: ArrayList<LocalFile>) {
        this.selectedFiles = selectedTemplates
    }
}
