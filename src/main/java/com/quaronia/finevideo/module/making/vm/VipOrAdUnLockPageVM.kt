package com.quaronia.finevideo.module.making.vm

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.kunminx.architecture.ui.callback.ProtectedUnPeekLiveData
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import unnamed.SensorsTracker
import unnamed.StringCipher

/**
 * VIP 或看视频解锁页面
 */
class VipOrAdUnLockPageVM : ViewModel() {
    var trackInfo: VideoEffectTrackInfo? = null
    val cacheKey = StringCipher.decrypt("", "")
    val stateLiveData: ProtectedUnPeekLiveData<String> = UnPeekLiveData("")
    var resultCode = -1

    fun createResultIntent(watchedAd: Boolean = false, subscribedVip: Boolean = false): Intent {
        val intent = Intent()
        intent.putExtra(StringCipher.decrypt("", ""), watchedAd)
        intent.putExtra(StringCipher.decrypt("", ""), subscribedVip)
        return intent
    }
    /**
     * 事件上报
     * */
    fun reportAction(action: String) {
        trackInfo?.let {
            SensorsTracker.trackPopupClickWithTemplate(
                cacheKey,
                "",
                action,
                info = it
            )
        }
    }

    /**
     * 恢复状态
     * */
    fun restoreState(intent: Intent) {
        resultCode = intent.getIntExtra(StringCipher.decrypt("", ""), -1)
        val trackInfoObj = intent.getSerializableExtra(StringCipher.decrypt("", ""))
        if (trackInfoObj != null && trackInfoObj is VideoEffectTrackInfo) {
            trackInfo = trackInfoObj
        }
        SensorsTracker.trackPopupShownWithTemplate(
            cacheKey,
            "",
            info = trackInfo
        )
    }
}
