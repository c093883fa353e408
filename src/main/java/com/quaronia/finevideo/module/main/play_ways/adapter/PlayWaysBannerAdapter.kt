/*
 * Binds each Banner to the item_play_ways_banner layout. Glide loads the banner's picUrl into its
 * image view, and a tap passes that banner to the listener given at construction.
 */
package com.quaronia.finevideo.module.main.play_ways.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.main.play_ways.bean.Banner
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/** The play-ways home banners: each page shows its picture and hands a tap to [listener]. */
class PlayWaysBannerAdapter(private val listener: BannerClickListener) : BaseBannerAdapter<Banner>() {

    interface BannerClickListener {
        fun onBannerClick(banner: Banner)
    }

    override fun bindData(holder: BaseViewHolder<Banner>, data: Banner, position: Int, pageSize: Int) {
        // The !! makes a layout without iv_play_ways_banner fail at bind time.
        val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_play_ways_banner)!!
        Glide.with(holder.itemView.context).load(data.picUrl).into(imageView)
        // The click listener is set again on every bind, so a recycled view reports the banner it
        // now shows.
        holder.itemView.setOnClickListener { listener.onBannerClick(data) }
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.item_play_ways_banner
}
