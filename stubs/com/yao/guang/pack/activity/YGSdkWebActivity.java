package com.yao.guang.pack.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

/*
 * Stand-in for the ad SDK's web page (com.yao.guang, not served): a plain WebView that opens the
 * "htmlUrl" the launch names, without the SDK's title bar, JS bridge or share actions.
 */
public class YGSdkWebActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent() != null ? getIntent().getStringExtra("htmlUrl") : null;
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
