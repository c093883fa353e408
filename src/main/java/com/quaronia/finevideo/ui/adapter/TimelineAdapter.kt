/*
 * Draws a strip of video frame thumbnails. Each item is a frame time, and convert asks Glide for
 * the bitmap of imageUri at that time, sized to the stored thumbnail width and height. setImageUri
 * and setThumbnailSize should run before items bind, since convert reads both fields.
 */
package com.quaronia.finevideo.ui.adapter

import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.bumptech.glide.load.engine.DiskCacheStrategy as GlideDiskCacheStrategy
import com.bumptech.glide.request.RequestOptions as GlideRequestOptions

class TimelineAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_devide_frame) {
    private var imageUri: Uri? = null
    /**
     * Both sizes stay 0 until setThumbnailSize runs, and thumbnails bound before then get
     * zero-size views.
     */
    private var thumbnailWidth = 0
    private var thumbnailHeight = 0
    override fun convert(
        helper: BaseViewHolder,
        item: Int?
    ) {
        // The item is passed to Glide's frameOf, which takes the frame time in microseconds. A
        // null item throws here.
        val requestOptions = GlideRequestOptions.frameOf(item!!.toLong())
        // RESOURCE caches the decoded frame on disk, so scrolling back to a thumbnail reuses it
        // instead of decoding the video again.
        val cacheOptions = GlideRequestOptions.diskCacheStrategyOf(GlideDiskCacheStrategy.RESOURCE)
        val thumbnailView = helper.getView<ImageView>(R.id.thumbnail)
        val layoutParams = thumbnailView.layoutParams
        layoutParams.width = thumbnailWidth
        layoutParams.height = thumbnailHeight
        Glide.with(helper.itemView.context)
            .asBitmap()
            .load(imageUri)
            .apply(requestOptions)
            .apply(cacheOptions)
            .into(thumbnailView)
    }

    fun setImageUri(uri: Uri) {
        this.imageUri = uri
    }

    fun setThumbnailSize(thumbnailWidth: Int, thumbnailHeight: Int) {
        this.thumbnailWidth = thumbnailWidth
        this.thumbnailHeight = thumbnailHeight
    }
}
