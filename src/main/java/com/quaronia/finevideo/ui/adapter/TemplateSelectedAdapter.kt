/*
 * Shows the chosen media as a draggable strip of square thumbnails. Each one has a close button
 * and, for videos, a duration label. getItemView fixes each item's size at inflation. convert
 * reads a Boolean tag stored on the item view under the drag-support id, and hides the close
 * button while that tag is true.
 */
package com.quaronia.finevideo.ui.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseItemDraggableAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.LocalFile
import com.quaronia.finevideo.utils.DateTimeUtils
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class TemplateSelectedAdapter(data: List<LocalFile>) :
    BaseItemDraggableAdapter<LocalFile, BaseViewHolder>(R.layout.item_selected_template, data) {


    override fun convert(helper: BaseViewHolder, file: LocalFile?) {
        // Stays false when the tag is missing or is not a Boolean, so the close button shows by
        // default.
        var draggableState = false
        if(helper.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null
            && helper.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) is Boolean){
            draggableState = helper.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) as Boolean?  == true
        }
        // setVisible toggles between visible and invisible, so the close button keeps its space
        // and the thumbnail does not shift.
        helper.setVisible(com.quaronia.base.R.id.iv_close, !draggableState)
        helper.addOnClickListener(com.quaronia.base.R.id.iv_close)
        ImageLoaderUtils.loadRoundedImage(this.mContext, file?.path, helper.getView(R.id.iv_selected_template), ScreenUtils.dp2px(4f), 0, R.color.color_9e9e9e)
        val ttvVideoTime = helper.getView<TextView>(R.id.tv_duration)
        // The label is hidden for a null file, a non-video type, or a duration of zero or less.
        if (file != null
            && file.type == 1 && file.duration > 0L
        ) {
            ttvVideoTime.visibility = View.VISIBLE
            ttvVideoTime.text = DateTimeUtils.formatDuration(file.duration)
        } else {
            ttvVideoTime.visibility = View.GONE
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        // Inflating against the parent without attaching gives the view layout params built by
        // that parent. The cast below relies on that parent being a RecyclerView.
        val view = mLayoutInflater.inflate(layoutResId, parent, false)
        //设置每一个item的宽高
        val screenWidth = ScreenUtils.dp2px(62f)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth
        return view
    }

}
