package com.quaronia.finevideo.module.setting

import com.quaronia.finevideo.ui.activity.SettingActivity

/** 设置页：callers name it SettingActivityNew; the screen is SettingActivity. */
typealias SettingActivityNew = SettingActivity
