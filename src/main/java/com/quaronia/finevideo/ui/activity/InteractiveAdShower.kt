package com.quaronia.finevideo.ui.activity

import com.quaronia.finevideo.module.adhelper.NiceTempAdHelper

class InteractiveAdShower(private val interactiveAdHelper: NiceTempAdHelper) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        interactiveAdHelper.show()
    }
}
