package com.quaronia.finevideo.module.user.adfocused

import com.quaronia.finevideo.http.bean.LoginResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.EventMessage
import unnamed.HttpCallback
import unnamed.EventBus
import unnamed.MmkvStore
import unnamed.SensorsTracker
import unnamed.StringCipher
import unnamed.VipManager
import unnamed.isNotNullOrEmpty

internal class LoginCallback(
    private val vm: AdFocusedUserDrawRewardLoginVM
) : HttpCallback<HttpResult<LoginResponse>>() {
    override fun onSuccess(result: HttpResult<LoginResponse>) {
        if (result.code == 0 && result.data != null) {
            VipManager.saveLoginInfo(result.data, true, true)
            val isFirstLogin = MmkvStore.getBooleanOrDefault(StringCipher.decrypt("", ""), true)
            MmkvStore.putInt(StringCipher.decrypt("", ""), vm.loginType)
            EventBus.getDefault().post(EventMessage<Any>(10002))
            vm.loginResult.postValue(result.data)
            SensorsTracker.trackLoginSuccess(vm.loginType, isFirstLogin)
        } else if (result.message.isNotNullOrEmpty()) {
            vm.errorMessage.postValue(result.message)
            SensorsTracker.trackLoginFailed(StringCipher.decrypt("", "") + result.message)
        }
    }
}
