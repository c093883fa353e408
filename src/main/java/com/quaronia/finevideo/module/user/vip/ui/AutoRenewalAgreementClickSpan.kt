package com.quaronia.finevideo.module.user.vip.ui

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.quaronia.finevideo.ui.activity.CommonWebActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.StringCipher

class AutoRenewalAgreementClickSpan(private val dialog: VipSubscribePlanDialog) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        val intent = Intent(dialog.context, CommonWebActivity::class.java).apply {
            putExtra(
                StringCipher.decode("", ""),
                ApiConfig.getAutoRenewalUrl(AppConfig.getBaseUrl())
            )
        }
        dialog.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = Color.parseColor(StringCipher.decode("", ""))
    }
}
