/*
 * Passes a successful ad-list response straight to the given view under result code 1001, apart
 * from other DIY results.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.http.bean.AdResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.DiyContract
import unnamed.HttpCallback

class AdCallback(val view: DiyContract.View) : HttpCallback<HttpResult<AdResponse>>() {
    public override fun onSuccess(adResponseHttpResult: HttpResult<AdResponse>) {
        view.onResult(1001, adResponseHttpResult)
    }
}
