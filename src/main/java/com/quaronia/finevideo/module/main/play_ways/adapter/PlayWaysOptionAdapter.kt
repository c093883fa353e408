package com.quaronia.finevideo.module.main.play_ways.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.main.play_ways.bean.FaceIcon

/** The play-ways home feature entries: icon and name; a tap goes to [listener]. */
class PlayWaysOptionAdapter(data: MutableList<FaceIcon>, private val listener: OptionClickListener) :
    BaseQuickAdapter<FaceIcon, BaseViewHolder>(R.layout.item_play_ways_option, data) {

    interface OptionClickListener {
        fun onFaceIconClick(faceIcon: FaceIcon)
    }

    override fun convert(holder: BaseViewHolder, item: FaceIcon) {
        holder.setText(R.id.tv_play_ways_option, item.name)
        Glide.with(holder.itemView.context).load(item.picUrl)
            .into(holder.getView<ImageView>(R.id.iv_play_ways_option))
        holder.itemView.setOnClickListener { listener.onFaceIconClick(item) }
    }
}
