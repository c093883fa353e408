/*
 * Banner holder that loads images with rounded corners over a default banner placeholder and
 * reports each ad's exposure once.
 */
package com.quaronia.finevideo.ui.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.mvp.model.bean.AdInfo
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.AdClickTracker
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.SensorsEventReporter

class CreateBannerView(
    itemView: View,
    pageTitle: String,
    adSource: Int,
    adType: Int
) : AdBannerHolderView(itemView, pageTitle, adSource, adType) {

    /**
     * Ignores the imageView argument and draws into bannerImageView; does nothing when that view
     * is null or the URL is empty.
     */
    override fun loadImage(context: Context, imageUrl: String, imageView: ImageView) {
        if (bannerImageView == null || TextUtils.isEmpty(imageUrl)) return
        ImageLoaderUtils.loadRoundedCorners(
            context,
            imageUrl,
            bannerImageView!!,
            0,
            R.mipmap.ic_banner_bg,
            0,
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
    }

    override fun showCommonAdPic(
        context: Context,
        adInfo: AdInfo,
        adHashCode: Long,
        adId: String,
        position: Int,
        isRecommend: Boolean,
    ) {
        // A null pick becomes an empty string, which the next line treats as nothing to show.
        val adSmallPicUrl: String = AdClickTracker.pickPicUrl(adInfo.picUrlList, adInfo.picUrl) ?: ""
        if (bannerImageView == null || TextUtils.isEmpty(adSmallPicUrl)) return
        Logger.info(
            "*** 当前显示图片是：$adSmallPicUrl")
        ImageLoaderUtils.loadRoundedCorners(
            context,
            adSmallPicUrl,
            bannerImageView!!,
            0,
            R.mipmap.ic_banner_bg,
            0,
            0,
            RoundedCornersTransformation.CornerType.ALL
        )
        // Reports only while adHashCode is absent from exposedAds and then records it, so repeat
        // displays of the same ad are not reported again. The position is sent 1-based.
        if (exposedAds.indexOfKey(adHashCode) < 0) {
            SensorsEventReporter.reportBannerExpose(
                pageTitle,
                adInfo.adName,
                adInfo.redirectType,
                position + 1,
                adInfo.redirectUrl,
                adSource,
                adId
            )
            //添加曝光广告
            exposedAds.put(adHashCode, true)
        }
    }

}
