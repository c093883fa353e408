/*
 * Lays out slide items at a fixed size derived from the screen width and loads each item's
 * background image asynchronously. It collects the returned disposables so that disposeAll can
 * cancel pending loads. While attached, each view holder listens for ScaleEvent on the event bus,
 * so one posted event rescales every attached item at once. Detaching disposes that listener, and
 * recycling clears the holder's image request.
 */
package com.quaronia.finevideo.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.HomeListInfo
import com.quaronia.finevideo.utils.ArithHelper
import io.reactivex.disposables.Disposable
import unnamed.EventBus
import unnamed.ImageLoaderUtils
import unnamed.ScreenUtils

class VideoSortAdapter(
    layoutResId: Int,
    list: List<HomeListInfo.SlideListBean>?
) : BaseQuickAdapter<HomeListInfo.SlideListBean, VideoSortAdapter.MyBaseViewHolder>(
    layoutResId,
    list
) {

    /**
     * Posted on the event bus; its scale is applied to both axes of every attached item.
     */
    class ScaleEvent(var scale: Float)

    class MyBaseViewHolder(itemView: View) : BaseViewHolder(itemView) {

        var scaleSubscription: Disposable? = null

        fun disposeScaleSubscription() {
            scaleSubscription?.dispose()
            scaleSubscription = null
        }

        /**
         * Any earlier subscription is disposed first, so a holder attached twice without a detach
         * still has only one listener.
         */
        fun subscribeScale() {
            disposeScaleSubscription()
            scaleSubscription = EventBus.getDefault().toObservable(ScaleEvent::class.java)
                .subscribe { event ->
                    itemView.scaleX = event.scale
                    itemView.scaleY = event.scale
                }
        }
    }


    private var designWidth = 104
    private var designHeight = 82
    private var itemWidth = designWidth
    private var itemHeight = designHeight
    private val disposables = ArrayList<Disposable>()

    init {
        // Item width is 28% of the screen, height keeps the design aspect ratio
        itemWidth = ArithHelper.mul(ScreenUtils.getScreenWidth(), 0.28F).toInt()
        // Example: on a 1080 px wide screen the width is 302 (0.28 × 1080 = 302.4, truncated) and
        // the height is 302 × 82 / 104 = 238 with integer division.
        itemHeight = itemWidth * designHeight / designWidth
    }

    /**
     * Entries that are already disposed are skipped. The list itself is not cleared, so a second
     * call does nothing new.
     */
    fun disposeAll() {
        for (disposable in disposables) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
    }

    override fun onViewAttachedToWindow(holder: MyBaseViewHolder) {
        holder.subscribeScale()
        // The scale is reset to 1 on attach so that a recycled view does not keep a scale it
        // received before it was detached.
        if (holder.itemView.scaleX != 1f) {
            holder.itemView.scaleX = 1f
            holder.itemView.scaleY = 1f
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewRecycled(holder: MyBaseViewHolder) {
        super.onViewRecycled(holder)
        val view = holder.getView<ImageView>(R.id.iv_item_sort_bg)
        Glide.with(view.context).clear(view)
    }

    override fun onViewDetachedFromWindow(holder: MyBaseViewHolder) {
        holder.disposeScaleSubscription()
        super.onViewDetachedFromWindow(holder)
    }

    override fun convert(helper: MyBaseViewHolder, item: HomeListInfo.SlideListBean) {
        helper.itemView.layoutParams.width = itemWidth
        helper.itemView.layoutParams.height = itemHeight
        // Every bind adds one more disposable, including rebinds of the same holder. They are
        // cancelled only through disposeAll.
        disposables.add(
            ImageLoaderUtils.loadAsync(
                helper.itemView.context,
                item.bgUrl,
                helper.getView(R.id.iv_item_sort_bg),
                ScreenUtils.dp2px(0f),
                0,
                R.mipmap.img_default_sort,
                R.mipmap.img_default_sort,
            )
        )
    }

}
