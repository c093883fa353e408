/*
 * Drives a multi-type list for the DIY page made of three kinds of row: title rows with an
 * optional more button, a row hosting a nested three-column category grid, and cells that show
 * either a template or an advertisement. Native ads are requested per adapter position through
 * AdWorker. Three LongSparseArrays keyed by that same position hold the worker, the item it was
 * requested for and the rendered ad data, so a rebind can reuse a request instead of loading
 * again. Exposure reports made while binding are gated by loadedPositions, which limits them to
 * one per position. Clicks from child views and from the nested grid both end up in
 * itemClickListener.
 */
package com.quaronia.finevideo.ui.adapter

import android.app.Activity
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.DiyResponse
import com.quaronia.finevideo.mvp.model.bean.DiyTemplateItem
import com.quaronia.finevideo.ui.widget.GirdItemDecoration
import unnamed.AdClickTracker
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.AppConfig
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NativeAdRenderer
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class DiyFragmentTagAdapter(data: List<DiyResponse.ListBean>) :
    BaseMultiItemQuickAdapter<DiyResponse.ListBean, BaseViewHolder>(data),
    BaseQuickAdapter.OnItemClickListener {

    companion object {
        const val TYPE_DATA = 2
        const val TYPE_LIMIT = 6

    }

    /**
     * Receives every click this adapter exposes. Child clicks on views registered with
     * addOnClickListener (the more button and template covers) arrive with this adapter's
     * position. Nested grid clicks arrive through onItemClick with the grid's own adapter and
     * position, so check the adapter argument to tell them apart.
     */
    var itemClickListener: BaseQuickAdapter.OnItemClickListener? = null

    /**
     * Adapter positions whose exposure has already been reported. The checks look only at whether
     * a key is present, not at its value, so rebinding a marked position does not report again.
     */
    private var loadedPositions =
        LongSparseArray<Boolean>()

    // 广告们
    private val adWorkers = LongSparseArray<AdWorker?>()
    /**
     * The template item each worker was requested for. convert compares it by identity, so a
     * different item landing at the same position triggers a fresh load.
     */
    private val adWorkerItems = LongSparseArray<DiyTemplateItem>()

    /**
     * Rendered native ad per position, which convert reads to bind an ad that was already
     * requested. loadAd removes the entry before each new load so data from an earlier request is
     * not bound.
     */
    private val nativeAdData = LongSparseArray<NativeAdRenderer<*>>()

    /**
     * 释放广告资源
     */
    fun releaseAdWorkers() {
        // Each worker is destroyed before the map is cleared. Afterwards the lookup in convert
        // fails, so the next bind of an ad cell calls loadAd again.
        for (i in 0 until adWorkers.size()) {
            val worker: AdWorker? = adWorkers.valueAt(i)
            worker?.destroy()
        }
        adWorkers.clear()
    }


    /**
     * Registers the layout for each item type; the type values match the branches in convert.
     * Child clicks are forwarded unchanged, and itemClickListener is read at click time, so it can
     * be set after construction.
     */
    init {
        addItemType(1, R.layout.item_diy_title)
        addItemType(TYPE_DATA, R.layout.item_diy_data)
        addItemType(3, R.layout.item_diy_fragment)
        setOnItemChildClickListener {
            adapter, view, position -> itemClickListener?.onItemClick(adapter, view, position)
        }
    }

    /**
     * The same three-column square size as DiyFragmentAdapter: screen width minus 54dp, divided by
     * 3 using integer division.
     */
    private val itemSize = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(54f)) / 3

    override fun convert(helper: BaseViewHolder, item: DiyResponse.ListBean?) {
        // A null item renders nothing and leaves the recycled views as they were.
        if (item == null) return
        val currType: Int? = item.currType
        when (currType) {
            // Title row. ic_diy_hot is passed to the loader alongside categoryIcon, and only the
            // more button is registered for child clicks.
            1 -> {
                val ivHot = helper.getView<ImageView>(R.id.iv_diy_hot)
                ImageLoaderUtils.loadRes(ivHot.context,item.categoryIcon,ivHot,0,R.mipmap.ic_diy_hot)
                helper.addOnClickListener(R.id.tv_diy_more)
                // setGone's flag means visible: true shows the view and false hides it with GONE,
                // so the more button appears only while isNoMore is false.
                helper.setGone(R.id.tv_diy_more, !item.isNoMore)
                helper.setText(R.id.tv_diy_hot, item.categoryName)
            }
            // Nested grid row. A recycled holder already carries its DiyFragmentAdapter, so only
            // the first bind creates the adapter, layout manager and decoration; later binds just
            // swap in the new classifyList.
            2 -> {
                val recyclerView: RecyclerView? = helper.getView(com.dalnoto.mpx.R.id.rv_list)
                if (recyclerView != null) {
                    if (recyclerView.adapter == null) {
                        val daoLiuListAdTagAdapter = DiyFragmentAdapter(item.classifyList)
                        // Grid item clicks are routed to this adapter's onItemClick and from there
                        // to itemClickListener.
                        daoLiuListAdTagAdapter.onItemClickListener = this
                        // Keeps spacing decorations from stacking when a RecyclerView that already
                        // has one gets a new adapter.
                        if (recyclerView.itemDecorationCount == 0) {
                            val itemDecoration =
                                GirdItemDecoration(
                                    ScreenUtils.dp2px(27f),
                                    ScreenUtils.dp2px(17f),
                                    ScreenUtils.dp2px(15f),
                                    0,
                                    3
                                )
                            recyclerView.addItemDecoration(itemDecoration)
                        }
                        recyclerView.layoutManager =
                            GridLayoutManager(recyclerView.context, 3)
                        // bindToRecyclerView also sets the adapter on the RecyclerView, which is
                        // why the adapter == null check fails on later binds.
                        daoLiuListAdTagAdapter.bindToRecyclerView(recyclerView)
                    } else {
                        (recyclerView.adapter as DiyFragmentAdapter)
                            .setNewData(item.classifyList)
                    }
                }
            }
            // Template cell. An itemType of 2 on the nested DiyTemplateItem marks an ad slot; any
            // other value marks a regular template.
            3 -> {

                // The name view is emptied and then shown, so it keeps its space in the layout but
                // displays no text.
                helper.setText(R.id.tv_name, "")
                helper.setGone(R.id.tv_name,true)
                val templateType = item.diyTemplateItem.itemType
                if (templateType != 2) {
                    // Regular template: the content area is shown, the ad container and ad tag are
                    // hidden, the cover is loaded and squared, and the cover is registered for
                    // child clicks.
                    helper.setGone(R.id.ll_content, true)
                    helper.setGone(com.dalnoto.mpx.R.id.fl_ad, false)
                    helper.setGone(R.id.iv_csj_ad_tag, false)
                    val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                    ImageLoaderUtils.loadRoundedWithDrawables(
                        helper.itemView.context,
                        item.diyTemplateItem.coverUrl,
                        ivCover,
                        ScreenUtils.dp2px(5f),
                        0,
                        R.mipmap.ic_diy_placeholder,
                        R.mipmap.ic_diy_placeholder
                    )
                    ivCover.layoutParams.width = itemSize
                    ivCover.layoutParams.height = itemSize
                    helper.addOnClickListener(R.id.iv_cover)
                    // Exposure is reported once per adapter position. likePosition + 1 turns the
                    // index into a 1-based rank, and a null templateLockType is reported as 5.
                    if (loadedPositions.indexOfKey(helper.adapterPosition.toLong()) < 0) {
                        SensorsEventReporter.reportTemplateExposure(
                            item.diyTemplateItem.id,
                            5,
                            "猜你喜欢",
                            item.diyTemplateItem.name,
                            item.likePosition + 1,
                            item.diyTemplateItem.templateLockType ?: 5,
                            loadPosition = 15
                        )
                        loadedPositions.put(helper.adapterPosition.toLong(),true)
                    }
                } else {
                    // This cast requires the list to be hosted with an Activity context; any other
                    // context throws ClassCastException here.
                    val activity = helper.itemView.context as Activity
                    val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                    val adContainer = helper.getView<FrameLayout>(com.dalnoto.mpx.R.id.fl_ad)
                    val adId: String = item.diyTemplateItem.id ?: ""
                    // redirectType 6 is a native ad whose ad position id is carried in
                    // redirectUrl. Both that id and the item id must be non-empty, otherwise this
                    // branch leaves the cell untouched.
                    if (item.diyTemplateItem.redirectType == 6) {
                        val adPosId: String = item.diyTemplateItem.redirectUrl ?: ""
                        val position = helper.adapterPosition
                        if (!TextUtils.isEmpty(adPosId) && !TextUtils.isEmpty(adId)) {
                            val adTitleView: TextView? = helper.getView(R.id.tv_ad_title)
                            // The cover's click and image are reset first, so a recycled cell does
                            // not keep the previous item's click handler or picture while the ad
                            // loads.
                            ivCover.setOnClickListener(null)
                            ivCover.setImageResource(R.mipmap.ic_diy_placeholder)
                            // 如果已经请求过了
                            if (adWorkers.indexOfKey(position.toLong()) >= 0 && adWorkers[position
                                    .toLong()] != null && adWorkerItems[position.toLong()] === item.diyTemplateItem
                            ) {
                                // Reuse needs both a worker stored for this position and that
                                // worker having been requested for this very item object. The ad
                                // is bound only once its rendered data is in nativeAdData; until
                                // then the placeholder stays.
                                val adWorker =
                                    nativeAdData[position.toLong()]
                                if (adWorker != null) {
                                    bindNativeAd(
                                        activity,
                                        helper,
                                        ivCover,
                                        adContainer,
                                        adTitleView,
                                        false,
                                        item.diyTemplateItem,
                                        adWorker
                                    )
                                }
                            } else {
                                // With no matching worker (first bind, a different item at this
                                // position, or after releaseAdWorkers), a new load starts, keyed
                                // by this position.
                                loadAd(
                                    activity,
                                    helper,
                                    ivCover,
                                    adContainer,
                                    adTitleView,
                                    item.diyTemplateItem,
                                    position
                                )
                            }

                        }
                    } else if (item.diyTemplateItem.redirectType == 17) {//互动广告
                        // redirectType 17 is only logged, and the cell gets no ad content.
                        Logger.d("lzr 互动广告未兼容")
                    } else {
                        // Any other redirect type is an image ad. The picture is chosen by
                        // AdClickTracker.pickPicUrl from picUrlList and picUrl, falling back to
                        // empty when that returns null, and the cover takes clicks like a template
                        // does.
                        ivCover.visibility = View.VISIBLE
                        adContainer.visibility = View.GONE
                        helper.addOnClickListener(R.id.iv_cover)
                        ivCover.layoutParams.width = itemSize
                        ivCover.layoutParams.height = itemSize
                        val picUrl =
                            AdClickTracker.pickPicUrl(
                                item.diyTemplateItem.picUrlList,
                                item.diyTemplateItem.picUrl
                            ) ?: ""
                        ImageLoaderUtils.loadRoundedWithDrawables(
                            activity,
                            picUrl,
                            ivCover,
                            ScreenUtils.dp2px(5f),
                            0,
                            R.mipmap.ic_diy_placeholder,
                            R.mipmap.ic_diy_placeholder
                        )
                        // Passing null hides the ad tag for image ads.
                        setAdTag(helper, null)
                        // Preview and ad-show events are reported once per adapter position, with
                        // picUrl as the ad source.
                        if (loadedPositions.indexOfKey(helper.adapterPosition.toLong()) < 0) {
                            SensorsEventReporter.reportPreviewEvent(
                                1,
                                picUrl,
                                adId
                            )
                            SensorsEventReporter.reportAdShow(
                                pageType = "表情DIY页",
                                adName = item.diyTemplateItem.adName,
                                adType = 0,
                                actionType = item.diyTemplateItem.redirectType,
                                adSourceId = picUrl,
                                adPosition = 23,
                                adId = item.diyTemplateItem.id,
                            )
                            loadedPositions.put(helper.adapterPosition.toLong(),true)
                        }
                    }
                }
            }
        }
    }

    // 判断是否显示广告标签
    private fun setAdTag(holder: BaseViewHolder, nativeADData: NativeAdRenderer<*>?) {
        // Shows the renderer's own tag icon when it supplies a positive resource id; a null
        // renderer or an id of 0 hides the tag.
        val adTag = holder.getView<ImageView>(R.id.iv_csj_ad_tag)
        if (nativeADData != null && nativeADData.defaultIconRes > 0) {
            adTag?.visibility = View.VISIBLE
            adTag?.setImageResource(nativeADData.defaultIconRes)
        } else {
            adTag?.visibility = View.GONE
        }
    }


    /**
     * Listener for one native ad request. It holds the ad position id, the item id, the item, the
     * adapter position and the map key adId, which equals the position, so each event is reported
     * against its own slot. It keeps the adapter so it can look up the stored worker.
     */
    private class NativeAdCallback constructor(
        private var redirectUrl: String,
        private var id: String,
        private var item: DiyTemplateItem,
        private var position: Int,
        private var adapter: DiyFragmentTagAdapter,
        private var adId: Long
    ) : NoOpAdListener() {
        override fun onAdShowFailed() {
            Logger.d("*** onAdShowFailed")
        }
        override fun onAdClicked() {
            Logger.d("*** onAdClicked")
            // Click reports use position + 1 as a 1-based rank.
            AdClickTracker.reportClick(item.statAdId)
            SensorsEventReporter.reportSuperProperty(
                8,
                redirectUrl,
                id
            )
            SensorsEventReporter.reportAdClick(
                "表情DIY页",
                item.adName,
                item.redirectType,
                position + 1,
                redirectUrl,
                23,
                id,
                "猜你喜欢"
            )
        }

        override fun onAdFailed(msg: String?) {
            // The toast appears only in debug builds; the failure is logged and reported in every
            // build.
            if (AppConfig.isDebug()) {
                ToastUtils.showLong("信息流广告下发失败：$msg " + " 广告位ID：$redirectUrl")
            }
            Logger.d("*** onAdFailed msg = $msg" + "  广告位ID：$redirectUrl")
            SensorsEventReporter.reportResourceEvent(
                8,
                redirectUrl,
                id,
                0,
                1
            )
        }

        override fun onAdLoaded() {
            Logger.d("*** onAdLoaded")
            // The entry is absent once releaseAdWorkers has cleared the map; this check only logs.
            if (adapter.adWorkers.get(adId) != null) {
                Logger.d("lzr adWorker.nativeADData未兼容")
            }
            SensorsEventReporter.reportResourceEvent(
                8,
                redirectUrl,
                id,
                0,
                1
            )
        }

        override fun onAdClosed() {
            Logger.d("*** onAdClosed")
        }

        override fun onRewardFinish() {
            Logger.d("*** onStimulateSuccess")
        }

        override fun onVideoFinish() {
            Logger.d("*** onVideoFinish")
        }

    }

    /**
     * Renders a loaded native ad into the cell and returns whether it did. An ad that supplies its
     * own view goes into adContainer; otherwise its title and first image are drawn into ivCover.
     * The chosen view is registered for interaction on every call, while the show reports are
     * gated by position. False means empty ids, or an ad with neither a view nor a usable title
     * and image.
     */
    private fun bindNativeAd(
        activity: Activity,
        helper: BaseViewHolder,
        ivCover: ImageView,
        adContainer: FrameLayout,
        adTitleView: TextView?,
        isFirstLoad: Boolean,
        item: DiyTemplateItem,
        adWorker: NativeAdRenderer<*>
    ): Boolean {
        // Checking both strings here is what keeps the !! below from throwing.
        if (TextUtils.isEmpty(item.id) || TextUtils.isEmpty(item.redirectUrl)) {
            return false
        }
        val adPosId: String = item.redirectUrl!!
        val adId = item.id!!
        // The ad tag is set before the content checks, so it is updated even when this returns
        // false.
        setAdTag(helper, adWorker)
        if (adWorker.adView != null) { // 使用自定义的广告UI
            ivCover.visibility = View.GONE
            adContainer.visibility = View.VISIBLE
            adContainer.removeAllViews()
            adContainer.addView(adWorker.adView)
            // The container is 10dp smaller than the square cover: 306 − 30 = 276 px at 3x
            // density.
            adContainer.layoutParams.width = itemSize - ScreenUtils.dp2px(10f)
            adContainer.layoutParams.height = itemSize - ScreenUtils.dp2px(10f)
            adWorker.registerViewForInteraction2(
                adContainer.parent as ViewGroup,
                adContainer
            )
            if (loadedPositions.indexOfKey(helper.adapterPosition.toLong()) < 0) {
                SensorsEventReporter.reportResourceEvent(
                    8,
                    adPosId,
                    adId,
                    1,
                    -1
                )
                //上报广告展示
                SensorsEventReporter.reportAdShow(
                    pageType = "表情DIY页",
                    adName = item.adName,
                    adType = 0,
                    actionType = item.redirectType,
                    adSourceId = adPosId,
                    adId = adId,
                    recommendType = "猜你喜欢",
                    adPosition = 23
                )
                loadedPositions.put(helper.adapterPosition.toLong(),true)
            }
            return true
        } else if (!TextUtils.isEmpty(adWorker.title)
            && adWorker.imageUrlList.isNotEmpty()
            && !TextUtils.isEmpty(adWorker.imageUrlList[0])
        ) {
            // Fallback for ads without their own view; it requires a non-empty title and a
            // non-empty first image URL.
            ivCover.visibility = View.VISIBLE
            adContainer.visibility = View.GONE
            ivCover.layoutParams.width = itemSize
            ivCover.layoutParams.height = itemSize
            val adTitle = adWorker.title
            adTitleView?.text = adTitle
            val picUrl = adWorker.imageUrlList[0]
            ImageLoaderUtils.loadRoundedWithDrawables(
                activity,
                picUrl,
                ivCover,
                ScreenUtils.dp2px(5f),
                0,
                R.mipmap.ic_diy_placeholder,
                R.mipmap.ic_diy_placeholder
            )
            adWorker.registerViewForInteraction2(
                ivCover.parent as ViewGroup,
                ivCover
            )
            if (loadedPositions.indexOfKey(helper.adapterPosition.toLong()) < 0) {
                SensorsEventReporter.reportResourceEvent(
                    8,
                    adPosId,
                    adId,
                    1,
                    -1
                )
                //上报广告展示
                SensorsEventReporter.reportAdShow(
                    pageType = "表情DIY页",
                    adName = item.adName,
                    adType = 0,
                    actionType = item.redirectType,
                    adSourceId = adPosId,
                    adId = adId,
                    recommendType = "猜你喜欢",
                    adPosition = 23
                )
                loadedPositions.put(helper.adapterPosition.toLong(),true)
            }
            return true
        }
        // Neither rendering path applied, so the cell keeps the placeholder set by convert.
        return false
    }

    /**
     * Starts a native ad request for one position, which doubles as the map key and is handed to
     * the callback so its events reach the right slot. Worker and item are stored before load(),
     * so a rebind during loading sees an existing request and does not start another. Removing the
     * old ad data keeps that rebind from drawing stale content.
     */
    private fun loadAd(
        activity: Activity,
        holder:BaseViewHolder,
        ivCover: ImageView,
        adContainer: FrameLayout,
        adTitleView: TextView?,
        item: DiyTemplateItem,
        position: Int
    ) {
        val adId: Long = position.toLong()
        // convert already requires both values to be non-empty before calling here, so these empty
        // fallbacks are not reached from there.
        val adPosId: String = item.redirectUrl ?: ""
        val id = item.id ?: ""
        val notificationParams = NotificationParams().also {
            it.setContainer(null)
        }
        val adWorker = AdWorker(
            activity,
            AdEventListener(adPosId),
            notificationParams,
            NativeAdCallback(
                adPosId,
                id,
                item,
                position,
                this,
                adId, )
        )
        adWorkers.put(adId, adWorker)
        adWorkerItems.put(adId, item)
        nativeAdData.remove(adId)
        adWorker.load()
    }


    /**
     * Called by the nested DiyFragmentAdapter, so the adapter and position passed on are the
     * grid's own, not this list's.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        itemClickListener?.onItemClick(adapter, view, position)
    }
}
