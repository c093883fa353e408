/*
 * Shows local image and video files as a grid of thumbnails and keeps a list of selected files
 * that callers swap in, so selection can be checked by path and size and the affected rows
 * redrawn.
 */
package com.quaronia.substitute.common

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.substitute.R
import unnamed.ImageLoader

class SelectMaterialAdapter(data: List<LocalFile> = mutableListOf()) :
    BaseQuickAdapter<LocalFile, BaseViewHolder>(R.layout.item_substitute_select_meterial, data) {
    /**
     * Holds the caller's list itself, not a copy, so later changes the caller makes to that list
     * are seen by containsFile.
     */
    private var selectedFiles: ArrayList<LocalFile> = arrayListOf()

    override fun convert(helper: BaseViewHolder, item: LocalFile) {
        helper.setVisible(R.id.cl_select_material, true)
        ImageLoader.loadImage(mContext, item.path, helper.getView(R.id.iv_pic), 0)
    }

    fun refreshSelection(
        lastSelectedPosition: Int, selectedTemplates: ArrayList<LocalFile>
    ) {
        selectedFiles = selectedTemplates
        // A negative position, such as -1 when no single row is known, rebinds every row instead.
        if (lastSelectedPosition >= 0) {
            refreshNotifyItemChanged(lastSelectedPosition)
        } else {
            notifyDataSetChanged()
        }
    }

    fun containsFile(localFile: LocalFile): Boolean {
        return selectedFiles.any { it.path == localFile.path && it.fileSize == localFile.fileSize }
    }

    fun setSelectedFiles(selectedTemplates: ArrayList<LocalFile>) {
        selectedFiles = selectedTemplates
    }
}
