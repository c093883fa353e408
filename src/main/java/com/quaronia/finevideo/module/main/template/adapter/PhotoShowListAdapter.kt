package com.quaronia.finevideo.module.main.template.adapter

import android.app.Activity
import android.util.LongSparseArray
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.StringCipher
import unnamed.SensorsTracker
import unnamed.VideoListCustomAdView

class PhotoShowListAdapter(data: MutableList<VideoItem>, val categoryName: String) :
    BaseMultiItemQuickAdapter<VideoItem, BaseViewHolder>(data) {

    companion object{
        const val ITEM_TYPE_PHOTO_SHOW = 45
        const val ITEM_TYPE_IMAGE = 3
        const val ITEM_TYPE_AD = 2
    }

    private var adViews: LongSparseArray<AdWorker> = LongSparseArray()


    init {
        addItemType(1, R.layout.item_photo_show_list)
        addItemType(ITEM_TYPE_IMAGE, R.layout.item_photo_show_list)
        addItemType(ITEM_TYPE_PHOTO_SHOW, R.layout.item_photo_show_list)
        addItemType(ITEM_TYPE_AD, R.layout.item_template_list_ad)
    }

    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        when (item.itemType) {
            ITEM_TYPE_AD -> {
                val activity = holder.itemView.context as Activity
                val adLayout = holder.getView<FrameLayout>(R.id.fl_ad)
                if (adViews.indexOfKey(holder.layoutPosition.toLong()) > -1 && adViews[holder.layoutPosition.toLong()] != null) {
                    return
                }
                loadAd(activity,holder,item,adLayout)
            }
            ITEM_TYPE_IMAGE,ITEM_TYPE_PHOTO_SHOW -> {
                (holder.getView<ImageView>(R.id.iv_cover)).let {
                    ImageLoader.DEFAULT.load(
                        holder.itemView.context,
                        0,
                        item.coverUrl,
                        item.coverGifUrl,
                        it
                    )
                }
                holder.setText(R.id.tv_title, item.name)
                holder.setVisible(R.id.iv_tag_vip, item.templateLockType == 2 || item.templateLockType == 4)
                SensorsTracker.trackMaterialStatus(StringCipher.decode("", ""),
                    VideoEffectTrackInfo(item.templateLockType,
                        StringCipher.decode("", ""), categoryName, item.name ?: "", "${categoryName}-${item.name}", item.id ?: ""))
            }
        }
    }


    private fun loadAd(activity: Activity, holder: BaseViewHolder, item: VideoItem,adLayout: FrameLayout) {
        // for ad items the redirect URL carries the ad unit id
        val adUnitId = item.redirectUrl?:""
        val adParams = NotificationParams().apply {
            setCallback { adType, context, parent, _ ->
                if (adType == 51) VideoListCustomAdView(context, parent) else null
            }
            setContainer(adLayout)
        }
        val adLoader = AdWorker(activity,AdEventListener(adUnitId),adParams,object : NoOpAdListener(){
            override fun onAdClosed() {
                if (holder.layoutPosition >= 0 && holder.layoutPosition < itemCount) {
                    this@PhotoShowListAdapter.remove(holder.layoutPosition)
                    adViews.clear()
                }
            }

            override fun onAdError(rv: AdErrorInfo?) {
                trackEvent(StringCipher.decode("", ""), adUnitId,
                    StringCipher.decode("", "") + rv?.code +
                        StringCipher.decode("", "") + rv?.message)
            }

            override fun onAdFailed(errorMessage: String?) {
                Logger.d(StringCipher.decode("", "") + errorMessage +
                    StringCipher.decode("", "") + adUnitId)
                trackEvent(StringCipher.decode("", ""), adUnitId, errorMessage)
                if (holder.layoutPosition >= 0 && holder.layoutPosition < itemCount) {
                    this@PhotoShowListAdapter.remove(holder.layoutPosition)
                }
            }

            override fun onAdLoaded() {
                Logger.d(StringCipher.decode("", ""))
                val adView = adViews[holder.layoutPosition.toLong()]
                if (adView != null) {
                    adLayout.removeAllViews()
                    adView.showDefault(activity)
                }
            }
        })
        adViews.put(holder.layoutPosition.toLong(), adLoader)
        adLoader.load()
        adLoader.onFillTimeoutNow()
        trackEvent(StringCipher.decode("", ""),adUnitId)
    }
    private fun trackEvent(event: String, adSource: String, err: String? = null){
        SensorsTracker.trackAdStatus(
            event,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            StringCipher.decode("", ""),
            err
        )
    }
}
