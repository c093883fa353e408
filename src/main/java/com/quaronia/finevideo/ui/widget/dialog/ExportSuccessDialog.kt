/*
 * Shows a fixed-size, centred ad dialog for the export-finished screen, filled from either a
 * native ad renderer or a server AdInfo. Each constructor stores the activity and one of the two
 * sources. onCreate inflates the layout, sizes the window, finds the views and calls refreshViews,
 * which fills them from the renderer if set, otherwise from AdInfo. For AdInfo, loading the image
 * sends preview events, and tapping the container opens the ad, reports the click and dismisses.
 * The close button dismisses and logs a give-up action.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import unnamed.AdClickTracker
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NativeAdRenderer
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter

class ExportSuccessDialog : AppCompatDialog, View.OnClickListener {

    /**
     * These view fields stay null until onCreate runs, and refreshViews skips any that are still
     * null.
     */
    var adContainer: RelativeLayout? = null
    var coverImage: ImageView? = null
    var iconImage: ImageView? = null
    var closeButton: ImageView? = null
    var titleText: TextView? = null
    var contentText: TextView? = null
    var detailImage: ImageView? = null

    /**
     * Serves as the image-loading context and the target of showAd. While it is null, refreshViews
     * does nothing.
     */
    var activity: Activity? = null;
    private var adInfo: AdInfo? = null

    private var nativeAdData: NativeAdRenderer<*>? = null;

    /**
     * This constructor is the native renderer path, and adInfo stays null.
     */
    constructor(activity: Activity, nativeADData: NativeAdRenderer<*>) : super(
        activity,
        R.style.Dialog
    ) {
        this.activity = activity;
        this.nativeAdData = nativeADData;
    }

    /**
     * This constructor is the server ad path, and nativeAdData stays null.
     */
    constructor(activity: Activity, adInfo: AdInfo) : super(activity, R.style.Dialog) {
        this.activity = activity;
        this.adInfo = adInfo
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent drops the root's XML layout params, so the dialog size
        // comes from setupWindow instead.
        val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_export_success, null)
        setContentView(inflate)
        setupWindow()
        setCanceledOnTouchOutside(false)
        adContainer = inflate.findViewById(R.id.rl_ad)
        coverImage = inflate.findViewById(R.id.iv_ad_cover)
        iconImage = inflate.findViewById(R.id.iv_ad_icon)
        // The close button id comes from the base module's R, and onClick compares against the
        // same id.
        closeButton = inflate.findViewById(com.quaronia.base.R.id.iv_close)
        titleText = inflate.findViewById(R.id.tv_ad_title)
        contentText = inflate.findViewById(R.id.tv_ad_content)
        detailImage = inflate.findViewById(R.id.iv_ad_detail)

        closeButton?.setOnClickListener(this)
        // This must run after the findViewById calls above; before them, every view field would be
        // null and nothing would be filled.
        refreshViews();
    }


    fun setupWindow() {
        val window = window!!
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        // The window is 276 x 320 dp, centred and then raised by 60 dp because of the negative y.
        // For example, at density 3 this gives 828 x 960 px, lifted 180 px.
        attributes.width = ScreenUtils.dp2px(276f)
        attributes.height = ScreenUtils.dp2px(320f)
        attributes.gravity = Gravity.CENTER
        attributes.y = ScreenUtils.dp2px(-60f)
        window.attributes = attributes
    }


    fun refreshViews() {
        if (this.activity == null) {
            return
        }

        // The renderer is checked first, so a renderer-built dialog never reads adInfo.
        if (this.nativeAdData != null) {
            titleText?.let {
                it.text = this.nativeAdData?.getTitle()
            }
            contentText?.let {
                it.text = this.nativeAdData?.description ?: ""
            }
            // The cover uses the first entry of the renderer's image list.
            coverImage?.let {
                ImageLoaderUtils.loadRoundedImage(
                    this.activity!!, this.nativeAdData!!.getImageUrlList().get(0),
                    coverImage!!, ScreenUtils.dp2px(5f), 0, R.color.color_9e9e9e
                )
            }
            iconImage?.let {
                ImageLoaderUtils.loadRoundedImage(
                    this.activity!!, this.nativeAdData!!.getIconUrl(),
                    iconImage!!, ScreenUtils.dp2px(5f), 0, R.color.color_9e9e9e
                )
            }

            adContainer?.let {
                // Hands the container and its parent to the renderer, which handles clicks for
                // this path; no click listener is set here.
                this.nativeAdData!!.registerViewForInteraction2(it.parent as ViewGroup, it)
            }

        } else if (this.adInfo != null) {
            // AdInfo ads show only the cover image, so the title, content and icon are hidden.
            titleText?.let {
                it.visibility = View.GONE
            }
            contentText?.let {
                it.visibility = View.GONE
            }
            iconImage?.let {
                it.visibility = View.GONE
            }

            coverImage?.let {
                // Uses the default expose=true, so the image loads immediately and the preview
                // events are sent now.
                loadImage(it, this.adInfo!!)
            }

            adContainer?.setOnClickListener {
                // showAd runs only when the host is a BaseActivity. The click report, dismiss and
                // events below run either way.
                if (this.activity is BaseActivity) {
                    (this.activity as BaseActivity).showAd(this.adInfo!!, false)
                }

                AdClickTracker.reportClick(adInfo?.statAdId ?: null)
                dismiss()
                // 广告点击事件上报
                SensorsEventReporter.reportSuperProperty(
                    16,
                    adInfo!!.redirectUrl,
                    adInfo!!.id
                )

                // 广告位点击上报
                SensorsEventReporter.reportBannerClickEvent(
                    "制作完成页",
                    adInfo!!.adName,
                    adInfo!!.redirectType,
                    0,
                    adInfo!!.redirectUrl,
                    32,
                    adInfo!!.id,
                )
            }
        }
    }


    /**
     * Picks one URL from picUrlList and picUrl. An empty result returns early, so neither the
     * image nor any preview event is sent. Both branches report the preview events at once; expose
     * only decides whether the image loads now or 500 ms later.
     */
    private fun loadImage(imageView: ImageView, adInfo: AdInfo, expose: Boolean = true) {
        val url = AdClickTracker.pickPicUrl(adInfo.picUrlList, adInfo.picUrl)
        if (TextUtils.isEmpty(url)) {
            return
        }
        Logger.d("*** 当前显示图片是：${url}")
        if (expose) {
            ImageLoaderUtils.loadRoundedImage(
                activity!!, url, imageView, ScreenUtils.dp2px(5f),
                0, R.color.color_9e9e9e
            )
        } else {
            // The delayed load still uses activity!!, read 500 ms later, after the events below
            // have already been sent.
            imageView.postDelayed({
                ImageLoaderUtils.loadRoundedImage(
                    this.activity!!, url,
                    imageView, ScreenUtils.dp2px(5f), 0, R.color.color_9e9e9e
                )
            }, 500)
        }

        // 收集广告数据，上报
        SensorsEventReporter.reportPreviewEvent(
            16,
            adInfo.redirectUrl,
            adInfo.id,
        )

        // 预览广告位
        SensorsEventReporter.reportBannerEvent(
            "制作完成页",
            adInfo.adName,
            adInfo.redirectType,
            0,
            adInfo.redirectUrl,
            32,
            adInfo.id,
        )
    }


    override fun onClick(view: View) {
        // Only the close button registers this listener, so other views never reach this check.
        if (view.id == com.quaronia.base.R.id.iv_close) {
            dismiss();
            // The give-up action is logged after dismiss, under a different popup name than the
            // export-success ad events.
            SensorsEventReporter.reportTemplateAction("获得广告试用VIP模板机会弹框", "放弃", "")
        }
    }

}
