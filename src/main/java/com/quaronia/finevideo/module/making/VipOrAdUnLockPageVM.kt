/*
 * Holds this page's launch extras and builds the result intent that VipOrAdUnLockPageActivity
 * returns. Both flags are always written, so a caller reads false for the way that was not used.
 */
package com.quaronia.finevideo.module.making

import android.content.Intent
import androidx.lifecycle.ViewModel
import com.quaronia.finevideo.http.bean.VideoDetailResponse
import com.quaronia.finevideo.module.videoeffect.VideoEffectTrackInfo

class VipOrAdUnLockPageVM : ViewModel() {
    /**
     * Filled in the activity's initData; these defaults remain when an extra is absent.
     */
    var bgUrl = ""
    var actionType = -1
    var detail: VideoDetailResponse? = null
    var trackInfo: VideoEffectTrackInfo? = null

    /**
     * 解锁结果：看完广告(watchedAd)或开通了会员(subscribedVip)
     */
    fun buildResultIntent(watchedAd: Boolean = false, subscribedVip: Boolean = false): Intent {
        return Intent().apply {
            putExtra(VipOrAdUnLockPageActivity.KEY_WATCHED_AD, watchedAd)
            putExtra(VipOrAdUnLockPageActivity.KEY_SUBSCRIBED_VIP, subscribedVip)
        }
    }
}
