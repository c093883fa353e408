/*
 * Shows one ad at a time from a list of AdInfo inside a RelativeLayout whose layout is picked by a
 * styled attribute. setupBanner stores the list and loads the entry at currentIndex. loadAd builds
 * an AdWorker that renders into fl_ad and sends its callbacks to AdBannerLoadListener. The
 * listener changes the child views on load, attaches the close listener and reports exposure on
 * show, and moves to and loads the next ad on click. setPageType and setPageTitle must be called
 * before setupBanner, because loadAd reads pageType to choose the reporting ids; detaching
 * destroys the latest worker.
 */
package com.quaronia.finevideo.ui.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import unnamed.AdClickTracker
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.AppConfig
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.SensorsEventReporter

class AdBannerView : RelativeLayout {
    /**
     * The list the banner rotates through; currentIndex is the position in it and goes back to 0
     * after the last entry is clicked.
     */
    private var adInfos: List<AdInfo>? = null
    private var currentIndex = 0
    /**
     * Makes AdLoadedCallback fire at most once, on whichever of onAdShowed or onAdFailed comes
     * first; nothing here clears it, so loads after a click never call the callback again.
     */
    private var adShown = false
    private var adLoadedCallback: AdLoadedCallback? = null
    private var closeClickListener: OnClickListener? = null
    private var adLoader: AdWorker? = null
    private var pageType: Int? = null
    /**
     * Both start at -1 and are computed again from pageType on every loadAd.
     */
    private var sensorsPropertyId = -1
    private var sourceBanner = -1
    private var pageTitle: String? = null
    private var adStyle: Int? = 1
    private var style = STYLE_ONE

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // With a null context, a is null and every attribute falls back to its default.
        val a = context?.obtainStyledAttributes(attrs, R.styleable.ad_bannerView)
        style = a?.getInteger(R.styleable.ad_bannerView_style, STYLE_ONE) ?: STYLE_ONE
        val titleColor = a?.getColor(R.styleable.ad_bannerView_title_color, resources.getColor(R.color.white))
        adStyle = a?.getInteger(R.styleable.ad_bannerView_ad_style, STYLE_ONE)
        // Only the values 1 to 3 inflate a layout; any other value, such as STYLE_FOUR, leaves the
        // view empty, so the later findViewById calls return null and their safe calls do nothing.
        if (style == STYLE_ONE) {
            inflate(context, R.layout.layout_ad_banner_style_one, this)
        } else if (style == STYLE_TWO) {
            inflate(context, R.layout.layout_ad_banner_style_two, this)
        } else if (style == STYLE_THREE) {
            inflate(context, R.layout.layout_ad_banner_style_three, this)
        }
        titleColor?.let {
            findViewById<TextView>(R.id.ad_title)?.setTextColor(it)
        }
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        a?.recycle()
    }

    /**
     * Gives the id passed first to the SensorsEventReporter calls; for example PAGE_TYPE_FIVE
     * gives 13, and an unset or unknown pageType gives -1.
     */
    private fun getSensorsPropertyId(): Int {
        return when (pageType) {
            PAGE_TYPE_THREE -> 11
            PAGE_TYPE_FOUR -> 12
            PAGE_TYPE_FIVE -> 13
            PAGE_TYPE_SIX -> 19
            else -> -1
        }
    }

    /**
     * Gives the value passed only to reportBannerClick and reportBannerExpose; for example
     * PAGE_TYPE_SIX gives 44, and anything else gives -1.
     */
    private fun getSourceBanner(): Int {
        return when (pageType) {
            PAGE_TYPE_THREE -> 27
            PAGE_TYPE_FOUR -> 28
            PAGE_TYPE_FIVE -> 29
            PAGE_TYPE_SIX -> 44
            else -> -1
        }
    }


    /**
     * adLoader holds only the worker from the most recent loadAd.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adLoader?.destroy()
    }

    /**
     * Returns without change if the list is null, empty or starts with null; later null entries
     * are kept, and loadAd ignores them. currentIndex is not reset, so calling this again resumes
     * at the current position.
     */
    fun setupBanner(adInfos: List<AdInfo?>?) {
        if (isListNotEmpty(adInfos)) {
            if (adInfos!![0] == null) return
            this.adInfos = adInfos as List<AdInfo>?
            // 只加载当前一个，被点击后再加载下一个
            loadAd(adInfos[currentIndex])
        }
    }

    /**
     * redirectUrl is used as the ad position id, so a null or empty one skips the load; the
     * context must be an Activity because of the cast below.
     */
    fun loadAd(adInfo: AdInfo?) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.redirectUrl) || context == null) return
        sensorsPropertyId = getSensorsPropertyId()
        sourceBanner = getSourceBanner()
        val posId: String = adInfo.redirectUrl!!
        val adListener = AdBannerLoadListener(adInfo, this, posId)
        val params = NotificationParams()
        params.container = findViewById(R.id.fl_ad)
        val timeoutMs: Long = AdWorker.defaultTimeoutMs
        // Every call makes a new worker and replaces adLoader; onAdLoaded shows the ad through
        // this field.
        adLoader = AdWorker(
            (getContext() as Activity),
            AdEventListener(posId),
            params,
            adListener
        )
        adLoader!!.load()
    }

    /**
     * Keeps the AdInfo it was built for, so reports still describe that ad after currentIndex
     * moves on.
     */
    class AdBannerLoadListener(
        private val info: AdInfo,
        private val bannerView: AdBannerView,
        private val posId: String
    ) : NoOpAdListener() {

        override fun onAdLoaded() {
            Logger.log("AdBannerView onAdLoaded")
            // Only adStyle 0 changes the views: it shows the fl_ad container and iv_csj_close,
            // hides the title, content, cover, confirm and plain close views, then shows the ad on
            // the top activity; for other adStyle values nothing happens here.
            if (info.adStyle == 0) {
                bannerView.findViewById<RelativeLayout>(R.id.ad_rl)?.visibility = View.VISIBLE
                bannerView.findViewById<FrameLayout>(R.id.fl_ad)?.visibility = View.VISIBLE
                bannerView.findViewById<TextView>(R.id.ad_title)?.visibility = View.GONE
                bannerView.findViewById<TextView>(R.id.ad_content)?.visibility = View.GONE
                bannerView.findViewById<ImageView>(R.id.ad_conver)?.visibility = View.GONE
                bannerView.findViewById<TextView>(R.id.tv_ad_confrim)?.visibility = View.GONE
                bannerView.findViewById<ImageView>(R.id.iv_close)?.visibility = View.GONE
                bannerView.findViewById<ImageView>(R.id.iv_csj_close)?.visibility = View.VISIBLE
                bannerView.adLoader?.showDefault(ActivityUtils.getTopActivity())
                SensorsEventReporter.reportResourceEvent(
                    bannerView.sensorsPropertyId,
                    info.redirectUrl!!,
                    info.id ?: "",
                    1,
                    -1
                )
            }
        }

        /**
         * If adInfos is null, the click is still reported, but the index does not move and nothing
         * is loaded.
         */
        override fun onAdClicked() {
            Logger.log("AdBannerView onAdClicked")
            bannerView.adInfos?.let { ads ->
                AdClickTracker.reportClick(ads[bannerView.currentIndex].statAdId)
                // Moves forward with wrap-around: with three ads, index 2 becomes 0; with one ad
                // the index stays 0 and the same ad loads again.
                if (bannerView.currentIndex < ads.size - 1) {
                    bannerView.currentIndex = bannerView.currentIndex + 1
                } else {
                    bannerView.currentIndex = 0
                }
                bannerView.loadAd(ads[bannerView.currentIndex])
            }
            SensorsEventReporter.reportSuperProperty(
                bannerView.sensorsPropertyId,
                info.redirectUrl!!,
                info.id ?: ""
            )
            // currentIndex has already moved forward, so the position passed belongs to the next
            // ad (clicking the second of three passes 3), while the name, type and id come from
            // the clicked info.
            SensorsEventReporter.reportBannerClick(
                bannerView.pageTitle ?: "",
                info.adName,
                info.redirectType,
                bannerView.currentIndex + 1,
                posId,
                bannerView.sourceBanner,
                info.id
            )
        }

        override fun onAdFailed(msg: String?) {
            Logger.log("*** onAdFailed msg = $msg")
            // The toast appears only in debug builds; the failure is still logged and reported in
            // every build.
            if (AppConfig.isDebug()) {
                ToastUtils.showLong("信息流广告下发失败:" + msg+"广告位ID："+posId)
            }

            // If the first load fails, the callback gets false; a later success cannot then report
            // true.
            if (!bannerView.adShown) {
                bannerView.adShown = true
                bannerView.adLoadedCallback?.onAdLoadResult(false)
            }
            SensorsEventReporter.reportResourceEvent(
                bannerView.sensorsPropertyId,
                info.redirectUrl!!,
                info.id ?: "",
                0,
                1
            )
        }

        override fun onAdShowed() {
            Logger.log("AdBannerView")
            if (!bannerView.adShown) {
                bannerView.adShown = true
                bannerView.adLoadedCallback?.onAdLoadResult(true)
            }
            // Both close views get the same listener, so whichever one onAdLoaded left visible
            // responds; a listener set after this show is not attached until the next one.
            bannerView.findViewById<ImageView>(R.id.iv_close)
                ?.setOnClickListener(bannerView.closeClickListener)
            bannerView.findViewById<ImageView>(R.id.iv_csj_close)
                ?.setOnClickListener(bannerView.closeClickListener)
            SensorsEventReporter.reportPreviewEvent(
                bannerView.sensorsPropertyId,
                info.redirectUrl!!,
                info.id ?: ""
            )
            // The position is currentIndex plus one at show time, the 1-based place of the shown
            // ad.
            SensorsEventReporter.reportBannerExpose(
                bannerView.pageTitle ?: "",
                info.adName,
                info.redirectType,
                bannerView.currentIndex + 1,
                posId,
                bannerView.sourceBanner,
                info.id
            )
        }
    }

    fun <T> isListNotEmpty(list: List<T>?): Boolean {
        return list != null && list.isNotEmpty()
    }

    fun setAdLoadedCallbackListener(adLoadedCallback: AdLoadedCallback) {
        this.adLoadedCallback = adLoadedCallback
    }

    fun setCloseClickListener(closeClickListener: OnClickListener) {
        this.closeClickListener = closeClickListener
    }

    fun setPageTitle(title: String?) {
        pageTitle = title
    }

    fun setPageType(pageType: Int) {
        this.pageType = pageType
    }

    /**
     * Called once per view: with true on the first show or false on the first failure.
     */
    interface AdLoadedCallback {
        fun onAdLoadResult(isLoaded: Boolean)
    }

    /**
     * STYLE values match the ad_bannerView style attribute, and PAGE_TYPE values are what
     * setPageType accepts for the reporting maps.
     */
    companion object {
        const val STYLE_ONE = 1
        const val STYLE_TWO = 2
        const val STYLE_THREE = 3
        const val STYLE_FOUR = 4

        const val PAGE_TYPE_THREE = 3
        const val PAGE_TYPE_FOUR = 4
        const val PAGE_TYPE_FIVE = 5
        const val PAGE_TYPE_SIX = 6
    }
}
