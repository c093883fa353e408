/*
 * Binds one material card in a grid: tag badges, use-count text, a reward-tip label, the cover
 * image, title and visit count, then reports a one-time exposure event. The use-count view is
 * first filled from the item and then moved or relabelled depending on the shared reward config
 * from NewUserCashActivityMgr. Exposure is remembered per adapter position in exposedPositions.
 */
package com.quaronia.finevideo.ui.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.LongSparseArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemNewMaterialItemBinding
import com.quaronia.finevideo.module.newuser.NewUserCashActivityMgr
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import com.quaronia.finevideo.mvp.model.bean.VideoItem
import unnamed.ImageLoaderUtils
import unnamed.SensorsTracker
import unnamed.dp2px
import unnamed.isNotNullOrEmpty

/**
 * The default templateSource of -1 turns exposure tracking off, and exposedPositions lasts only as
 * long as this adapter instance.
 */
class NewMaterialItemAdapter(
    list: MutableList<VideoItem>?,
    val categoryName: String?,
    val templateSource: Int = -1
) :
    BaseQuickAdapter<VideoItem, BaseViewHolder>(
        R.layout.item_new_material_item,
        list
    ) {

    // 记录已埋点的位置，避免重复上报
    private var exposedPositions = LongSparseArray<Boolean>()

    companion object {
        // Only this type and ITEM_TYPE_CAMERA make convert touch the fl_camera frame.
        const val ITEM_TYPE_PICK = 1

        const val ITEM_TYPE_CAMERA = 5
    }

    /**
     * 是否显示奖励提示和最高标签（复用 NewUserCashActivityMgr）
     */
    fun shouldShowRewardTips(): Boolean {
        // A missing config gives -1 on both sides, so the result is false; target 3 with 0
        // completed gives true, and target 3 with 1 completed gives false.
        return (NewUserCashActivityMgr.getCachedConfig()?.taskTargetNum ?: -1) > 0
                && (NewUserCashActivityMgr.getCachedConfig()?.userCompleteTaskNum ?: -1) == 0
    }

    override fun convert(holder: BaseViewHolder, item: VideoItem) {
        val itemBinding = ItemNewMaterialItemBinding.bind(holder.itemView)

        if (item.itemType == ITEM_TYPE_PICK || item.itemType == ITEM_TYPE_CAMERA) {
            // The flag is true only for the camera type, so pick and camera cards get opposite
            // fl_camera states.
            holder.setGone(R.id.fl_camera, item.itemType == ITEM_TYPE_CAMERA)
        }

        holder.setGone(R.id.iv_tag_new, item.latest)
        holder.setVisible(R.id.iv_tag_vip, item.tag == "VIP")
        // There are three tag cases: empty hides the text tag, exactly "VIP" hides it and shows
        // the VIP icon, and anything else shows the text on a shape background.
        if (TextUtils.isEmpty(item.tag)) {
            holder.setGone(R.id.item_tag, false)
        } else if (item.tag == "VIP") {
            holder.setGone(R.id.item_tag, false)
            holder.setVisible(R.id.iv_tag_vip, true)
        } else {
            holder.setText(R.id.item_tag, item.tag)
            holder.setGone(R.id.item_tag, true)
            val tagView = holder.getView<TextView>(R.id.item_tag)
            if (TextUtils.isEmpty(item.tagColor)) {
                tagView.setBackgroundResource(R.drawable.bg_home_common_tag_shape)
            } else if (item.tagColor?.length == 7) {
                tagView.setBackgroundResource(R.drawable.bg_home_common_tag_shape)
                // mutate() gives this view its own drawable state, so the colour does not spread
                // to other views using the same resource.
                val drawable = tagView.background.mutate() as GradientDrawable
                drawable.setColor(Color.parseColor(item.tagColor))
            } else {
                tagView.setBackgroundResource(R.drawable.bg_home_common_tag_shape)
            }
        }
        // 使用数量显示（优先级低于最高标签）
        if (item.tempUseNumStr.isNotNullOrEmpty()) {
            itemBinding.tvUseCount.text = item.tempUseNumStr
            itemBinding.tvUseCount.visibility = View.VISIBLE
        } else {
            itemBinding.tvUseCount.visibility = View.GONE
        }
        // This block overrides the use-count setup above: with reward tips on, the view is shifted
        // 124dp and relabelled, but its visibility stays as set above, so the label shows only
        // when tempUseNumStr is non-empty.
        if (shouldShowRewardTips()) {
            itemBinding.tvMakeRewardTips.visibility = View.VISIBLE
            val params = itemBinding.tvUseCount.layoutParams
                    as ConstraintLayout.LayoutParams
            params.marginStart = 124.dp2px(holder.itemView.context)
            itemBinding.tvUseCount.layoutParams = params
            itemBinding.tvUseCount.text = "最高"
        } else {
            itemBinding.tvMakeRewardTips.visibility = View.GONE
            val params = itemBinding.tvUseCount.layoutParams
                    as ConstraintLayout.LayoutParams
            // The margin and text are reset because the view may be recycled from a card that
            // showed reward tips.
            params.marginStart = 8.dp2px(holder.itemView.context)
            itemBinding.tvUseCount.layoutParams = params
            // 奖励提示隐藏时，恢复显示使用数量
            if (item.tempUseNumStr.isNotNullOrEmpty()) {
                itemBinding.tvUseCount.text = item.tempUseNumStr
                itemBinding.tvUseCount.visibility = View.VISIBLE
            } else {
                itemBinding.tvUseCount.visibility = View.GONE
            }
        }

        ImageLoaderUtils.loadWebpAware(
            holder.itemView.context,
            0,
            item.coverUrl,
            item.coverGifUrl,
            itemBinding.itemCover
        )
        holder.setText(R.id.item_title, item.name)
        // An empty formatted string falls back to the raw visitCount.
        if (TextUtils.isEmpty(item.visitCountStr)) {
            holder.setText(R.id.item_viewcount, item.visitCount.toString())
        } else {
            holder.setText(R.id.item_viewcount, item.visitCountStr)
        }

        // 卡片曝光埋点（每个位置只上报一次）
        val position = holder.layoutPosition
        // The key is layoutPosition, not the item, and the event uses a fixed category rather than
        // categoryName.
        if (exposedPositions.indexOfKey(position.toLong()) < 0 && templateSource >= 0) {
            SensorsTracker.trackMaterialStatus(
                "AI特效素材曝光",
                VideoEffectTrackInfo.build(item, "每日上新", isNewCategory = true)
            )
            exposedPositions.put(position.toLong(), true)
        }
    }
}
