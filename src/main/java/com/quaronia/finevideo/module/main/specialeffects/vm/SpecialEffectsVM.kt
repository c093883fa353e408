package com.quaronia.finevideo.module.main.specialeffects.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.main.specialeffects.bean.SpecialEffectsResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.HttpCallback
import unnamed.StringCipher

class SpecialEffectsVM : ViewModel() {
    val specialEffectsLiveData = MutableLiveData<SpecialEffectsResponse?>()
    var isLoaded = false

    init {
        getSpecialEffectsInfo()
    }

    fun getSpecialEffectsInfo(): Job = viewModelScope.launch(Dispatchers.IO) {
        RetrofitHelper.postObject(
            url = StringCipher.decrypt(
                "",
                ""
            ),
            params = BaseRequestData(),
            callback = object : HttpCallback<HttpResult<SpecialEffectsResponse>>() {
                override fun onSuccess(result: HttpResult<SpecialEffectsResponse>) {
                    specialEffectsLiveData.postValue(result.data)
                }

            },
            onError = {
                specialEffectsLiveData.postValue(null)
            }
        )
    }
}
