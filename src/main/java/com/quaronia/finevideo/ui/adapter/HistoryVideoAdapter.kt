/*
 * Binds history video entries into a caller-chosen layout with a title, a rounded cover and three
 * tap targets: download, cover and delete. All three go to the child-click listener.
 */
package com.quaronia.finevideo.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.VideosByDataResponse.VideoListBean.VideosBean
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class HistoryVideoAdapter(layoutResId: Int, data: List<VideosBean>?) :
    BaseQuickAdapter<VideosBean, BaseViewHolder>(layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: VideosBean) {
        // The download button shows only when videoId is non-null; false makes it GONE.
        helper.setGone(R.id.tv_mine_download, item.videoId != null)
        helper.setText(R.id.tv_mine_title, item.name)

        // A null or empty coverUrl becomes an empty string, so the loader always gets a non-null
        // value.
        ImageLoaderUtils.loadRoundedImage(
            mContext,
            if (TextUtils.isEmpty(item.coverUrl)) "" else item.coverUrl,
            helper.getView<View>(R.id.iv_mine_cover) as ImageView,
            ScreenUtils.dp(5f), 0, placeholderResId = R.color.color_d9d9, errorResId = R.mipmap.img_placeholder
        )
        helper.addOnClickListener(R.id.tv_mine_download)
        helper.addOnClickListener(R.id.iv_mine_cover)
        helper.addOnClickListener(R.id.tv_mine_delete)

    }


}
