/*
 * Passes a successful emotion-icon response straight to the given view under result code 1002,
 * apart from other DIY results.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.http.bean.DiyIconResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.DiyContract
import unnamed.HttpCallback

class DiyIconCallback(val view: DiyContract.View) : HttpCallback<HttpResult<DiyIconResponse>>() {
    public override fun onSuccess(data: HttpResult<DiyIconResponse>) {
        view.onResult(1002, data)
    }
}
