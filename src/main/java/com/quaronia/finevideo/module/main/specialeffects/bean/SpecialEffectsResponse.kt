package com.quaronia.finevideo.module.main.specialeffects.bean

import androidx.annotation.Keep
import com.quaronia.finevideo.http.bean.HomeListInfo

/**
 * describe： 所有特效的接口返回
 */


@Keep
data class SpecialEffectsResponse(
    val activityList: List<SpecialEffectTopBannerConfig>?,
    val classifyList: java.util.ArrayList<HomeListInfo.ClassifyListBean>
)
