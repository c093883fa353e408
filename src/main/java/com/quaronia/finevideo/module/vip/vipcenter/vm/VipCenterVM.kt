package com.quaronia.finevideo.module.vip.vipcenter.vm

import androidx.lifecycle.ViewModel

/**
 * 会员中心：页面直接读 VipManager 里的登录信息，这里没有自己的数据
 */
class VipCenterVM : ViewModel()
