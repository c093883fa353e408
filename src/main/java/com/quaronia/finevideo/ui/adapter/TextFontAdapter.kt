/*
 * Shows font choices as image tiles. Positions 0 and 1 are built-in system fonts drawn from
 * bundled images. Later positions load a remote image, which switches to a different image when
 * selected, and show download state. That state comes from selectedPosition, downloadingPosition
 * and downloadFontStatus, a map keyed by font id. Each setter stores its value and redraws the
 * whole list. updateDownloadFontStatus also clears the downloading marker.
 */
package com.quaronia.finevideo.ui.adapter

import android.annotation.SuppressLint
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.TextFont
import unnamed.ImageLoaderUtils

class TextFontAdapter(
    data: List<TextFont>,
    var downloadFontStatus: LongSparseArray<Boolean>
) : BaseQuickAdapter<TextFont, BaseViewHolder>(
    R.layout.item_text_material_font,
    data
) {
    var selectedPosition = 0
    /**
     * -1 means no tile is downloading.
     */
    var downloadingPosition = -1

    override fun convert(holder: BaseViewHolder, item: TextFont) {
        val selected = (selectedPosition == holder.adapterPosition)
        val url = if (selected) {
            item.selectedBgUrl
        } else {
            item.bgUrl
        }
        val ivFontName = holder.getView<ImageView>(R.id.iv_font_name)
        val layoutParams = ivFontName.layoutParams as LinearLayout.LayoutParams
        val pbDownload = holder.getView<ProgressBar>(R.id.pb_download)
        val ivDownload = holder.getView<ImageView>(R.id.iv_download)
        // Alpha and both indicators are reset first so a recycled view does not carry over another
        // tile's state. The built-in tiles at 0 and 1 leave them hidden.
        ivFontName.alpha = 1f
        pbDownload.visibility = View.GONE
        ivDownload.visibility = View.GONE
        when (holder.adapterPosition) {
            0 -> {
                ivFontName.setImageResource(if (selected) R.mipmap.img_font_system_sel else R.mipmap.img_font_system_nor)
            }
            1 -> {
                ivFontName.setImageResource(if (selected) R.mipmap.img_font_system_bold_sel else R.mipmap.img_font_system_bold_nor)
            }
            else -> {
                ImageLoaderUtils.loadRes(
                    holder.itemView.context,
                    url,
                    ivFontName,
                    0,
                    R.color.color_9e9e9e
                )
                //下载状态
                val downloading = (downloadingPosition == holder.adapterPosition)
                val downloaded = isDownloaded(item.id)
                // Downloading takes priority: the tile shows a spinner and is dimmed to 0.7, even
                // if the map already marks its font as downloaded.
                if (downloading) {
                    pbDownload.visibility = View.VISIBLE
                    ivDownload.visibility = View.GONE
                    ivFontName.alpha = 0.7f
                } else if (downloaded) {
                    pbDownload.visibility = View.GONE
                    ivDownload.visibility = View.GONE
                } else {
                    pbDownload.visibility = View.GONE
                    ivDownload.visibility = View.VISIBLE
                }
            }
        }
        // Only remote tiles with a positive bgWidth get that fixed width. Built-in tiles, and any
        // tile whose bgWidth is zero, wrap their content.
        if (item.bgWidth > 0 && holder.adapterPosition > 1) {
            layoutParams.width = item.bgWidth
        } else {
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        // The params are assigned back so that the width change requests a new layout.
        ivFontName.layoutParams = layoutParams
    }

    fun isDownloaded(id: Long): Boolean {
        // The indexOfKey check makes a missing id read as false instead of the null that
        // LongSparseArray.get returns for an absent key.
        return if (downloadFontStatus.indexOfKey(id) >= 0) {
            downloadFontStatus.get(id)
        } else {
            false
        }
    }

    /**
     * 设置下载状态
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDownloadingPositionAndRefresh(position: Int) {
        this.downloadingPosition = position
        notifyDataSetChanged()
    }

    /**
     * 设置选中位置
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPositionAndRefresh(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateDownloadFontStatus(downloadFont: LongSparseArray<Boolean>) {
        // Because the downloading marker is cleared here, passing in a new status map always ends
        // the spinner state.
        this.downloadingPosition = -1
        this.downloadFontStatus = downloadFont
        notifyDataSetChanged()
    }

}
