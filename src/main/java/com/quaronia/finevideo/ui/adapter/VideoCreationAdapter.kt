/*
 * Shows a list of the user's uploaded creations, each with a rounded cover and a title. The cover
 * source depends on creationType, and taps on the cover and on the delete button go to the
 * adapter's child-click listener.
 */
package com.quaronia.finevideo.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.db.UploadVideo
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class VideoCreationAdapter(data: List<UploadVideo>?) :BaseQuickAdapter<UploadVideo, BaseViewHolder>(R.layout.item_video_creation, data){
    override fun convert(helper: BaseViewHolder, item: UploadVideo) {
        var coverUrl = ""
        // Type 2002 uses only the local filePath, type 2000 falls back to coverUrl when filePath
        // is null, and any other type gets an empty URL.
        if(item.creationType ==2002){
            coverUrl = item.filePath?:""
        }else if(item.creationType ==2000){
            coverUrl = item.filePath?:item.coverUrl.orEmpty()
        }
        ImageLoaderUtils.loadRoundedImage(mContext,coverUrl,helper.getView<ImageView>(R.id.iv_mine_cover),ScreenUtils.dpToPixels(8f), 0, R.color.color_d9d9, R.mipmap.img_placeholder)

        helper.setText(R.id.tv_mine_title,item.title)
        helper.addOnClickListener(R.id.iv_mine_cover)
        helper.addOnClickListener(R.id.tv_mine_delete)
    }
}
