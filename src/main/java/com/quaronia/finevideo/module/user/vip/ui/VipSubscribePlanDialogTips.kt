package com.quaronia.finevideo.module.user.vip.ui

import android.view.LayoutInflater
import com.blankj.utilcode.util.ActivityUtils
import kotlinx.coroutines.delay
import unnamed.AdTipViewHelper
import unnamed.StringCipher
import unnamed.TipViewFactory
import unnamed.isNotNullOrEmpty

/**
 * 显示居中的提示浮窗，5秒后移除；广告已关闭时直接移除
 */
internal suspend fun setAdShowCenterTipView(dialog: VipSubscribePlanDialog, isAdClosed: Boolean) {
    val tip =
        StringCipher.decode("", "")
    val windowTag =
        VipSubscribePlanDialog.javaClass.simpleName + StringCipher.decode("", "")
    if (isAdClosed) {
        AdTipViewHelper.removeTipView(windowTag)
    } else {
        val layoutParams = TipViewFactory.createLoadingLayoutParams(dialog.requireContext())
        val inflater = LayoutInflater.from(ActivityUtils.getTopActivity())
        val tipView = TipViewFactory.inflateTipView(inflater, tip)
        AdTipViewHelper.addTipView(windowTag, tipView, layoutParams)
        delay(5000L)
        AdTipViewHelper.removeTipView(windowTag)
    }
}

/**
 * 显示侧边提示；广告已关闭时移除
 */
internal suspend fun setAdShowSideTipView(dialog: VipSubscribePlanDialog, isAdClosed: Boolean) {
    val windowTag =
        VipSubscribePlanDialog.javaClass.simpleName + StringCipher.decode("", "")
    if (isAdClosed) {
        AdTipViewHelper.removeTipView(windowTag)
    } else {
        val sideTip = if (dialog.extraTag.isNotNullOrEmpty()) {
            dialog.extraTag!!
        } else {
            StringCipher.decode("", "")
        }
        AdTipViewHelper.showTip(sideTip, windowTag)
    }
}
