package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.http.bean.GetConfigResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.AppConfig
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

internal class GetConfigCallback(private val cont: Continuation<Boolean>) : HttpCallback<HttpResult<GetConfigResponse>>() {
    override fun onSuccess(result: HttpResult<GetConfigResponse>) {
        var noSplash = true
        if (result.data.value.isNotNullOrEmpty()) {
            var domainSet = result.data.value
            var elements = domainSet.split(StringCipher.decrypt(
                "",
                ""
            ))
            var host = AppConfig.getHost()
            var iterator = elements.iterator()
            while (iterator.hasNext()) {
                if (host == iterator.next()) {
                    noSplash = false
                }
            }
        }
        MmkvStore.putBoolean(StringCipher.decrypt(
            "",
            ""
        ), !noSplash)
        if (noSplash && !AppConfig.isRestricted()) {
            var isVip = VipManager.isVipNow()
            cont.resume(!isVip)
            MmkvStore.putBoolean(StringCipher.decrypt(
                "",
                ""
            ), !isVip)
            return
        }
        cont.resume(false)
    }
}
