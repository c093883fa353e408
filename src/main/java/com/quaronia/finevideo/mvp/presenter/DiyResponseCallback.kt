/*
 * Success callback for DiyPresenter's emotion-home load, which therefore reaches the view only
 * through its error handler.
 */
package com.quaronia.finevideo.mvp.presenter

import com.quaronia.finevideo.http.bean.DiyResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback

class DiyResponseCallback : HttpCallback<HttpResult<DiyResponse>>() {
    public override fun onSuccess(data: HttpResult<DiyResponse>) {
        // The response is not used.
    }
}
