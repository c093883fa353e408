package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.HttpCallback
import unnamed.VipManager

internal class LoginCallback(private val cont: Continuation<Unit>) : HttpCallback<HttpResult<LoginResponse>>() {
    override fun onSuccess(result: HttpResult<LoginResponse>) {
        VipManager.saveLoginInfo(result.data)
        cont.resume(Unit)
    }
}
