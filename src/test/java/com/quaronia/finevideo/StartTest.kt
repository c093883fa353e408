package com.quaronia.finevideo

import android.view.View
import com.quaronia.finevideo.module.splash.SplashActivity
import com.quaronia.finevideo.ui.activity.MainActivity
import com.dalnoto.mpx.substitute.main.page.MiaoPaiXiuSubstituteMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AppConfig

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /** J01: the launcher asks for consent, logs in as a guest and opens the main screen (the substitute page in audit mode). */
    @Test
    fun launcherReachesMainAfterConsentAndGuestLogin() {
        assertEquals(SplashActivity::class.java.name, StartSupport.launcherIntent().component!!.className)
        val reached = StartSupport.launchThroughConsent()
        assertTrue(AppConfig.isLoggedIn())
        val expected = if (AppConfig.isAuditMode()) MiaoPaiXiuSubstituteMainActivity::class.java else MainActivity::class.java
        assertEquals(expected, reached.javaClass)
    }

    /** J03: each tab of the backend's tab list shows its own page in flMain and hides the others. */
    @Test
    fun switchingTabsShowsEachTabsPage() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.binding.rvTabList
        assertTrue(StartSupport.waitFor { (tabs.adapter?.itemCount ?: 0) > 0 })
        val root = main.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        for (i in 0 until tabs.adapter!!.itemCount) {
            tabs.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ll_tab_activity).performClick()
            StartSupport.waitFor(2_000) { false }
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(1, shown.size)
            assertTrue(shown[0].view!!.parent === main.binding.flMain)
        }
    }
}
