/*
 * Bottom-sheet dialog that shows the first owned coupon next to a checkbox preset from the
 * caller's selection. Tapping the coupon card toggles that checkbox. The dismiss listener
 * registered with the base class reports the final checked state to onSelectedListener.
 */
package com.quaronia.finevideo.module.user.vip.ui

import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseBottomSheetFragment
import com.quaronia.finevideo.databinding.DialogVipCouponSelectBinding
import com.quaronia.finevideo.module.user.vip.bean.OwnedCouponsBean
import unnamed.ScreenUtils

class VIPCouponSelectDialog(
    val selected: Boolean,
    val couponInfo: OwnedCouponsBean,
    private val layoutResId: Int = R.layout.dialog_vip_coupon_select,
    var onSelectedListener: ((checked: Boolean) -> Unit)? = null
): BaseBottomSheetFragment() {

    private lateinit var binding: DialogVipCouponSelectBinding

    override fun getDialogTheme() = ScreenUtils.getScreenHeight()

    override fun getTitle(): Nothing? = null

    override fun initView() {
        binding = DialogVipCouponSelectBinding.bind(getRootView()!!)
        binding.ivBtnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.cbSelect.isChecked = selected
        // With no coupon entries this returns before the card click and dismiss listeners are set,
        // so onSelectedListener is never invoked and only the preset checkbox state shows.
        if (couponInfo.couponseListDtos.isNullOrEmpty()) {
            return
        }

        // Only the first entry is displayed, even when the list holds several coupons.
        val data = couponInfo.couponseListDtos[0]
        binding.tvCouponDenomination.text = data.couponMoney.toString()
        binding.tvCouponUseCondition.text = data.useCondition
        binding.tvCouponIntroduction.text = data.description
        binding.tvValidityPeriod.text = data.effectTime

        binding.clCouponContainer.setOnClickListener {
            // Routing through performClick lets the whole card toggle the checkbox as if it were
            // tapped directly.
            binding.cbSelect.performClick()
        }
        setDismissListener(object : DismissListener{
            override fun dismiss() {
                onSelectedListener?.invoke(binding.cbSelect.isChecked)
            }
        })
    }

    override fun getLayoutId() = layoutResId

    override fun getDescription(): Nothing? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the callback here stops the destroyed dialog from keeping the caller's lambda
        // alive.
        onSelectedListener = null
    }
}
