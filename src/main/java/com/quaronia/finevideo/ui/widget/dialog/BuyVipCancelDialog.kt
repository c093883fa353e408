/*
 * A full-screen retention dialog for an abandoned payment. The caller opens it with showWithPrice,
 * which fills in a shrinking remaining count and the price label. Each button reports the user's
 * choice through OnChoiceListener, logs a click under the given track source, and dismisses.
 */
package com.quaronia.finevideo.ui.widget.dialog

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quaronia.finevideo.R
import unnamed.MmkvStore
import unnamed.SensorsTracker
import java.util.Random

class BuyVipCancelDialog(
    activity: Activity,
    val listener: OnChoiceListener?,
    private val mTrackSource : String,
) : BaseDialog(activity) {
    override fun setupViews(view: View) {
        setCanceledOnTouchOutside(false)

        findViewById<TextView>(com.quaronia.base.R.id.tv_confirm)?.apply {
            setOnClickListener {
                // Confirm reports true before tracking, while cancel below tracks first and then
                // reports false.
                listener?.onChoice(true)
                SensorsTracker.trackPayPopupClick("取消支付挽留弹窗", "立即开通", null, mTrackSource, SensorsTracker.currentTrackInfo)
                dismiss()
            }
        }

        findViewById<TextView>(com.quaronia.base.R.id.tv_cancel)?.apply {
            setOnClickListener {
                SensorsTracker.trackPayPopupClick("取消支付挽留弹窗", "取消支付", null, mTrackSource, SensorsTracker.currentTrackInfo)
                listener?.onChoice(false)
                dismiss()
            }
        }
    }

    override fun getLayoutId() = R.layout.dialog_buy_vip_cancel

    fun showWithPrice(price: Double) {
        // The dialog is shown before its text views are looked up, so the values below go into the
        // displayed content.
        super.show()

        val mmkvStore = MmkvStore
        // The count starts at 500 when unset. While it is above 95, the current value is shown and
        // stored lowered by 5 to 15, so 500 is shown and 485 to 495 is saved. At or below 95 it
        // stays pinned at 95.
        val vipLastLeftoverCount = mmkvStore.getIntOrDefault("vipLastLeftoverCount", 500)
        if (vipLastLeftoverCount > 95) {
            mmkvStore.putInt("vipLastLeftoverCount", vipLastLeftoverCount - (Random().nextInt(11) + 5))
            findViewById<TextView>(R.id.tv_limit_tips4)?.text = "$vipLastLeftoverCount"
        } else {
            mmkvStore.putInt("vipLastLeftoverCount", 95)
            findViewById<TextView>(R.id.tv_limit_tips4)?.text = "95"
        }

        // A positive price is appended, so 19.9 gives 立即特价抢购（￥19.9）. Zero or a negative price
        // shows the label alone.
        if (price > 0) {
            findViewById<TextView>(com.quaronia.base.R.id.tv_confirm)?.text = "立即特价抢购（￥$price）"
        } else {
            findViewById<TextView>(com.quaronia.base.R.id.tv_confirm)?.text = "立即特价抢购"
        }
        SensorsTracker.trackPopupShownWithTemplate("取消支付挽留弹窗", mTrackSource, SensorsTracker.currentTrackInfo)
    }

    override fun setupWindow() {
        // 全屏显示
        window?.apply {
            // These layout flags let the content draw behind the status bar, so the MATCH_PARENT
            // window covers the whole screen.
            decorView?.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setBackgroundDrawable(ColorDrawable())
            attributes = attributes.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                gravity = Gravity.CENTER
            }
        }
    }

    interface OnChoiceListener {
        fun onChoice(choice: Boolean)
    }
}
