/*
 * Binds a two-column grid of template items of several types, sizing each cover from the screen
 * width, and turns ad-type rows into slots filled by AdWorker instances. convert branches on the
 * item type: the content types share one layout and go through tag, reward, cover, counter,
 * exposure and click setup. TYPE_AD rows size a container and start a load through loadAdInto
 * unless a worker is already stored for that position. Workers live in adControllers keyed by
 * layout position; their callbacks show the ad, report status through trackAdEvent and remove the
 * row on close or failure, and destroyAds releases them all. trackedPositions limits exposure
 * reporting to once per layout position.
 */
package com.quaronia.finevideo.ui.adapter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.commonbusiness.consts.AdProductIdConst
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemVideoListBinding
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.AdErrorInfo
import unnamed.AdEventListener
import unnamed.AdWorker
import unnamed.DensityUtil
import unnamed.ImageLoaderUtils
import unnamed.Logger
import unnamed.NoOpAdListener
import unnamed.NotificationParams
import unnamed.ScreenUtils
import unnamed.SensorsEventReporter
import unnamed.SensorsTracker
import unnamed.VideoListCustomAdView
import unnamed.ViewHelper
import unnamed.isNotNullOrEmpty

/**
 * Items are VideoItem values whose itemType picks the layout registered in init. categoryName,
 * templateSource, isFaceTemplate and tabIndex only feed tracking and image loading in convert, and
 * the templateSource default of -1 turns exposure reporting off.
 */
