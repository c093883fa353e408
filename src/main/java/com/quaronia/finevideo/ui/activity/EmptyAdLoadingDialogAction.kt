package com.quaronia.finevideo.ui.activity

/**
 * 空对象模式
 */
object EmptyAdLoadingDialogAction : () -> Unit {
    override fun invoke() {

    }
}
