/*
 * Binds one banner page of a ConvenientBanner carousel from an AdInfo. It either shows a plain
 * picture with its own click handling or renders a third-party native ad into a container.
 * updateUI picks the path from redirectType: type 6 with a non-empty redirectUrl starts an
 * AdWorker load keyed by the numeric item id, type 17 is left alone, and all other types load a
 * picture through showCommonAdPic. State for each id lives in LongSparseArrays: loaders, cached
 * native ad data that renderNativeAd redraws, and the ids whose exposure was already reported. The
 * holder reports each id's exposure once until releaseAds clears these records.
 */
package com.quaronia.finevideo.ui.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.bigkoo.convenientbanner.holder.Holder
import com.blankj.utilcode.util.ToastUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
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

/**
 * 公告轮播图
 *
 */
open class AdBannerHolderView(
    itemView: View,
    val pageTitle: String,
    val adSource: Int,
    val adType: Int
) : Holder<AdInfo>(itemView) {

    /**
     * Callers can read this, but only initView assigns it, and updateUI returns early while it is
     * null.
     */
    var bannerImageView: ImageView? = null
        private set
    /**
     * Holds the native ad view for type 6, and renderNativeAd uses its parent ViewGroup as the
     * click area.
     */
    private var adContainer: FrameLayout? = null

    // 广告标识
    private var adTagImageView: ImageView? = null

    // 广告加载器，用于销毁
    private val nativeAdLoaders = LongSparseArray<AdWorker>()
    // 广告数据缓存
    private var nativeAdDataCache = LongSparseArray<NativeAdRenderer<*>>()
    // 记录已曝光的广告
    var exposedAds = LongSparseArray<Boolean>()

    /**
     * The banner library calls this with the inflated page view. The ad container id comes from
     * another package's R class, so if the layout lacks that id, adContainer stays null and
     * updateUI does nothing.
     */
    override fun initView(itemView: View) {
        bannerImageView = itemView.findViewById(R.id.iv_banner)
        adContainer = itemView.findViewById(com.dalnoto.mpx.R.id.fl_ad)
        adTagImageView = itemView.findViewById(R.id.iv_csj_ad_tag)
    }

    override fun updateUI(adInfo: AdInfo?) {
        val context = itemView.context
        // adapterPosition is captured at bind time and later reported 1-based, so the first page
        // reports 1 in the click and exposure events.
        val position = adapterPosition
        if (adInfo == null || bannerImageView == null || adContainer == null || adTagImageView == null) {
            return
        }

        val adId = adInfo.id.toString()
        // The id becomes a Long key through its string form. For example, id 42 gives "42" and
        // then key 42L, while a non-numeric string would throw NumberFormatException.
        val currentId = adId.toLong()

        // typeId：6为聚合广告
        if (adInfo.redirectType == 6 && !TextUtils.isEmpty(adInfo.redirectUrl)) {
            bannerImageView!!.visibility = View.GONE
            adContainer!!.visibility = View.VISIBLE

            // 已有加载器时仅尝试重新绑定
            if (nativeAdLoaders.indexOfKey(currentId) >= 0 && nativeAdLoaders.get(currentId) != null) {
                val cachedAd = nativeAdDataCache.get(currentId)
                if (cachedAd != null) {
                    renderNativeAd(currentId, adInfo, cachedAd, false)
                }
            } else {
                // 聚合逻辑
                val adUnitId = adInfo.redirectUrl
                val adParams = NotificationParams().apply {
                    container = adContainer
                }
                // The cast requires the page view to have an Activity context, otherwise it throws
                // ClassCastException.
                val adWorker = AdWorker(
                    context as Activity,
                    AdEventListener(adUnitId),
                    adParams,
                    object : NoOpAdListener() {
                        override fun onAdLoaded() {
                            Logger.log("*** onAdLoaded")
                            val worker = nativeAdLoaders.get(currentId)
                            SensorsEventReporter.reportResourceEvent(
                                this@AdBannerHolderView.adType,
                                adUnitId,
                                adId,
                                0,
                                1
                            )
                        }

                        // Reports the click with the ad unit id, the item id and the position that
                        // were captured when this page was bound.
                        override fun onAdClicked() {
                            Logger.log("*** onAdClicked")
                            AdClickTracker.reportClick(adInfo.statAdId)
                            SensorsEventReporter.reportSuperProperty(
                                this@AdBannerHolderView.adType,
                                adUnitId,
                                adId
                            )

                            // 点击上报
                            SensorsEventReporter.reportBannerClick(
                                pageTitle,
                                adInfo.adName,
                                adInfo.redirectType,
                                position + 1,
                                adUnitId,
                                adSource,
                                adId
                            )
                        }

                        override fun onAdFailed(errMsg: String?) {
                            if (AppConfig.isDebugMode()) {
                                ToastUtils.showLong("信息流广告下发失败：$errMsg  广告位ID：" + adUnitId.toString())
                            }
                            Logger.log("*** onAdFailed msg = $errMsg  广告位ID：" + adUnitId.toString())
                            // 失败直接移除缓存
                            nativeAdLoaders.remove(currentId)
                            SensorsEventReporter.reportResourceEvent(
                                this@AdBannerHolderView.adType,
                                adUnitId,
                                adId,
                                0,
                                1
                            )
                        }

                        override fun onRewardFinish() { Logger.log("*** onStimulateSuccess") }
                        override fun onVideoFinish() { Logger.log("*** onVideoFinish") }
                        override fun onAdShowFailed() { Logger.log("*** onAdShowFailed") }
                        override fun onAdClosed() { Logger.log("*** onAdClosed") }
                    }
                )
                // 缓存并开始请求
                nativeAdLoaders.put(currentId, adWorker)
                // The worker is stored before load() so later binds find it by currentId and
                // releaseAds can destroy it.
                adWorker.load()
            }

        } else if (adInfo.redirectType == 17 && !TextUtils.isEmpty(adInfo.redirectUrl)) {
            // 类型 17 不做处理
        } else {
            // 普通图片公告位
            bannerImageView!!.visibility = View.VISIBLE
            // Type 17 sets no visibility, so the views keep whatever a previous bind left. This
            // branch therefore resets both views for the picture case.
            adContainer!!.visibility = View.GONE
            showCommonAdPic(context, adInfo, currentId, adId, position)
            // Each bind replaces the previous listener, so a click always uses the adInfo and
            // position from the latest bind.
            bannerImageView?.setOnClickListener { v: View? ->
                if (context is BaseActivity) {
                    context.showAd(adInfo, false)
                }
                AdClickTracker.reportClick(adInfo.statAdId)
                // This reloads a picture from the same candidates. Its exposure report is skipped
                // because the first bind already recorded the id in exposedAds.
                showCommonAdPic(context, adInfo, currentId, adId, position, false)
                SensorsEventReporter.reportBannerClick(
                    pageTitle,
                    adInfo.adName,
                    adInfo.redirectType,
                    position + 1,
                    adInfo.redirectUrl,
                    adSource,
                    adInfo.id
                )
            }
        }
    }

    /**
     * 统一渲染聚合广告，返回是否成功渲染了可见内容
     */
    fun renderNativeAd(
        currentId: Long,
        adInfo: AdInfo,
        nativeADData: NativeAdRenderer<*>,
        isNewLoad: Boolean
    ): Boolean {
        // An ad with its own view goes into adContainer. If adContainer is null, the let block is
        // skipped and the method returns false without trying the image branch.
        if (nativeADData.adView != null) {
            // 有自渲染视图

            adContainer?.let { fl ->
                fl.removeAllViews()
                fl.addView(nativeADData.adView)

                // 告诉广告框架容器和 View，用于点击判断和上报
                if (isNewLoad) {
                    // 以父容器作为点击判定区域
                    val measurableContainer = fl.parent as ViewGroup
                    // Registration happens only on a new load, so rebinding the same data does not
                    // register the views again.
                    nativeADData.registerViewForInteraction2(measurableContainer, fl)
                }

                if (nativeADData.defaultIconRes > 0) {
                    adTagImageView?.setImageResource(nativeADData.defaultIconRes)
                    adTagImageView?.visibility = View.VISIBLE
                }

                // Exposure is reported only when isNewLoad is false and the id has no record yet.
                // Recording the id stops later binds from reporting it again.
                if (!isNewLoad && exposedAds.indexOfKey(currentId) < 0) {
                    SensorsEventReporter.reportBannerExpose(
                        pageTitle, adInfo.adName, 0, adInfo.redirectType, adInfo.redirectUrl, adSource, adInfo.id
                    )
                    exposedAds.put(currentId, true)
                }
                return true
            }
        } else if (nativeADData.imageUrlList.isNotEmpty() && !TextUtils.isEmpty(nativeADData.imageUrlList[0])) {
            // 仅图片信息流

            bannerImageView?.visibility = View.VISIBLE
            adContainer?.visibility = View.GONE

            // Only the first URL is used. For example, a list of three image URLs shows the first
            // one in bannerImageView through loadCoverImage.
            val realPicUrl = nativeADData.imageUrlList[0].toString()
            bannerImageView?.let { iv ->
                loadCoverImage(iv.context, realPicUrl, iv)

                // 点击事件注册到父容器上
                if (isNewLoad) {
                    nativeADData.registerViewForInteraction2(iv.parent as ViewGroup, iv)
                }

                if (nativeADData.defaultIconRes > 0) {
                    adTagImageView?.setImageResource(nativeADData.defaultIconRes)
                    adTagImageView?.visibility = View.VISIBLE
                }

                if (!isNewLoad && exposedAds.indexOfKey(currentId) < 0) {
                    SensorsEventReporter.reportBannerExpose(
                        pageTitle, adInfo.adName, 0, adInfo.redirectType, adInfo.redirectUrl, adSource, adInfo.id
                    )
                    exposedAds.put(currentId, true)
                }
                return true
            }
        }
        // Reached when there is neither an ad view nor a non-empty first image URL, or when the
        // view each branch needs is null.
        return false
    }

    /**
     * Destroys every stored AdWorker and forgets all exposure records. After this, the next
     * updateUI for a type 6 item starts a new load, and exposure can be reported again.
     */
    fun releaseAds() {
        for (i in 0 until nativeAdLoaders.size()) {
            nativeAdLoaders.valueAt(i)?.destroy()
        }
        nativeAdLoaders.clear()
        exposedAds.clear()
    }

    /**
     * 展示公告位图片并上报曝光
     */
    open fun showCommonAdPic(context: Context, adInfo: AdInfo,  currentId: Long, adId: String, position: Int, loadImz: Boolean =true) {

        // 1、取出公告位链接数据
        var result = AdClickTracker.pickPicUrl(adInfo.picUrlList, adInfo.picUrl)
        // pickPicUrl chooses from picUrlList and picUrl. An empty result skips both loading and
        // exposure, so bannerImageView keeps its previous picture.
        if (!TextUtils.isEmpty(result)) {
            Logger.log("*** 当前显示图片是：$result")
            // Corners are rounded by 6dp converted to pixels, on all four corners, with a grey
            // color resource passed along with the request.
            ImageLoaderUtils.loadRoundedCorners(context, result, bannerImageView!!, 0, R.color.color_9e9e9e, ScreenUtils.dpToPx(6f), 0, RoundedCornersTransformation.CornerType.ALL)
            if (exposedAds.indexOfKey(currentId) < 0) {
                SensorsEventReporter.reportBannerExpose(
                    pageTitle,
                    adInfo.adName,
                    adInfo.redirectType,
                    position + 1,
                    adInfo.redirectUrl,
                    adSource,
                    adId
                )
                exposedAds.put(currentId, true)
            }
        }

    }

    @SuppressLint("CheckResult")
    open fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        // Makes the same rounded 6dp request as showCommonAdPic, and is open so a subclass can
        // change how a URL is loaded.
        ImageLoaderUtils.loadRoundedCorners(context, imageUrl, imageView, 0, R.color.color_9e9e9e, ScreenUtils.dpToPx(6f), 0, RoundedCornersTransformation.CornerType.ALL)
    }

    @SuppressLint("CheckResult")
    open fun loadCoverImage(context: Context, imageUrl: String, imageView: ImageView) {
        // renderNativeAd calls this for image-only native ads, and a subclass can override it
        // apart from loadImage.
        ImageLoaderUtils.loadRoundedCorners(context, imageUrl, imageView, 0, R.color.color_9e9e9e, ScreenUtils.dpToPx(6f), 0, RoundedCornersTransformation.CornerType.ALL)
    }
}
