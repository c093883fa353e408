package com.quaronia.finevideo.module.user.vip.ui

import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper

internal class ShowInteractiveAdAction(private val interactiveAdHelper: NiceTempAdHelper) :
    (Boolean) -> Unit {
    override fun invoke(isAdClosed: Boolean) {
        interactiveAdHelper.show()
    }
}
