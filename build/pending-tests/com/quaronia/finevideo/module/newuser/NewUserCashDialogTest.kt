package com.quaronia.finevideo.module.newuser

import android.os.Looper
import android.view.View
import com.blankj.utilcode.util.Utils
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.newuser.bean.NewUserCashActivityConfig
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.MmkvStore

@RunWith(RobolectricTestRunner::class)
class NewUserCashDialogTest {

    /** J29: with the home cash unclaimed, the home opens the new-user cash popup, which waits on its reward ad (none fills). */
    @Test
    fun homeOpensTheCashPopupWhileTheHomeCashIsUnclaimed() {
        Utils.init(RuntimeEnvironment.getApplication())
        MmkvStore.putObject("new_user_cash_activity_config", NewUserCashActivityConfig(0, 0, 10.0, 3, 0.0, 0, 0, 0, 0, 0, 0, 0))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val windows = Shadow.extract<ShadowWindowManagerImpl>(main.windowManager).views
        val loading = windows.mapNotNull { it.findViewById<View>(R.id.cl_loading) }
        assertEquals(1, loading.size)
        assertEquals(View.VISIBLE, loading[0].visibility)
    }
}
