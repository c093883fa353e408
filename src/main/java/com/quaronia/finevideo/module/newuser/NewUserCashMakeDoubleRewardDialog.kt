package com.quaronia.finevideo.module.newuser

import android.content.Context
import android.view.View
import android.view.animation.Animation
import com.quaronia.finevideo.R
import com.quaronia.finevideo.databinding.DialogNewUserCashMakeDoubleRewardBinding
import razerdp.basepopup.BasePopupWindow
import unnamed.AnimationFactory
import unnamed.AnimationIds
import unnamed.SensorsTracker
import unnamed.StringCipher

class NewUserCashMakeDoubleRewardDialog(
    context: Context,
    val money: String,
    val listener: Listener
) : BasePopupWindow(context) {

    private lateinit var binding: DialogNewUserCashMakeDoubleRewardBinding

    interface Listener {
        fun onConfirmClick()
    }

    companion object {
        private val PAGE_NAME = StringCipher.decrypt("", "")
    }

    init {
        // i(...) inflates the layout and runs XDX, which sets binding
        i(R45dU(R.layout.dialog_new_user_cash_make_double_reward))
        M(true)
        J16(true)
        O(true)

        binding.ivBtnClose.setOnClickListener {
            SensorsTracker.trackPopupClickSimple(
                PAGE_NAME,
                StringCipher.decrypt("", ""),
                ""
            )
            SBq9()
        }

        binding.ivBtnGoToMake.setOnClickListener {
            SensorsTracker.trackPopupClickSimple(
                PAGE_NAME,
                StringCipher.decrypt("", ""),
                ""
            )
            listener.onConfirmClick()
            SBq9()
        }

        binding.lavBackground.setOnClickListener {
            SensorsTracker.trackPopupClickSimple(
                PAGE_NAME,
                StringCipher.decrypt("", ""),
                ""
            )
            SBq9()
        }

    }

    override fun U0J(): Boolean {
        SensorsTracker.trackPopupShown(
            PAGE_NAME,
            ""
        )
        binding.lavBackground.WrrR()
        return super.U0J()
    }

    override fun XDX(view: View) {
        super.XDX(view)
        binding = DialogNewUserCashMakeDoubleRewardBinding.bind(view)
        binding.tvMoney.setText(money)

        NewUserCashActivityMgr.getCachedConfig()?.let {
            if (it.materialCashStatus == 1) {
                binding.tvTips.setVisibility(View.GONE)
            } else {
                binding.tvTips.setText(
                    StringCipher.decrypt("", "") +
                            (it.taskTargetNum - it.userCompleteTaskNum) +
                            StringCipher.decrypt("", "")
                )
            }
        } ?: run {
            binding.tvTips.setVisibility(View.GONE)
        }
    }

    override fun wkG(): Boolean {
        SensorsTracker.trackPopupClickSimple(
            PAGE_NAME,
            StringCipher.decrypt("", ""),
            ""
        )
        return super.wkG()
    }

    override fun Wdq31(): Animation {
        return AnimationFactory.getInstance().load(AnimationIds.SHOW).build()
    }
}
