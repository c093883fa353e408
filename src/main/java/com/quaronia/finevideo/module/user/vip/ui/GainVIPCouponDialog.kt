package com.quaronia.finevideo.module.user.vip.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogGainVipCouponBinding
import com.quaronia.finevideo.module.user.vip.bean.VIPCouponBean
import com.quaronia.finevideo.ui.activity.VipActivity
import io.reactivex.disposables.Disposable
import razerdp.basepopup.BasePopupWindow
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.TypefaceUtils

/**
 * 领券弹窗
 */
class GainVIPCouponDialog(
    context: Context,
    val couponBean: VIPCouponBean
) : BasePopupWindow(context) {
    lateinit var binding: DialogGainVipCouponBinding
    var selectedPosition = -1
    val trackName = StringCipher.decrypt(
        "",
        ""
    )

    init {
        contentView = createPopupById(R.layout.dialog_gain_vip_coupon)
        setPopupGravity(Gravity.CENTER)
    }

    override fun dismiss() {
        super.dismiss()
        selectedPosition = -1
        disposable?.dispose()
    }

    /**
     * 初始化数据
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogGainVipCouponBinding.bind(contentView)
        binding.tvCouponDenomination.apply {
            TypefaceUtils.styleTextView(
                context,
                this,
                false, StringCipher.decrypt("", "")
            )
            text = couponBean.couponMoney?.toInt().toString()
        }
        binding.tvCouponUseCondition.text = couponBean.useCondition
        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackPopupClickDetail(trackName, StringCipher.decrypt("", ""), null, null)
            dismiss(true)
        }
        binding.ivBtnUse.setOnClickListener {
            SensorsTracker.trackPopupClickDetail(trackName, StringCipher.decrypt("", ""), null, null)
            val intent = Intent(context, VipActivity::class.java)
            intent.putExtra(StringCipher.decrypt("", ""), StringCipher.decrypt("", ""))
            context.startActivity(intent)
            dismiss(true)
        }
        SensorsTracker.trackPopupShownWithTemplate(
            trackName,
            StringCipher.decrypt("", ""),
            null
        )
    }

    var disposable: Disposable? = null
}
