package com.quaronia.finevideo.ui.activity

import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper
import unnamed.Transformer

internal class InteractiveAdShowTransformer(
    private val interactiveAdHelper: NiceTempAdHelper
) : Transformer<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        interactiveAdHelper.showAd()
    }
}
