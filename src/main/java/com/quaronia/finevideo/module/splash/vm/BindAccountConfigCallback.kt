package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.StringCipher

internal class BindAccountConfigCallback : HttpCallback<HttpResult<GetConfigResponse>>() {
    override fun onSuccess(result: HttpResult<GetConfigResponse>) {
        var enabled = result.data.value == StringCipher.decrypt(
            "",
            ""
        )
        MmkvStore.putBoolean(StringCipher.decrypt(
            "",
            ""
        ), enabled)
    }
}
