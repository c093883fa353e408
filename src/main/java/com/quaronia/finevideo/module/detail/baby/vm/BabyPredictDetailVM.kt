package com.quaronia.finevideo.module.detail.baby.vm

import androidx.lifecycle.ViewModel
import unnamed.StringCipher

/**
 * 宝宝预测介绍页
 */
class BabyPredictDetailVM : ViewModel() {
    /** 页面名，埋点用 */
    val source: String = StringCipher.decrypt("", "")

    /** 背景视频暂停时的播放位置(ms)，恢复时从这里接着播 */
    var selectedIndex: Int = 0
}
