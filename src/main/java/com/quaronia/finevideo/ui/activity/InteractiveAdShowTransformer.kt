package com.quaronia.finevideo.ui.activity

import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper

internal class InteractiveAdShowTransformer(
    private val interactiveAdHelper: NiceTempAdHelper
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        interactiveAdHelper.show()
    }
}
