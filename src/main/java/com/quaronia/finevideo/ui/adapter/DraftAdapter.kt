/*
 * Lists saved drafts with a rounded cover, template name and creation date, and passes delete and
 * edit taps to the adapter's child-click listener instead of handling them itself.
 */
package com.quaronia.finevideo.ui.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.db.DraftTemplate
import com.quaronia.finevideo.utils.DateTimeUtils
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class DraftAdapter(data: List<DraftTemplate>) : BaseQuickAdapter<DraftTemplate, BaseViewHolder>(R.layout.layout_draft_item, data) {
    override fun convert(holder: BaseViewHolder, item: DraftTemplate) {
        ImageLoaderUtils.loadRoundedImage(
            holder.itemView.context,
            item.coverUrl,
            holder.getView<View>(R.id.iv_cover) as ImageView,
            ScreenUtils.dp(5f),
            0,
            placeholderResId = R.color.color_d9d9,
            errorResId = R.mipmap.img_placeholder
        )
        // The title id comes from the base module's R class, so the draft item layout must contain
        // that view.
        holder.setText(com.quaronia.base.R.id.tv_title, item.templateName)
        // createDate must be non-null: the !! throws NullPointerException otherwise.
        holder.setText(R.id.tv_date, DateTimeUtils.formatTime(item.createDate!!.time, DateTimeUtils.FormatTimeType.yyyyMMdd_en))
        holder.addOnClickListener(R.id.iv_delete)
        holder.addOnClickListener(R.id.iv_edit)
    }
}
