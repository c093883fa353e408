package com.quaronia.finevideo.module.vip.evaluation

import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemVipSubscribeEvaluationBinding
import com.quaronia.finevideo.http.bean.VipSubscribeEvaluationItem
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import unnamed.DensityUtil
import unnamed.ImageLoader
import unnamed.StringCipher

class VipSubscribeEvaluationAdapter :
    BaseQuickAdapter<VipSubscribeEvaluationItem, BaseViewHolder>(R.layout.item_vip_subscribe_evaluation) {

    override fun convert(holder: BaseViewHolder, item: VipSubscribeEvaluationItem?) {
        val binding = ItemVipSubscribeEvaluationBinding.bind(holder.itemView)
        val context = holder.itemView.context
        item?.let {
            ImageLoader.instance.load(context, item.headImg, binding.ivAvatar)
            binding.tvNickname.text = item.nickname
            binding.tvContent.text = item.evaluateContent
            binding.tvTag.text = item.imgTag
            try {
                binding.tvCreatedTime.text = TimeUtils.millis2String(
                    item.ctime.toLong(),
                    StringCipher.decode("", "")
                )
            } catch (e: Exception) {
            }
            binding.llImg.removeAllViews()
            for (imageUrl in it.evaluateImgs) {
                val imageView = ImageView(context)
                val layoutParams = LinearLayout.LayoutParams(
                    DensityUtil.dpToPx(
                        73,
                        context
                    ), DensityUtil.dpToPx(
                        78,
                        context
                    )
                )
                layoutParams.marginEnd = DensityUtil.dpToPx(
                    8,
                    context
                )
                imageView.layoutParams = layoutParams
                ImageLoader.instance.loadRounded(
                    context,
                    imageUrl,
                    imageView,
                    DensityUtil.dpToPx(
                        8,
                        context
                    ),
                    0,
                    RoundedCornersTransformation.CornerType.ALL
                )
                binding.llImg.addView(imageView)
            }
        }
    }
}
