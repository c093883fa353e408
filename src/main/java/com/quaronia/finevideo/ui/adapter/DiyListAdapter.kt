/*
 * Binds video items into square cover cells for a category list, using the animated cover URL and
 * falling back to the still cover when it is null or empty. Each adapter position sends one
 * video-show event, tracked in loggedPositions and tagged with the categoryName given at
 * construction.
 */
package com.quaronia.finevideo.ui.adapter

import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class DiyListAdapter(var categoryName: String?, data: MutableList<VideoItem>) :
    BaseQuickAdapter<VideoItem, BaseViewHolder>(R.layout.item_diy_list, data) {

    var loggedPositions = LongSparseArray<Boolean>()
    /**
     * Three square cells per row: with screenWidth() 1080 and dp(24f) 72, (1080 - 72) / 3 = 336,
     * applied to both width and height.
     */
    private var itemSize: Int = (ScreenUtils.screenWidth() - ScreenUtils.dp(24f)) / 3
    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        // With this library's setGone, false makes the name label GONE.
        holder.setGone(R.id.tv_name, false)
        ImageLoaderUtils.loadRoundedImage(
            holder.itemView.context,
            if (TextUtils.isEmpty(item.coverGifUrl)) item.coverUrl else item.coverGifUrl,
            holder.getView<View>(R.id.iv_cover) as ImageView,
            ScreenUtils.dp(5f),
            0,
            placeholderResId = R.mipmap.ic_diy_placeholder, errorResId = R.mipmap.ic_diy_placeholder
        )
        holder.getView<View>(R.id.iv_cover).layoutParams.width = itemSize
        holder.getView<View>(R.id.iv_cover).layoutParams.height = itemSize
        // report each position's exposure only once
        if (loggedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            // The position goes out zero-based, while DiyIconAdapter and
            // DiyTemplateFragmentAdapter add one.
            SensorsEventReporter.reportVideoShow(
                item.id,
                5,
                categoryName,
                item.name,
                holder.adapterPosition,
                item.templateLockType,
                4
            )
            loggedPositions.put(holder.adapterPosition.toLong(), true)
        }
    }
}
