package com.quaronia.finevideo.ui.activity

import kotlinx.coroutines.delay

internal suspend fun VipActivity.delayVipRecordAnimator() {
    delay(3000)
}
