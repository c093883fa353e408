package com.quaronia.finevideo.module.babypredict

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo
import unnamed.SensorsTracker
import unnamed.StringCipher

class BabyPredictVipOrAdUnLockPageVM : ViewModel() {
    var unlocked = false

    val pageId = StringCipher.decrypt("", "")

    var pageState = 0

    fun buildResultIntent(watchedAd: Boolean = false, subscribedVip: Boolean = false): Intent {
        return Intent().apply {
            putExtra(StringCipher.decrypt("", ""), watchedAd)
            putExtra(StringCipher.decrypt("", ""), subscribedVip)
            putExtra(StringCipher.decrypt("", ""), unlocked)
        }
    }

    fun reportSelection(clickId: String) {
        SensorsTracker.trackPopupClickWithTemplate(
            pageId,
            "",
            clickId,
            VideoEffectTrackInfo(
                2,
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                StringCipher.decrypt("", ""),
                ""
            )
        )
    }
}