class VideoListAdapter(
    layoutResId: Int,
    data: MutableList<VideoItem>?,
    val categoryName: String?,
    val templateSource: Int = -1,
    val isFaceTemplate: Boolean = false,
    val tabIndex: Int = 0
) : BaseMultiItemQuickAdapter<VideoItem, BaseViewHolder>(data) {

    /**
     * Set directly or through setOnItemClickListener; it is checked at bind time, so rows bound
     * while it is null get no click handler.
     */
    var itemClickListener: OnItemClickListener? = null
    var isDarkTheme: Boolean = false
    /**
     * Scratch value rewritten at the start of each convert call and read only within that same
     * call.
     */
    var itemHeight = 0
    /**
     * Layout positions whose exposure was already reported; entries are never removed here, so
     * each position reports once for the life of the adapter.
     */
    var trackedPositions = LongSparseArray<Boolean>()

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    /**
     * Clearing the Glide target cancels any pending cover load, so a recycled holder cannot
     * receive an image meant for its previous item.
     */
    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.getView<ImageView?>(R.id.item_cover)?.let { imageView ->
            Glide.with(imageView.context).clear(imageView)
        }
    }

    /**
     * True only when the cached config has a task target above zero and zero completed tasks; a
     * missing config maps both values to -1, which gives false.
     */
    private fun isNewUserRewardActive(): Boolean {
        val config = NewUserCashActivityMgr.getCachedConfig()
        val hasTasks = (config?.taskTargetNum ?: -1) > 0
        return hasTasks && (NewUserCashActivityMgr.getCachedConfig()?.userCompleteTaskNum ?: -1) == 0
    }

    /**
     * Destroys every stored worker, then empties the map so that later convert calls start fresh
     * loads and late onAdLoaded callbacks find no worker to show.
     */
    fun destroyAds() {
        if (adControllers.size() > 0) {
            for (i in 0 until adControllers.size()) {
                adControllers.valueAt(i)?.destroy()
            }
            adControllers.clear()
        }
    }

    var itemWidth = 0

    /**
     * All four content types share the caller's layout and both ad types share the ad layout.
     * itemWidth is one of two columns after 48dp of spacing: on a 1080px screen at density 3,
     * (1080 - 144) / 2 = 468.
     */
    init {
        addItemType(TYPE_VIDEO, layoutResId)
        addItemType(TYPE_GIF, layoutResId)
        addItemType(TYPE_CAMERA, layoutResId)
        addItemType(TYPE_REWARD, layoutResId)
        addItemType(TYPE_AD, R.layout.item_video_list_ad)
        addItemType(TYPE_AD_SECONDARY, R.layout.item_video_list_ad)
        itemWidth = (ScreenUtils.screenWidth - ScreenUtils.dp2px(48f)) / 2
    }

    /**
     * Ad workers keyed by the layout position of the row they were created for; a stored entry
     * stops convert from starting a second load for that position.
     */
    private var adControllers = LongSparseArray<AdWorker>()

    /**
     * Type codes matched against VideoItem.itemType; only the six registered in init have a
     * layout.
     */
    companion object {
        const val TYPE_VIDEO = 1
        const val TYPE_AD = 2
        const val TYPE_GIF = 3
        const val TYPE_CAMERA = 5
        const val TYPE_REWARD = 45
        const val TYPE_AD_SECONDARY = 7
        const val TYPE_TAGGED = 6
        const val TYPE_EXTRA = 17
    }


    /**
     * Builds request parameters with viewAd as the container and creates a worker whose listener
     * reacts to the load result. The worker is stored under the holder's current position before
     * loading so the callbacks can find it, then the request event is reported.
     */
    private fun loadAdInto(activity: Activity, helper: BaseViewHolder, item: VideoItem, viewAd: FrameLayout) {
        val redirectUrl = item.redirectUrl ?: ""
        val adParams = NotificationParams()
        // Ad style 51 is rendered with the custom native view
        adParams.setCallback { styleId, context, parent, _ ->
            if (styleId == 51) VideoListCustomAdView(context, parent) else null
        }
        adParams.container = viewAd
        val adControl =
            AdWorker(activity, AdEventListener(redirectUrl), adParams, object : NoOpAdListener() {
                override fun onAdLoaded() {
                    Logger.d("*** onAdLoaded")
                    // The worker is looked up again by the holder's position at callback time, so
                    // nothing is shown if the map was cleared by destroyAds or onAdClosed in the
                    // meantime.
                    val adWorker = adControllers.get(helper.layoutPosition.toLong())
                    if (adWorker != null) {
                        viewAd.removeAllViews()
                        adWorker.showDefault(activity)
                    }
                }

                override fun onAdShowFailed(zx: AdErrorInfo?) {
                    trackAdEvent("广告展示失败",redirectUrl,"code = ${zx?.code}, msg = ${zx?.message}")
                }

                override fun onAdClosed() {
                    // layoutPosition is -1 once the holder is detached, so the range check keeps
                    // remove from getting an invalid index.
                    if (helper.layoutPosition >= 0 && helper.layoutPosition < itemCount) {
                        remove(helper.layoutPosition)
                        // Clearing the whole map means every ad row that is bound again will
                        // request a new ad.
                        adControllers.clear()
                    }
                }

                override fun onAdFailed(msg: String?) {
                    Logger.d(
                        "*** onAdFailed msg = $msg  广告位ID：$redirectUrl"
                    )
                    trackAdEvent("广告请求失败",redirectUrl,msg)
                    // A failed request takes its row out of the list after the failure is logged
                    // and reported.
                    if (helper.layoutPosition >= 0 && helper.layoutPosition < itemCount) {
                        remove(helper.layoutPosition)
                    }
                }

                override fun onAdRetry() {
                    // Retry goes through AdLoader2, which acts only on its listed positions.
                    AdLoader2.loadAd(activity, redirectUrl)
                }
            })
        adControllers.put(helper.layoutPosition.toLong(), adControl)
        adControl.load()
        adControl.onFillTimeoutNow()
        trackAdEvent("广告发起请求",redirectUrl)

    }


    /**
     * Binds one row by type; other registered types, such as TYPE_AD_SECONDARY, match neither
     * branch and keep their inflated layout.
     */
    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        var type = item.itemType
        // Ads get the 2:3 height plus 24dp, GIFs with a known size keep their aspect ratio, and
        // everything else is 2:3. With itemWidth 468 a video is 468 / 2 * 3 = 702 and a 400x300
        // GIF is 300 * 468 / 400 = 351; division truncates before the multiply, so width 467 gives
        // 699.
        itemHeight = if (type == TYPE_AD) itemWidth / 2 * 3 + SizeUtils.dp2px(24f) else (if (type == TYPE_GIF && item.gifWidth > 0 && item.gifHeight > 0) item.gifHeight * itemWidth / item.gifWidth else itemWidth / 2 * 3)
        if (type == TYPE_VIDEO || type == TYPE_GIF || type == TYPE_CAMERA || type == TYPE_REWARD) {
            val itemVideListBinding = ItemVideoListBinding.bind(holder.itemView)
            val itemCover = holder.getView<ImageView>(R.id.item_cover)
            val view_use_count = holder.getView<TextView>(R.id.tv_use_count)
            val item_cover = itemCover.layoutParams as FrameLayout.LayoutParams
            item_cover.height = itemHeight
            itemCover.layoutParams = item_cover
            // Camera rows show fl_camera and video rows hide it; setGone in this adapter library
            // takes whether the view should be visible.
            if (item.itemType == TYPE_VIDEO || item.itemType == TYPE_CAMERA) {
                holder.setGone(R.id.fl_camera, item.itemType == TYPE_CAMERA)
            }
            holder.setGone(R.id.iv_tag_new, item.latest)
            holder.setVisible(R.id.iv_tag_vip, item.tag == "VIP")
            // With no tag the text label is hidden, a VIP tag uses the icon instead of the label,
            // and any other tag shows as text on the shared shape background.
            if (TextUtils.isEmpty(item.tag)) {
                holder.setGone(R.id.item_tag, false)
            } else {
                if (item.tag == "VIP") {
                    holder.setGone(R.id.item_tag, false)
                    holder.setVisible(R.id.iv_tag_vip, true)
                } else {
                    holder.setText(R.id.item_tag, item.tag)
                    holder.setGone(R.id.item_tag, true)
                    val itemTag = holder.getView<TextView>(R.id.item_tag)
                    // Only a seven-character value such as #FF8800 is used as a color. mutate
                    // keeps the recolor from reaching other views that share the drawable, and the
                    // cast requires bg_home_common_tag_shape to be a GradientDrawable.
                    if (!TextUtils.isEmpty(item.tagColor) && item.tagColor?.length == 7) {
                        itemTag.setBackgroundResource(R.drawable.bg_home_common_tag_shape)
                        val drawable = itemTag.background.mutate()
                        val gradientDrawable = drawable as GradientDrawable
                        gradientDrawable.setColor(
                            android.graphics.Color.parseColor(
                                item.tagColor
                            )
                        )
                    } else {
                        itemTag.setBackgroundResource(R.drawable.bg_home_common_tag_shape)
                    }
                }
            }

            // While the new-user reward is active the tips view appears and the use-count text
            // moves to 124dp with fixed text; otherwise it sits at 8dp and shows tempUseNumStr, or
            // hides when that is empty.
            if (isNewUserRewardActive()) {
                itemVideListBinding.tvMakeRewardTips.visibility = View.VISIBLE
                val layoutParams = itemVideListBinding.tvUseCount.layoutParams as FrameLayout.LayoutParams
                layoutParams.marginStart = DensityUtil.dp2px(124, holder.itemView.context)
                itemVideListBinding.tvUseCount.layoutParams = layoutParams
                itemVideListBinding.tvUseCount.text = "最高"
            } else {
                itemVideListBinding.tvMakeRewardTips.visibility = View.GONE
                val layoutParams = itemVideListBinding.tvUseCount.layoutParams as FrameLayout.LayoutParams
                layoutParams.marginStart = DensityUtil.dp2px(8, holder.itemView.context)
                itemVideListBinding.tvUseCount.layoutParams = layoutParams
                if (isNotNullOrEmpty(item.tempUseNumStr)) {
                    view_use_count?.text = item.tempUseNumStr
                    view_use_count?.visibility = View.VISIBLE
                } else {
                    view_use_count?.visibility = View.GONE
                }
            }

            ImageLoaderUtils.loadWebpAware(holder.itemView.context, tabIndex, item.coverUrl, item.coverGifUrl, holder.getView(R.id.item_cover))
            // Dark text colors and the dark view-count icon are applied only when isDarkTheme is
            // true.
            if (isDarkTheme) {
                holder.setTextColor(R.id.item_title, ContextCompat.getColor(mContext, R.color.white))
                holder.setTextColor(
                    R.id.item_viewcount,
                    ContextCompat.getColor(mContext, R.color.white_40)
                )
                val viewcount = holder.getView<TextView>(R.id.item_viewcount)
                ViewHelper.setLeftDrawable(
                    mContext,
                    R.mipmap.ic_view_count_black,
                    viewcount
                )
            }
            holder.setText(R.id.item_title, item.name)
            // Prefers the preformatted visitCountStr and falls back to the raw visitCount number.
            if (TextUtils.isEmpty(item.visitCountStr)) {
                holder.setText(R.id.item_viewcount, item.visitCount.toString())
            } else {
                holder.setText(R.id.item_viewcount, item.visitCountStr)
            }
            // Reports once per layout position, and only when templateSource is zero or more. Both
            // trackers get the event; the second also receives the format code chosen here: GIF
            // gives 4, camera gives 6, and everything else gives 1.
            if (trackedPositions.indexOfKey(holder.layoutPosition.toLong()) < 0 && templateSource >= 0) {
                // Map item type to the material format used for tracking
                val expectedType = when (item.itemType) {
                    TYPE_GIF -> 4
                    TYPE_CAMERA -> 6
                    else -> 1
                }

                // Track effect material exposure
                SensorsTracker.trackMaterialStatus(
                    if (isFaceTemplate) "AI特效素材曝光" else "创作特效素材曝光",
                    VideoEffectTrackInfo.createFromVideoItem(
                        item = item,
                        pageName = categoryName.orEmpty(),
                        isFaceTemplate = isFaceTemplate
                    )
                )

                // Report material exposure
                SensorsEventReporter.reportMaterialExpose(item.id,expectedType, categoryName, item.name,holder.layoutPosition,item.templateLockType, templateSource)

                trackedPositions.put(holder.layoutPosition.toLong(), true)
            }

            // One listener serves both the cover and the whole row and reads layoutPosition at
            // click time, so a moved row reports its current index; the click is also passed to
            // the Sensors auto-track helper.
            if (itemClickListener != null) {
                val listener = View.OnClickListener { v ->
                    itemClickListener?.onItemChildClick(holder.itemView, holder.layoutPosition)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
                itemCover.setOnClickListener(listener)
                holder.itemView.setOnClickListener(listener)
            }
        } else if (type == TYPE_AD) {
            // The cast requires the row's view context to be an Activity, since AdWorker is built
            // with one.
            val direction = holder.itemView.context  as Activity
            val viewAd = holder.getView<FrameLayout>(com.dalnoto.mpx.R.id.fl_ad)
            val adLayoutParams = viewAd.layoutParams as FrameLayout.LayoutParams
            adLayoutParams.height = itemHeight
            viewAd.layoutParams = adLayoutParams
            // A load starts only when no worker is stored for this position, so rebinding a
            // visible ad row keeps its current ad.
            if (adControllers.indexOfKey(holder.layoutPosition.toLong()) < 0 || adControllers.get(holder.layoutPosition.toLong()) == null) {
                loadAdInto(direction, holder, item, viewAd)
            }
        }
    }

    /**
     * Receives the row's root view and its layout position at the moment of the click.
     */
    interface OnItemClickListener {
        fun onItemChildClick(view: View?, position: Int)
    }

    /**
     * Each call for a listed position builds a fresh worker with no container and destroys it as
     * soon as the load either succeeds or fails; other positions are ignored.
     */
    object AdLoader2 {


        fun loadAd(context: Context, adPosition: String) {
            // Only these ad positions are preloaded
            when (adPosition) {
                "20002", "20003",   "20004" ->{
                    val adController = AdWorker(context, AdEventListener(adPosition))
                    adController.initAdListener(object : NoOpAdListener() {
                        override fun onAdFailed(msg: String?) {
                            adController.destroy()
                        }

                        override fun onAdLoaded() {
                            adController.destroy()
                        }
                    })
                    adController.load()
                }
            }
        }
    }

    /**
     * Stores page details in the private fields declared at the end of the class, replacing their
     * defaults of 1, 首页 and 4.
     */
    fun setPageInfo(pageType: Int, pageName: String?, sourceIndex: Int) {
        this.pageType = pageType
        this.pageName = pageName
        this.sourceIndex = sourceIndex
    }

    /**
     * Sends the event name passed as position with the template type and template from
     * SensorsTracker.currentTrackInfo, which may be null. The report uses selectMaterialFlowAdId
     * as the ad id, and error carries the failure text or null.
     */
    private fun trackAdEvent(position: String,adPositionId: String,error: String?=null) {
        SensorsTracker.trackAdStatus(position,
            SensorsTracker.currentTrackInfo?.templateType,SensorsTracker.currentTrackInfo?.template,
            AdProductIdConst.selectMaterialFlowAdId,error)
    }

    private var pageType= 1
    private var pageName: String? = "首页"
    private var sourceIndex: Int = 4
}
