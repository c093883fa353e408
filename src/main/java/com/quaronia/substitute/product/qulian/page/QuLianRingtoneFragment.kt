/*
 * Shows a ringtone web page in a WebView under a transparent status bar with dark icons, and takes
 * over the back key. initViews loads the page and registers a back callback. While the fragment is
 * visible, back steps through the WebView's history. At the first page, it asks SubstituteAdUtils
 * for an exit dialog and finishes the activity when that call returns false.
 */
package com.quaronia.substitute.product.qulian.page

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.ad.SubstituteAdUtils
import com.quaronia.substitute.R
import com.quaronia.substitute.base.BaseSubstituteFragment
import com.quaronia.substitute.databinding.QulianFragmentRingtoneBinding
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

class QuLianRingtoneFragment : BaseSubstituteFragment<QulianFragmentRingtoneBinding>() {
    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): QulianFragmentRingtoneBinding {
        return QulianFragmentRingtoneBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black)  //修改flyme OS状态栏字体颜色
            .statusBarDarkFont(true, 0.2f)
            .transparentStatusBar()
            .init()
        binding.webview.loadUrl("https://iring.diyring.cc/friend/YOUR_PARTNER_ID")
        JSHookAop.loadUrl(binding.webview,"https://iring.diyring.cc/friend/YOUR_PARTNER_ID")
        // Passing this fragment as lifecycle owner makes the callback active only while the
        // fragment is started, and removes it on destroy. As the latest enabled callback, it is
        // offered each back press first.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Other fragments in the activity share this dispatcher, so back presses are
                // passed on to them while this page is hidden.
                if(!isVisible){
                    // Turning itself off before re-dispatching keeps the dispatcher from calling
                    // this same callback again. It is switched back on right after, ready for when
                    // the page is visible.
                    isEnabled = false
                    activity?.onBackPressedDispatcher?.onBackPressed()
                    isEnabled = true
                    return
                }
                if (binding.webview.canGoBack()) {
                    binding.webview.goBack()
                } else {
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
