package com.quaronia.finevideo.module.adfocuseduser.wheel.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.http.RetrofitHelper
import com.quaronia.finevideo.http.header.BaseRequestData
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelNextRewardConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelReward
import com.quaronia.finevideo.mvp.model.bean.HttpResult

import io.reactivex.functions.Consumer

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

import unnamed.AdFocusedUserManager
import unnamed.HttpCallback
import unnamed.SensorsTracker
import unnamed.StringCipher

class AdFocusedUserWheelVM : ViewModel() {
  val logTag = StringCipher.decrypt("", "")
  private val _configLiveData = UnPeekLiveData<AdFocusedUserActivityWheelConfig>()
  val configLiveData: ProtectedUnPeekLiveData<AdFocusedUserActivityWheelConfig>
    get() = _configLiveData

  var config: AdFocusedUserActivityWheelConfig? = null
  var nextRewardConfig: AdFocusedUserWheelNextRewardConfig? = null
  var doubleReward: Boolean = false

  var sourceName = ""
  var rewardName = ""

  suspend fun fetchConfigs() {
    config = AdFocusedUserManager.fetchWheelConfig()
    nextRewardConfig = config?.winConfigResponse
    _configLiveData.postValue(config)
  }

  suspend fun requestReward(isDouble: Boolean): AdFocusedUserWheelReward? {
    val url = if (isDouble) {
      StringCipher.decrypt(
        "",
        ""
      )
    } else {
      StringCipher.decrypt(
        "",
        ""
      )
    }
    return suspendCoroutine<AdFocusedUserWheelReward?> { coroutine ->
      RetrofitHelper.postObject(
        url, BaseRequestData(),
        object : HttpCallback<HttpResult<AdFocusedUserWheelReward>>() {
          override fun onSuccess(result: HttpResult<AdFocusedUserWheelReward>) {
            val data = result.data
            viewModelScope.launch {
              SensorsTracker.trackDrawSuccess(nextRewardConfig?.name ?: "")
              fetchConfigs()
              coroutine.resumeWith(Result.success(data))
            }
          }
        },
        object : Consumer<Throwable> {
          override fun accept(t: Throwable) {
            coroutine.resumeWith(Result.success(null))
          }
        })
    }
  }

  fun hasDrawChances(config: AdFocusedUserActivityWheelConfig): Boolean {
    return config.remainDraw > 0
  }

  fun trackEvent(action: String) {
    val next = nextRewardConfig
    SensorsTracker.trackDrawPopupClick(
      logTag,
      action,
      rewardName,
      if (next == null) {
        StringCipher.decrypt("", "")
      } else {
        next.name ?: StringCipher.decrypt("", "")
      }
    )
  }
}
