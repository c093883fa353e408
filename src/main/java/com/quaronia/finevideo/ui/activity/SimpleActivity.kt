package com.quaronia.finevideo.ui.activity

import android.os.Bundle
import com.gyf.barlibrary.ImmersionBar
import com.quaronia.finevideo.R
import com.quaronia.finevideo.base.BaseActivity
import com.quaronia.finevideo.ui.fragment.CantFindCreationFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataIgnoreTrackAppViewScreen
import unnamed.StringCipher

@SensorsDataIgnoreTrackAppViewScreen
class SimpleActivity : BaseActivity() {

    override fun getContentLayoutId(): Int = R.layout.activity_simple

    override fun getToolbarTitle(): String? {
        return (intent.getStringExtra(StringCipher.decrypt(
            "",
            ""
        ))) ?: getString(R.string.app_name)
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getPageTitle(): String? {
        return null
    }

    override fun initData(savedInstanceState: Bundle?) {
        supportFragmentManager.beginTransaction().replace(R.id.fl_simple, CantFindCreationFragment.newInstance()).commit()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .flymeOSStatusBarFontColor(R.color.black) // 修改flyme OS状态栏字体颜色
            .statusBarDarkFont(true, 0.2f)
            .statusBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }
}
