/*
 * Binds recommended video, picture and GIF items to cover cards whose height follows the media's
 * aspect ratio, scaled to a fixed width of half the screen minus 40dp. convert() works out the
 * height, stores it in coverHeight and sets it on the bound view. It then loads a rounded cover
 * and fills in the duration, title, tag and view count. It reports an exposure event once per
 * adapter position, tracked in exposedPositions, and routes card clicks to itemClickListener.
 * getItemView() gives newly inflated cards the height from the latest convert() call.
 */
package com.quaronia.finevideo.ui.adapter

import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.quaronia.finevideo.utils.ArithHelper
import unnamed.ScreenUtils
import unnamed.ImageLoaderUtils
import unnamed.SensorsEventReporter

class VerticalRecommendAdapter(data: MutableList<VideoItem>?) :BaseMultiItemQuickAdapter<VideoItem, BaseViewHolder>(data) {

    /**
     * Applied only if it is non-null when a card is bound, so a listener set later reaches only
     * cards bound after that.
     */
    var itemClickListener: VideoListAdapter.OnItemClickListener? = null

    companion object {
        /**
         * 视频
         */
        const val ITEM_TYPE_VIDEO = 1

        /**
         * 图片
         */
        const val ITEM_TYPE_PICTURE = 2

        /**
         * gif
         */
        const val ITEM_TYPE_GIF = 3


        /**
         * 广告
         */
        const val ITEM_TYPE_AD = 5

        /**
         * 文案
         */
        const val ITEM_TYPE_TEXT = 6
    }

    /**
     * 图片缩放边界
     */
    var itemWidth :Int

    /**
     * 默认占位图片的宽高
     */
    val defaultPicWidth = 333
    val defaultPicHeight = 480

    var coverHeight = 0

    var iconSize = ScreenUtils.dpToPx(30f)
    var spacing = ScreenUtils.dpToPx(3f)

    var viewCountText:String?

    init {
        val stamp = (System.currentTimeMillis() / 1000 / 1000).toInt() - 100000
        viewCountText = if (stamp > 10000) {
            ArithHelper.div(stamp,10000.0,1) +"w"
        } else {
            stamp.toString()
        }
        // All three media types share one card layout and differ only in how convert() sizes the
        // cover.
        addItemType(ITEM_TYPE_VIDEO, R.layout.item_vertical_recommend)
        addItemType(ITEM_TYPE_PICTURE, R.layout.item_vertical_recommend)
        addItemType(ITEM_TYPE_GIF, R.layout.item_vertical_recommend)
        // 屏幕宽度-margin -padding
        itemWidth = (ScreenUtils.screenWidth() - ScreenUtils.dpToPixels(40f)) / 2
    }

    override fun convert(holder: BaseViewHolder, item: VideoItem) {

        // convert() stores the height here and applies it to the bound view below; getItemView()
        // reads it only as the first height of a newly inflated view.
        coverHeight = when {
            // Both dimensions must be positive, or the default size is used; this also prevents
            // division by zero. Multiplying before dividing keeps integer precision: a 1080x1920
            // picture with itemWidth 500 gives 1920*500/1080 = 888.
            item.itemType == ITEM_TYPE_PICTURE && item.picWidth > 0 && item.picHeight > 0 -> {
                // 根据图片宽高缩放到指定宽度的高度
                item.picHeight * itemWidth / item.picWidth
            }
            item.itemType == ITEM_TYPE_GIF && item.gifWidth > 0 && item.gifHeight > 0 -> {
                item.gifHeight * itemWidth / item.gifWidth
            }
            else -> defaultPicHeight * itemWidth / defaultPicWidth
        }


        // The height is set on every bind because recycled views keep the height of whichever item
        // they showed before.
        val itemLayoutParams = holder.itemView.layoutParams
        itemLayoutParams.height = coverHeight
        holder.itemView.layoutParams = itemLayoutParams

        val cover:ImageView = holder.itemView.findViewById(R.id.item_cover)
        // 加载封面
        val coverUrl = if (TextUtils.isEmpty(item.coverGifUrl)) item.coverUrl else item.coverGifUrl

        ImageLoaderUtils.loadRoundedAll(holder.itemView.context,coverUrl, cover, ScreenUtils.dpToPixels(5f), 0)

        // A whole number such as 15.0 is shown as "15s" without the decimal part, while 15.5 stays
        // "15.5s".
        var secondsText = item.seconds.toString()
        if(item.seconds.toString().endsWith(".0")){
            secondsText = item.seconds.toInt().toString() + "s"
        }else secondsText += "s"
        holder.setText(R.id.tv_second, secondsText)
        holder.setText(R.id.item_title, item.name)
        if(TextUtils.isEmpty(item.tag)){
            // In this library, setGone with false hides the view (GONE) and true makes it visible,
            // so an empty tag takes up no space.
            holder.setGone(R.id.item_tag, false)
        }else{
            holder.setText(R.id.item_tag, item.tag)
            holder.setGone(R.id.item_tag, true)
        }
        // The raw visitCount is used only when no preformatted string is supplied.
        if(TextUtils.isEmpty(item.visitCountStr))
            holder.setText(R.id.item_viewcount, item.visitCount.toString())
        else
            holder.setText(R.id.item_viewcount, item.visitCountStr)

        //埋点
        if (exposedPositions.indexOfKey(holder.adapterPosition.toLong()) < 0) {
            // The key is the adapter position, not the item id, so a different item later bound at
            // an already reported position is not reported.
            SensorsEventReporter.reportRecommendClick(item.id, 1, "猜你喜欢", item.name, holder.adapterPosition, item.templateLockType, 3)
            exposedPositions.put(holder.adapterPosition.toLong(), true)
        }

        itemClickListener?.let {
            // The position is read when the click happens, not when the card is bound, so it stays
            // correct after items shift.
            holder.itemView.setOnClickListener(null) // 移除之前可能存在的点击事件
            holder.itemView.setOnClickListener {
                view ->
                it.onItemChildClick(holder.itemView, holder.adapterPosition)
            }
        }
    }

    override fun getItemView(layoutResId: Int, parent: ViewGroup?): View {
        val view = mLayoutInflater.inflate(layoutResId, parent, false)
        view.layoutParams.height = coverHeight
        return view
    }


    var exposedPositions = LongSparseArray<Boolean>()
}
