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
}
