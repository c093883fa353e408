package com.quaronia.finevideo.ui.activity

import kotlinx.coroutines.delay

private suspend fun MainActivity.showInteractiveAdAfterDelay() {
    delay(2000)
    interactiveAd?.showDefault(this@showInteractiveAdAfterDelay)
}
