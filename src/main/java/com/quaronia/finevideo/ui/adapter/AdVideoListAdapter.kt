/*
 * Binds a mixed feed of short videos and ads through BaseQuickAdapter's multi-item support. Type 1
 * rows show a video cover, title and formatted duration. Type 2 rows show either a static image ad
 * or, when redirectType is 6, a native ad requested for that row. Native requests are kept in
 * sparse arrays keyed by adapter position (adWorkers, adWorkerItems, nativeAdData), so rebinding
 * the same bean at the same position reuses the stored state instead of requesting again.
 * exposedPositions is shared by both row types and limits each position to one exposure report.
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
import androidx.cardview.widget.CardView
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.AdVideoListResponse
import com.quaronia.finevideo.utils.DateTimeUtils
import java.util.regex.Pattern
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.AdClickTracker
import unnamed.AdEventListener
import unnamed.AdRequestContext
import unnamed.AppConfig
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NativeAdRenderer
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.SensorsEventReporter

class AdVideoListAdapter(videoList: List<AdVideoListResponse.VideoListBean>) :
    BaseMultiItemQuickAdapter<AdVideoListResponse.VideoListBean, BaseViewHolder>(videoList) {

    var pageName: String? = null
    /**
     * pageSize, channelName and positionCode are passed to every analytics call, and nothing in
     * this class reassigns them.
     */
    private var pageSize: Int = 20
    private var channelName: String? = "短视频瀑布流"
    private var positionCode: Int = 45
    /**
     * Holds the ad request made for each position, next to the bean it was made for; convert
     * compares that bean by identity to decide whether a rebind needs a new request.
     */
    private var adWorkers: LongSparseArray<AdRequestContext> = LongSparseArray()
    private var adWorkerItems: LongSparseArray<AdVideoListResponse.VideoListBean> = LongSparseArray()
    var nativeAdData: LongSparseArray<NativeAdRenderer<*>> = LongSparseArray()
    /**
     * Entries are never removed here, so each position reports exposure at most once for the
     * adapter's lifetime, even after the list data is replaced.
     */
    var exposedPositions: LongSparseArray<Boolean> = LongSparseArray()

    /**
     * The bean's item type picks the layout: 1 is a video row and 2 is an ad row.
     */
    init {
        addItemType(1, R.layout.item_ad_video)
        addItemType(2, R.layout.item_ad_ad)
    }

    override fun convert(helper: BaseViewHolder, item: AdVideoListResponse.VideoListBean?) {
        when (helper.itemViewType) {
            1 -> {
                helper.addOnClickListener(R.id.iv_cover)
                if (item != null) {
                    if (item.videoDuration != null){
                        try {
                            val videoDuration = item.videoDuration
                            // isNumeric lets through a lone sign and digit strings too long for
                            // Long; toLong then throws, and the catch leaves tv_des with whatever
                            // text it held before.
                            if (!TextUtils.isEmpty(videoDuration) && isNumeric(videoDuration!!)) {
                                helper.setText(
                                    R.id.tv_des, DateTimeUtils.formatTime(
                                        videoDuration.toLong(),
                                        DateTimeUtils.FormatTimeType.mmss_en
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                ImageLoaderUtils.loadRoundedBase(
                    helper.itemView.context,
                    item?.videoImage,
                    helper.getView(R.id.iv_cover),
                    R.color.color_F6F5F7,
                    0,
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
                helper.setText(R.id.tv_title, item?.title)

                // Because the key is the adapter position, scrolling back to a row that was
                // already seen sends no second event.
                if (exposedPositions.indexOfKey(helper.adapterPosition.toLong()) < 0) {
                    SensorsEventReporter.reportAccountEvent(pageName, "短视频瀑布流")
                    exposedPositions.put(helper.adapterPosition.toLong(), true)
                }
            }

            2 -> {
                val context = helper.itemView.context
                val activity = context as Activity
                helper.getView<CardView>(R.id.cv_card)
                val ivCover = helper.getView<ImageView>(R.id.iv_cover)
                val coverLayout = helper.getView<FrameLayout>(R.id.fl_ad)
                // Here adCoverUrl holds the bean's id and adId holds its redirectUrl.
                val adCoverUrl = item?.id ?: ""
                val adId = item?.redirectUrl ?: ""
                val adTitleView = helper.getView<TextView>(R.id.tv_title)
                val position = helper.adapterPosition
                // redirectType 6 selects the native ad path; if either field is empty, the method
                // returns and the row keeps whatever the recycled view showed.
                if (item!=null&&item.redirectType==6){
                    if (TextUtils.isEmpty(adId) || TextUtils.isEmpty(adCoverUrl))
                        return
                    // A new request is made when this position has no request yet or has one made
                    // for a different bean object, for example after the list is replaced;
                    // otherwise any stored renderer is shown again.
                    if (adWorkers.indexOfKey(position.toLong()) < 0 || adWorkers[position.toLong()] == null ||
                        adWorkerItems[position.toLong()] !== item) {
                        loadAd(
                            activity,
                            helper,
                            ivCover,
                            coverLayout,
                            adTitleView,
                            item,
                            position,
                        )
                    } else {
                        val nativeAdRenderer = nativeAdData[position.toLong()]
                        if (nativeAdRenderer != null) {
                            showNativeAd(
                                activity,
                                helper,
                                ivCover,
                                coverLayout,
                                adTitleView,
                                false,
                                item,
                                nativeAdRenderer
                            )
                        }
                    }
                }else{
                    // For a static ad the plain cover is shown and the native container is hidden,
                    // undoing anything a recycled native row may have set.
                    ivCover.visibility = View.VISIBLE
                    coverLayout.visibility = View.GONE
                    helper.setGone(R.id.tv_title,false)
                    helper.addOnClickListener(R.id.iv_cover)
                    // A null result from pickPicUrl becomes an empty string for both the image
                    // loader and the analytics calls.
                    val adCover = AdClickTracker.pickPicUrl(
                        item?.picUrlList, item?.picUrl
                    ) ?: ""
                    ImageLoaderUtils.loadRoundedBase(
                        helper.itemView.context,
                        adCover,
                        helper.getView(R.id.iv_cover),
                        R.color.color_F6F5F7,
                        0,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                    item?.let {
                        // Passing a null renderer means the ad tag depends only on adLabel.
                        bindAdTag(helper, null, item)
                    }
                    if (exposedPositions.indexOfKey(helper.adapterPosition.toLong()) < 0) {
                        SensorsEventReporter.reportPreviewEvent(pageSize, adCover, adCoverUrl)
                        SensorsEventReporter.reportBannerExpose(
                            channelName,
                            item?.adName,
                            0,
                            item?.redirectType ?:0,
                            adCover,
                            positionCode,
                            adCoverUrl,
                            ""
                        )
                        exposedPositions.put(helper.adapterPosition.toLong(), true)
                    }
                }
            }

        }

    }

    /**
     * Creates one ad request for a row and records it before starting it. The worker and the bean
     * are stored under the position, and any older renderer for that key is dropped, so the next
     * bind can tell that this bean already has a request. Click reports use a 1-based slot, so
     * adapter position 3 is sent as 4.
     */
    private fun loadAd(
        activity: Activity,
        holder: BaseViewHolder,
        coverView: ImageView,
        adLayout: FrameLayout,
        adTitleView: TextView,
        item: AdVideoListResponse.VideoListBean,
        position: Int,
    ) {
        // 广告请求以 position 为 key 保存
        val positionKey: Long = position.toLong()
        val adCoverUrl = item.redirectUrl ?: ""
        val adCoverId = item.id ?: ""
        val adWorker = AdRequestContext(
            activity,
            AdEventListener(adCoverUrl),
            NotificationParams().apply {
                container = null
            },
            object : NoOpAdListener() {
                override fun onAdClicked() {
                    Logger.d("*** onAdClicked")
                    SensorsEventReporter.reportSuperProperty(pageSize, adCoverUrl, adCoverId)
                    SensorsEventReporter.reportBannerClick(
                        channelName,
                        item.adName,
                        item.redirectType,
                        position + 1,
                        adCoverUrl,
                        positionCode,
                        adCoverId,
                        ""
                    )
                }

                override fun onAdFailed(msg: String?) {
                    // The failure toast appears only in debug builds; the log line and the
                    // resource report are sent in every build.
                    if (AppConfig.isDebug()) {
                        ToastUtils.showLong("信息流广告下发失败：$msg  广告位ID：$adCoverUrl")
                    }
                    Logger.d("*** onAdFailed msg = $msg  广告位ID：$adCoverUrl")
                    SensorsEventReporter.reportResourceEvent(
                        pageSize, adCoverUrl, adCoverId, 0, 1
                    )
                }

                override fun onAdLoaded() {
                    Logger.d("*** onAdLoaded")
                    if (adWorkers[positionKey] != null) {
                        Logger.d("abc adWorker.nativeADDate 未兼容")
                    }
                    SensorsEventReporter.reportResourceEvent(
                        pageSize, adCoverUrl, adCoverId, 0, 1
                    )
                }

                override fun onRewardFinish() {
                    Logger.d("*** onStimulateSuccess")
                }

                override fun onVideoFinish() {
                    Logger.d("*** onVideoFinish")
                }

                override fun onAdShowFailed() {
                    Logger.d("*** onAdShowFailed")
                }

                override fun onAdClosed() {
                    Logger.d("*** onAdClosed")
                }

            })
        adWorkers.put(
            positionKey,
            adWorker
        )
        adWorkerItems.put(positionKey, item)
        nativeAdData.remove(positionKey)
        adWorker.load()
    }

    /**
     * Accepts an optional leading sign followed by zero or more digits: "42" and "-7" pass, "1.5"
     * fails, and both "" and "+" pass. The caller checks for an empty string separately.
     */
    private fun isNumeric(str: String): Boolean {
        return Pattern.compile("^[-+]?[\\d]*$").matcher(str).matches()
    }

    /**
     * Shows at most one of the two tag views. The renderer's icon wins when its resource id is
     * positive; otherwise the text tag appears when adLabel is 1; otherwise both are hidden. The
     * ?. calls allow for a layout without these views.
     */
    fun bindAdTag(
        holder: BaseViewHolder, nativeADData: NativeAdRenderer<*>?, item: AdVideoListResponse.VideoListBean
    ) {
        val adTagImage = holder.getView<ImageView>(R.id.iv_csj_ad_tag)
        val itemTag = holder.getView<TextView>(R.id.item_tag)
        if (nativeADData != null && nativeADData.defaultIconRes > 0) {
            adTagImage?.visibility = View.VISIBLE
            itemTag?.visibility = View.GONE
            adTagImage?.setImageResource(nativeADData.defaultIconRes)
        } else {
            if (item.adLabel == 1) {
                itemTag?.visibility = View.VISIBLE
                adTagImage?.visibility = View.GONE
                itemTag?.text = "广告"
            } else {
                adTagImage?.visibility = View.GONE
                itemTag?.visibility = View.GONE
            }
        }
    }

    /**
     * 显示自渲染广告
     *
     * @param isFirstLoad 是否第一次显示
     */
    private fun showNativeAd(
        activity: Activity,
        holder: BaseViewHolder,
        coverView: ImageView,
        adLayout: FrameLayout,
        adTitleView: TextView?,
        isFirstLoad: Boolean,
        item: AdVideoListResponse.VideoListBean,
        nativeADData: NativeAdRenderer<*>
    ): Boolean {
        // Returns true only when an ad was put on screen. A template ad view goes into fl_ad; a
        // self-rendered ad needs a non-empty title and a non-empty first image URL. Any other case
        // returns false.
        if (TextUtils.isEmpty(item.id) || TextUtils.isEmpty(item.redirectUrl))
            return false
        val adCoverUrl: String = item.redirectUrl!!
        val adCoverId: String = item.id!!
        bindAdTag(holder, nativeADData, item)
        val adView = nativeADData.adView
        if (adView != null) {// 模板广告
            coverView.visibility = View.GONE
            adLayout.visibility = View.VISIBLE
            adTitleView?.visibility = View.GONE
            // The container is cleared first because a recycled row may hold an earlier ad view,
            // and Android rejects adding a view that still has a parent, which also covers
            // re-adding the same adView.
            adLayout.removeAllViews()
            adLayout.addView(adView)
            nativeADData.registerViewForInteraction2(adLayout.parent as ViewGroup, adLayout)
            // Both display paths send this resource event with 1 and -1, while the load callbacks
            // send 0 and 1.
            SensorsEventReporter.reportResourceEvent(
                pageSize, adCoverUrl, adCoverId, 1, -1
            )
            return true
        } else {
            if (!TextUtils.isEmpty(nativeADData.title)) {
                val imageUrl = nativeADData.imageUrlList
                if (imageUrl.isNotEmpty() && !TextUtils.isEmpty(imageUrl[0])) {
                    coverView.visibility = View.VISIBLE
                    adTitleView?.visibility = View.VISIBLE
                    adLayout.visibility = View.GONE
                    adTitleView?.text = nativeADData.title
                    val nativeAdUrl = imageUrl[0]
                    ImageLoaderUtils.loadRoundedBase(
                        activity,
                        nativeAdUrl,
                        coverView,
                        R.color.color_F6F5F7,
                        0,
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                    nativeADData.registerViewForInteraction2(coverView.parent as ViewGroup, coverView)
                    SensorsEventReporter.reportResourceEvent(
                        pageSize, adCoverUrl, adCoverId, 1, -1
                    )
                    return true
                }
            }
        }
        return false
    }

}
