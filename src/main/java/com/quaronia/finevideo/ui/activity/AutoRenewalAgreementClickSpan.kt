package com.quaronia.finevideo.ui.activity

import android.content.Intent
import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.ApiConfig
import unnamed.AppConfig
import unnamed.StringCipher

class AutoRenewalAgreementClickSpan(private val activity: VipActivity) : ClickableSpan() {
    @SensorsDataInstrumented
    override fun onClick(widget: View) {
        activity.startActivity(Intent(activity, CommonWebActivity::class.java).apply {
            putExtra(
                StringCipher.decrypt("", ""),
                ApiConfig.getAutoRenewalUrl(AppConfig.getBaseUrl())
            )
        })
        SensorsDataAutoTrackHelper.trackViewOnClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
        ds.color = Color.parseColor(StringCipher.decrypt("", ""))
    }
}
