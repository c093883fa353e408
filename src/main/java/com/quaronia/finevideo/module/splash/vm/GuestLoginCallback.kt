package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.EventBus
import unnamed.VipManager

internal class GuestLoginCallback(private val vm: SplashVM) : HttpCallback<HttpResult<LoginResponse>>() {
    override fun onSuccess(result: HttpResult<LoginResponse>) {
        VipManager.saveLoginInfo(result.data, true, true)
        EventBus.getDefault().post(EventMessage<Any>(10002))
        vm.guestLoginLiveData.postValue(true)
    }
}
