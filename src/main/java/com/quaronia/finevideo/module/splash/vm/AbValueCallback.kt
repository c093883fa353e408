package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.module.splash.bean.ABValueResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import unnamed.AdFeatureSwitch
import unnamed.HttpCallback
import unnamed.Logger
import unnamed.MmkvStore
import unnamed.StringCipher

internal class AbValueCallback(private val cont: Continuation<Boolean>) : HttpCallback<HttpResult<ABValueResponse>>() {
    override fun onSuccess(result: HttpResult<ABValueResponse>) {
        MmkvStore.putInt(StringCipher.decrypt(
            "",
            ""
        ), result.data.newUserUseMaterialAbValue)
        var adFeatureSwitch = AdFeatureSwitch
        var eid0000465 = result.data.eid0000465
        adFeatureSwitch.setEID0000465(if (eid0000465 != null) eid0000465.toInt() else 0)
        var adFeatureSwitch2 = AdFeatureSwitch
        var adAddAbValue = result.data.adAddAbValue
        adFeatureSwitch2.setSpecifyUserAddAdScene(if (adAddAbValue != null) adAddAbValue.toInt() else 0)
        var tagA = StringCipher.decrypt(
            "",
            ""
        )
        Logger.debug(tagA, StringCipher.decrypt(
            "",
            ""
        ) + result.data.adAddAbValue)
        var adFeatureSwitch3 = AdFeatureSwitch
        var eid0000514 = result.data.eid0000514
        adFeatureSwitch3.setEID0000514(if (eid0000514 != null) eid0000514.toInt() else 0)
        var tagB = StringCipher.decrypt(
            "",
            ""
        )
        Logger.debug(
            tagB, StringCipher.decrypt(
                "",
                ""
            ) + result.data.eid0000513 + StringCipher.decrypt(
                "",
                ""
            ) + result.data.eid0000514
        )
        var adFeatureSwitch4 = AdFeatureSwitch
        var iconAbValue = result.data.iconAbValue
        adFeatureSwitch4.setIconAdEnabled(if (iconAbValue != null) iconAbValue.toInt() else 0)
        cont.resume(true)
    }
}
