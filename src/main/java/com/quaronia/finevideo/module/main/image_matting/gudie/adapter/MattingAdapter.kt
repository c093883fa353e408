package com.quaronia.finevideo.module.main.image_matting.gudie.adapter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import unnamed.RoundedBitmapTransform as RoundedTransform
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation as WebpDrawableTransformation

class MattingAdapter : BaseBannerAdapter<VideoItem>() {

    override fun bindData(holder: BaseViewHolder<VideoItem>, data: VideoItem, position: Int, pageSize: Int) {

        val options = RequestOptions().transform(RoundedTransform(holder.itemView.context, 16))
        val roundedTransform = RoundedTransform(holder.itemView.context, 16)
        holder.itemView.findViewById<ImageView>(R.id.iv_image)!!.apply {
            if (data.coverUrl == null && data.coverGifUrl != null) {
                Glide.with(holder.itemView.context).load(data.coverGifUrl)
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .placeholder(R.mipmap.img_placeholder)
                    .transform(roundedTransform)
                    .transform(
                        WebpDrawable::class.java,
                        WebpDrawableTransformation(roundedTransform)
                    )
                    .into(this)
            } else {
                Glide.with(holder.itemView.context).load(data.coverUrl)
                    .transform(roundedTransform)
                    .into(this)
            }
            // Dim every page except the selected one
            foreground = if (selectedPosition != position) {
                ColorDrawable(context.getColor(R.color.white_70))
            } else {
                null
            }
        }
    }

    var selectedPosition = 0
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_matting_guide
    }
}
