/*
 * Shows a video ringtone web page in a WebView with DOM storage enabled. It uses the same status
 * bar styling and back key handling as QuLianRingtoneFragment. When hidden, it passes back presses
 * on. When visible, it goes back in web history, then falls through to the exit dialog or finishes
 * the activity.
 */
package com.quaronia.substitute.product.qulian.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.ad.SubstituteAdUtils
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.QulianFragmentVideoRingtoneBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class QuLianVideoRingtoneFragment : BaseSubstituteFragment<QulianFragmentVideoRingtoneBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QulianFragmentVideoRingtoneBinding {
        return QulianFragmentVideoRingtoneBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .init()
        binding.webview.loadUrl("https://vring.kuyin123.com/friend/YOUR_PARTNER_ID")
        JSHookAop.loadUrl(binding.webview,"https://vring.kuyin123.com/friend/YOUR_PARTNER_ID")
        // Lets the page's scripts use localStorage and sessionStorage.
        binding.webview.settings.domStorageEnabled = true
        // Bound to this fragment's lifecycle, so it is removed on destroy and handled before
        // callbacks added earlier.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(!isVisible){
                    // While hidden, the callback disables itself so the re-dispatch reaches the
                    // next enabled callback or the activity's default, then re-enables itself.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                    return
                }
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
                    // The activity is finished here only when the ad utility returns false.
                    if (!SubstituteAdUtils.showAdAndExitAppDialog(activity!!)) {
                        activity?.finish()
                    }
                }
            }
        })
    }

    override fun initData() {

    }
}
