package com.quaronia.finevideo.module.sign.view

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.ItemSignDashBoardNormalBinding
import com.quaronia.finevideo.databinding.ItemSignDashBoardNormalReceivedBinding
import com.quaronia.finevideo.databinding.ItemSignDashBoardSeventhDayBinding
import com.quaronia.finevideo.databinding.ItemSignDashBoardSeventhDayReceivedBinding
import com.noober.background.drawable.DrawableCreator
import unnamed.DensityUtil
import unnamed.SignDayInfo
import unnamed.StringCipher

class SignDashBoardAdapter :
    BaseMultiItemQuickAdapter<SignDayInfo, BaseViewHolder> {
    var animatorSet : AnimatorSet? = null
    public override fun convert(holder: BaseViewHolder, item: SignDayInfo?) {
        if (item == null) {
            return
        }
        when (item?.itemType) {
            TYPE_NORMAL -> {
                val binding = ItemSignDashBoardNormalBinding.bind(holder.itemView)
                binding.tvMoney.text = item?.money
                val text = getDayTitle(item)
                binding.tvTitleDay.text = text
                binding.tvTitleDay.text = text
                val color = if(text == StringCipher.decrypt("", "")) Color.parseColor(StringCipher.decrypt("", ""))
                else Color.parseColor(StringCipher.decrypt("", ""))
                val textColor = if(text != StringCipher.decrypt("", "")) Color.parseColor(StringCipher.decrypt("", ""))
                else Color.WHITE
                val radius = DensityUtil.dpToPx(4, holder.itemView.context).toFloat()
                val background = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, radius, radius)
                    .setSolidColor(color)
                    .build()
                binding.tvTitleDay.setTextColor(textColor)
                binding.tvTitleDay.background = background

            }
            TYPE_SEVENTH_DAY -> {
                val binding = ItemSignDashBoardSeventhDayBinding.bind(holder.itemView)
                binding.tvMoney.text = item.money
                val text = getDayTitle(item)
                binding.tvTitleDay.text = text
                val color = if(text == StringCipher.decrypt("", "")) Color.parseColor(StringCipher.decrypt("", ""))
                else Color.parseColor(StringCipher.decrypt("", ""))
                val textColor = if(text != StringCipher.decrypt("", "")) Color.parseColor(StringCipher.decrypt("", ""))
                else Color.WHITE
                binding.tvTitleDay.setTextColor(textColor)
                val radius = DensityUtil.dpToPx(4, holder.itemView.context).toFloat()
                val background = DrawableCreator.Builder()
                    .setCornersRadius(0f, 0f, radius, radius)
                    .setSolidColor(color)
                    .build()
                binding.tvTitleDay.background = background
                binding.clRedpacket.apply {
                    startPulse(this)
                }


            }
            TYPE_NORMAL_RECEIVED -> {
                val binding = ItemSignDashBoardNormalReceivedBinding.bind(holder.itemView)
                binding.tvMoney.text = item.money
                binding.tvTitleDay.text = getDayTitle(item)
            }
            TYPE_SEVENTH_DAY_RECEIVED -> {
                val binding = ItemSignDashBoardSeventhDayReceivedBinding.bind(holder.itemView)
                binding.tvMoney.text = item.money
                binding.tvTitleDay.text = getDayTitle(item)
            }
        }
    }

    fun startPulse(view: View) {
        animatorSet = AnimatorSet()
        val firstAnimator = ObjectAnimator.ofFloat(view, StringCipher.decrypt("", ""), 1.05f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 300
        }
        val secondAnimator = ObjectAnimator.ofFloat(view, StringCipher.decrypt("", ""), 1.05f, 1f).apply {
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
            duration = 300
        }

        animatorSet?.apply {
            playTogether(firstAnimator, secondAnimator)
            start()
        }
    }

    fun getDayTitle(info: SignDayInfo):String{
        return if(info.status == 0 && info.totalDays == (info.day-1)) StringCipher.decrypt("", "")
        else if(info.status == 1 && info.day == info.totalDays) StringCipher.decrypt("", "")
        else if(info.day == 1) "第${info.day}天"
        else if(info.day == 2) "第${info.day}天"
        else if(info.day == 3) "第${info.day}天"
        else if(info.day == 4) "第${info.day}天"
        else if(info.day == 5) "第${info.day}天"
        else if(info.day == 6) "第${info.day}天"
        else if (info.day == 7) "第${info.day}天"
        else ""
    }

    constructor(signInfoList: List<SignDayInfo>) : super(signInfoList) {

    }

    companion object {
        const val TYPE_NORMAL = 1
        const val TYPE_SEVENTH_DAY = 2
        const val TYPE_NORMAL_RECEIVED = 11
        const val TYPE_SEVENTH_DAY_RECEIVED = 21
    }

    init {
        addItemType(TYPE_NORMAL, R.layout.item_sign_dash_board_normal)
        addItemType(TYPE_NORMAL_RECEIVED, R.layout.item_sign_dash_board_normal_received)
        addItemType(TYPE_SEVENTH_DAY, R.layout.item_sign_dash_board_seventh_day)
        addItemType(TYPE_SEVENTH_DAY_RECEIVED, R.layout.item_sign_dash_board_seventh_day_received)
    }
}
