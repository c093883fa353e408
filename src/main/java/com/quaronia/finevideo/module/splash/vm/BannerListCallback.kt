package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectTopBannerConfig
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import unnamed.HttpCallback
import unnamed.MmkvStore
import unnamed.StringCipher

internal class BannerListCallback(private val vm: SplashVM) : HttpCallback<HttpResult<List<SpecialEffectTopBannerConfig>>>() {
    override fun onSuccess(result: HttpResult<List<SpecialEffectTopBannerConfig>>) {
        if (result.data == null || result.data.isEmpty() || result.data.size < 4) {
            return
        }
        var now = System.currentTimeMillis()
        var banner1Url = result.data[0].backPicUrl
        var banner2Url = result.data[1].backPicUrl
        var banner3Url = result.data[2].backPicUrl
        var banner4Url = result.data[3].backPicUrl
        var forceRefresh = MmkvStore.getBoolean(StringCipher.decrypt(
            "",
            ""
        ))
        var cacheTime = MmkvStore.getLong(StringCipher.decrypt(
            "",
            ""
        ))
        if (forceRefresh && now - cacheTime > 1800000) {
            MmkvStore.putBoolean(StringCipher.decrypt(
                "",
                ""
            ), false)
        }
        var banner1Url2 = MmkvStore.getString(StringCipher.decrypt(
            "",
            ""
        ))
        var banner2Url2 = MmkvStore.getString(StringCipher.decrypt(
            "",
            ""
        ))
        var banner3Url2 = MmkvStore.getString(StringCipher.decrypt(
            "",
            ""
        ))
        var banner4Url2 = MmkvStore.getString(StringCipher.decrypt(
            "",
            ""
        ))
        MmkvStore.putString(StringCipher.decrypt(
            "",
            ""
        ), banner1Url)
        MmkvStore.putString(StringCipher.decrypt(
            "",
            ""
        ), banner2Url)
        MmkvStore.putString(StringCipher.decrypt(
            "",
            ""
        ), banner3Url)
        MmkvStore.putString(StringCipher.decrypt(
            "",
            ""
        ), banner4Url)
        if (banner1Url2 != banner1Url || banner2Url2 != banner2Url || banner3Url2 != banner3Url || banner4Url2 != banner4Url) {
            MmkvStore.putBoolean(StringCipher.decrypt(
                "",
                ""
            ), true)
            MmkvStore.putLong(StringCipher.decrypt(
                "",
                ""
            ), now)
        }
        vm.bindAccountLiveData.postValue(true)
    }
}
