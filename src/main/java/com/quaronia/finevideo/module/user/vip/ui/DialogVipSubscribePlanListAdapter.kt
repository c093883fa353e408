package com.quaronia.finevideo.module.user.vip.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemVipSubscribePlanDialogBinding
import com.quaronia.finevideo.mvp.model.bean.VIPSubscribePlanItem
import org.json.JSONObject
import unnamed.DensityUtil
import unnamed.SelectorGradientDrawable
import unnamed.StringCipher
import unnamed.TypefaceUtils
import unnamed.isNotNullOrEmpty

class DialogVipSubscribePlanListAdapter :
    BaseQuickAdapter<VIPSubscribePlanItem, BaseViewHolder>(R.layout.item_vip_subscribe_plan_dialog) {
    var selectedPosition = 0
    override fun convert(holder: BaseViewHolder, item: VIPSubscribePlanItem?) {
        if (data.isEmpty() || item == null) {
            return
        }
        val binding = ItemVipSubscribePlanDialogBinding.bind(holder.itemView)
        binding.clItemVipSubscribePlan.layoutParams.width = DensityUtil.dpToPx(107.333336f, binding.clItemVipSubscribePlan.context)
        if (holder.layoutPosition == selectedPosition) {
            binding.viewSelected.background = SelectorGradientDrawable(true)
            binding.tvBottomPriceStr.setTextColor(Color.parseColor(StringCipher.decrypt("", "")))
            val parseColor = Color.parseColor(StringCipher.decrypt("", ""))
            binding.tvPlanCustomPriceRmbUnitPrefix.setTextColor(parseColor)
            binding.tvPlanCustomPrice.setTextColor(parseColor)
            binding.tvPlanCustomPriceSuffix.setTextColor(parseColor)
        } else {
            binding.viewSelected.background = SelectorGradientDrawable(false)
            binding.tvBottomPriceStr.setTextColor(Color.parseColor(StringCipher.decrypt("", "")))
            val parseColor = Color.parseColor(StringCipher.decrypt("", ""))
            binding.tvPlanCustomPriceRmbUnitPrefix.setTextColor(parseColor)
            binding.tvPlanCustomPrice.setTextColor(parseColor)
            binding.tvPlanCustomPriceSuffix.setTextColor(parseColor)
        }
        binding.tvPlanName.text = item.commodityName
        applyConfigPrices(
            item.configJson,
            item.showDayAmountStr,
            binding.tvPlanCustomPriceRmbUnitPrefix,
            binding.tvPlanCustomPrice,
            binding.tvPlanCustomPriceSuffix
        )
        if (item.showDoc.isNotNullOrEmpty()) {
            if (item.specialTag == 1) {
                binding.ivImgApproval.visibility = View.VISIBLE
                binding.tvTopTag.setPadding(
                    DensityUtil.dpToPxInt(31, holder.itemView.context),
                    binding.tvTopTag.paddingTop,
                    binding.tvTopTag.paddingRight,
                    binding.tvTopTag.paddingBottom
                )
            } else {
                binding.ivImgApproval.visibility = View.INVISIBLE
                binding.tvTopTag.setPadding(
                    DensityUtil.dpToPxInt(8, holder.itemView.context),
                    binding.tvTopTag.paddingTop,
                    binding.tvTopTag.paddingRight,
                    binding.tvTopTag.paddingBottom
                )
            }
            binding.tvTopTag.text = item.showDoc
            binding.tvTopTag.visibility = View.VISIBLE
        } else {
            binding.tvTopTag.visibility = View.INVISIBLE
            binding.ivImgApproval.visibility = View.INVISIBLE
        }
        item.showTotalAmountStr?.let {
            binding.tvBottomPriceStr.text = it
        }
    }

    /** Moves the selection and refreshes the previously and newly selected items. */
    fun selectPosition(position: Int) {
        if (position == selectedPosition) {
            return
        }
        val oldPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(oldPosition)
        notifyItemChanged(selectedPosition)
    }

    fun applyConfigPrices(
        configJson: String?,
        showDayAmountStr: String?,
        binding: TextView,
        tvPlanCustomPrice: TextView,
        tvPlanCustomPriceSuffix: TextView
    ) {
        if (configJson.isNotNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(configJson!!)
                val unitPrefix = jsonObject.optString(StringCipher.decrypt("", ""))
                val amountStr = jsonObject.optString(StringCipher.decrypt("", ""))
                val unitSuffix = jsonObject.optString(StringCipher.decrypt("", ""))
                binding.text = unitPrefix
                tvPlanCustomPrice.text = amountStr
                TypefaceUtils.styleTextView(
                    mContext,
                    tvPlanCustomPrice,
                    false, StringCipher.decrypt("", "")
                )
                tvPlanCustomPriceSuffix.text = unitSuffix
            } catch (e: Exception) {
                applyPriceText(showDayAmountStr, binding, tvPlanCustomPrice, tvPlanCustomPriceSuffix)
            }
        } else {
            applyPriceText(showDayAmountStr, binding, tvPlanCustomPrice, tvPlanCustomPriceSuffix)
        }
    }

    /** Splits the display text into its first character, the amount and the rest. */
    fun applyPriceText(
        priceText: String?,
        binding: TextView,
        tvPlanCustomPrice: TextView,
        tvPlanCustomPriceSuffix: TextView
    ) {
        if (priceText.isNullOrEmpty()) {
            return
        }
        try {
            val unitString = priceText.indexOf(StringCipher.decrypt("", ""))
            binding.text = priceText.first().toString()
            val amountStr = priceText.substring(1, unitString)
            tvPlanCustomPrice.text = amountStr
            TypefaceUtils.styleTextView(
                mContext,
                tvPlanCustomPrice,
                false, StringCipher.decrypt("", "")
            )
            val unitSuffix = priceText.substring(unitString)
            tvPlanCustomPriceSuffix.text = unitSuffix
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
