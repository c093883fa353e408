/*
 * Hosts a WebView for a URL passed in the intent, with an optional title, a title bar that can be
 * hidden and an optional OK result. initData turns on JavaScript and DOM storage and installs the
 * clients, and initView applies the extras and loads the page. Back walks the page history first
 * and closes the screen only when no history remains. Both the back and close routes go through
 * finishPage, so the result rule applies on every exit.
 */
package com.quaronia.finevideo.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.quaronia.finevideo.base.BaseVBActivity
import com.quaronia.finevideo.databinding.ActivityCommonWebBinding

/**
 * 通用 H5 页：协议、隐私政策、客服、反馈等
 */
class CommonWebActivity : BaseVBActivity<ActivityCommonWebBinding, ViewModel>() {

    companion object {
        const val KEY_URL = "h5Url"
        const val KEY_TITLE = "h5Title"
        const val KEY_NAVIGATION_STATUS = "h5NavigationStatus "
        const val KEY_NEED_RESULT = "common_h5_need_result"

        /**
         * Passes only the URL. The title then comes from the page, the bar is shown and no result
         * is set.
         */
        fun start(context: Context, url: String?) {
            context.startActivity(Intent(context, CommonWebActivity::class.java).putExtra(KEY_URL, url))
        }
    }

    override fun initData() {
        binding.wbH5.settings.javaScriptEnabled = true
        binding.wbH5.settings.domStorageEnabled = true
        // A plain WebViewClient keeps navigation to links inside this WebView instead of handing
        // it to a browser.
        binding.wbH5.webViewClient = WebViewClient()
        binding.wbH5.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                // 没有传标题时用网页标题
                if (intent.getStringExtra(KEY_TITLE).isNullOrEmpty()) {
                    binding.tvTitle.text = title
                }
            }
        }
    }

    override fun initView() {
        // The bar is shown unless the extra is explicitly false.
        binding.titleBar.visibility =
            if (intent.getBooleanExtra(KEY_NAVIGATION_STATUS, true)) View.VISIBLE else View.GONE
        binding.tvTitle.text = intent.getStringExtra(KEY_TITLE)
        binding.ivBack.setOnClickListener { onBackPressedSupport() }
        binding.ivClose.setOnClickListener { finishPage() }
        val url = intent.getStringExtra(KEY_URL)
        // A null or empty URL leaves the WebView blank.
        if (!url.isNullOrEmpty()) {
            binding.wbH5.loadUrl(url)
        }
    }

    override fun onBackPressedSupport() {
        if (binding.wbH5.canGoBack()) {
            binding.wbH5.goBack()
        } else {
            finishPage()
        }
    }

    private fun finishPage() {
        // Sets RESULT_OK only when the caller asked for it. Otherwise the result stays
        // RESULT_CANCELED.
        if (intent.getBooleanExtra(KEY_NEED_RESULT, false)) {
            setResult(RESULT_OK)
        }
        finish()
    }

    override fun onDestroy() {
        // Destroys the WebView before the base teardown runs.
        binding.wbH5.destroy()
        super.onDestroy()
    }
}
