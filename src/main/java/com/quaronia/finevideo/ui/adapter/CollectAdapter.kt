/*
 * Shows each CollectBean as a cover image and a name. Taps on the cover and on the delete control
 * are registered as child clicks, which the hosting screen handles through the adapter's child
 * click listener.
 */
package com.quaronia.finevideo.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.CollectListResponse
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class CollectAdapter(data: List<CollectListResponse.CollectBean>) :
    BaseQuickAdapter<CollectListResponse.CollectBean, BaseViewHolder>(R.layout.item_my_cllocet, data) {
    override fun convert(holder: BaseViewHolder, item: CollectListResponse.CollectBean) {
        // The corner radius is 5 dp converted to pixels, and color_d9d9 and img_placeholder are
        // passed as the loader's fallback resources.
        ImageLoaderUtils.loadRoundedWithDrawables(
            holder.itemView.context,
            item.coverUrl,
            holder.getView(R.id.iv_mine_cover),
            ScreenUtils.dpToPx(5f),
            0, R.color.color_d9d9,
            R.mipmap.img_placeholder
        )
        holder.setText(R.id.tv_mine_title, item.name)
        holder.addOnClickListener(R.id.tv_mine_delete)
        holder.addOnClickListener(R.id.iv_mine_cover)
    }
}
