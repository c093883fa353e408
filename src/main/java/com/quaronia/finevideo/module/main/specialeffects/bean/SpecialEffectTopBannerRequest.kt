package com.quaronia.finevideo.module.main.specialeffects.bean

import com.quaronia.finevideo.http.header.BaseRequestData

/**
 * Body of the banner-config request: which banner location (52, 54...).
 */
class SpecialEffectTopBannerRequest(val banLocType: Int) : BaseRequestData()
