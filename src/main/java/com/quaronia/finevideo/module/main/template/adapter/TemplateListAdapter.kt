package com.quaronia.finevideo.module.main.template.adapter

import android.app.Activity
import android.util.LongSparseArray
import android.widget.FrameLayout
import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.http.bean.AIEffectClassifyInfoItem
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.ImageLoader
import unnamed.NotificationParams
import unnamed.StringCipher
import unnamed.SensorsTracker
import unnamed.VideoListCustomAdView

class TemplateListAdapter(list: MutableList<AIEffectClassifyInfoItem>) : BaseMultiItemQuickAdapter<AIEffectClassifyInfoItem, BaseViewHolder>(list) {
    private var transparentPositionHolder = LongSparseArray<Boolean>()
    val adViewHolder = LongSparseArray<AdWorker>()
    init {
        addItemType(ITEM_TYPE_DEFAULT, R.layout.item_template_list)
        addItemType(ITEM_TYPE_TEMPLATE, R.layout.item_template_list)
        addItemType(ITEM_TYPE_AD, R.layout.item_template_list_ad)
        addItemType(ITEM_TYPE_EXAMPLE, R.layout.item_template_list_example)
    }

    override fun convert(holder: BaseViewHolder, item: AIEffectClassifyInfoItem) {
        when(item.itemType) {
            ITEM_TYPE_DEFAULT, ITEM_TYPE_TEMPLATE, ITEM_TYPE_EXAMPLE-> {
                val ivCover = holder.getView<ImageView>(R.id.iv_cover)
                ImageLoader.loadImage(holder.itemView.context, 0, item.bgUrlSmall, item.bgUrlSmall, ivCover)
                holder.setText(com.quaronia.base.R.id.tv_title, item.name)
                holder.setVisible(R.id.iv_tag_vip, item.lockType == 2 || item.lockType == 4)
                if (transparentPositionHolder.indexOfKey(holder.layoutPosition.toLong()) < 0) {
                    //曝光打点
                    SensorsTracker.trackMaterialStatus(StringCipher.decode("", ""), VideoEffectTrackInfo.fromClassifyItem(item))
                    transparentPositionHolder.put(holder.layoutPosition.toLong(), true)
                }
            }

            ITEM_TYPE_AD -> {
                val activity = holder.itemView.context as Activity
                val adContainer = holder.getView<FrameLayout>(com.dalnoto.mpx.R.id.fl_ad)
                if (adViewHolder.indexOfKey(holder.layoutPosition.toLong()) < 0 || adViewHolder.get(holder.layoutPosition.toLong()) == null) {
                    loadAd(activity, holder, item, adContainer)
                }
            }
        }
    }

    fun loadAd(activity: Activity, helper: BaseViewHolder, adItem: AIEffectClassifyInfoItem, container: FrameLayout) {
        val adId = adItem.redirectUrl ?: ""
        val option = NotificationParams()
        // 仅类型 51 使用自定义的广告视图
        option.setCallback { adSourceType, context, parent, _ ->
            if (adSourceType == 51) VideoListCustomAdView(context, parent) else null
        }
        option.setContainer(container)
        val adView = AdWorker(activity, AdEventListener(adId), option, TemplateAdListener(adId, this, helper, container, activity))
        //广告数据缓存起来，方便加载完成后调用ad的show函数显示广告
        adViewHolder.put(helper.layoutPosition.toLong(), adView)
        //load ad
        adView.load()
        adView.onFillTimeoutNow()
        trackTemplateEvent(StringCipher.decode("", ""), adId)
    }

    fun trackTemplateEvent(event: String, adId: String, msg: String? = null) {
        SensorsTracker.trackAdStatus(
            event,
            SensorsTracker.currentTrackInfo?.templateType,
            SensorsTracker.currentTrackInfo?.template,
            StringCipher.decode("", ""),
            msg
        )
    }


    var trackedPositionsHolder: LongSparseArray<Boolean>
        /**
         * 获取曝光过的条目
         */
        get() = transparentPositionHolder
        /**
         * 传入曝光过的条目
         */
        set(trackedPositions) {
            transparentPositionHolder = trackedPositions
        }

    companion object {
        const val ITEM_TYPE_DEFAULT = 0

        /**
         * 广告条目
         */
        const val ITEM_TYPE_AD = 2

        const val ITEM_TYPE_TEMPLATE = 45

        /**
         * 特效示例
         */
        const val ITEM_TYPE_EXAMPLE = 46
    }
}
