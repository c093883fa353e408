/*
 * Walks the app's start-up paths under Robolectric against the in-process backend that the class
 * hook starts once: launching through consent to a logged-in main screen, the ad SDK's account
 * creation, switching tabs on the main screen, and the hot-start splash ad on return to the
 * foreground. StartSupport carries the shared steps of launching, waiting while the main looper
 * runs, laying out views and ending controllers. Each test ends the screens it built, and some
 * tests clear state that earlier tests in the same JVM leave behind, so the order the tests run in
 * does not change their outcome.
 */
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
import org.robolectric.Shadows.shadowOf
import com.quaronia.finevideo.module.splashad.SplashAdActivity
import com.quaronia.finevideo.ui.activity.SettingActivity
import unnamed.AccountManager
import unnamed.LoginListener
import unnamed.SceneAdSdk
import unnamed.RouteTable
import unnamed.AppConfig
import unnamed.MmkvStore

@RunWith(RobolectricTestRunner::class)
class StartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /** The launcher asks for consent, logs in as a guest and opens the main screen (the substitute page in audit mode). */
    @Test
    fun launcherReachesMainAfterConsentAndGuestLogin() {
        assertEquals(SplashActivity::class.java.name, StartSupport.launcherIntent().component!!.className)
        val reached = StartSupport.launchThroughConsent()
        assertTrue(AppConfig.isLoggedIn())
        // Audit mode routes a logged-in user to the substitute page, so the expected class follows
        // the flag as it reads after login rather than naming one fixed screen.
        val expected = if (AppConfig.isAuditMode()) MiaoPaiXiuSubstituteMainActivity::class.java else MainActivity::class.java
        assertEquals(expected, reached.javaClass)
        StartSupport.end()
    }

    /** Once the user has consented, the ad SDK's account creation goes to its account service (the stand-in refuses, so the listener hears null). */
    @Test
    fun accountCreationRunsAfterConsent() {
        StartSupport.launchThroughConsent()
        var heard = false
        // The listener is attached only around the call and cleared in finally, so a throwing
        // createAccount never leaves it set for later tests. heard flips on any call, whatever
        // value the listener receives.
        SceneAdSdk.loginListener = LoginListener { heard = true }
        try {
            SceneAdSdk.createAccount()
        } finally {
            SceneAdSdk.loginListener = null
        }
        assertTrue(heard)
        StartSupport.end()
    }

    /** Each tab of the backend's tab list shows its own page in flMain and hides the others; back offers the exit dialog. */
    @Test
    fun switchingTabsShowsEachTabsPage() {
        // No stored cash config (earlier tests in this JVM leave theirs): the new-user cash popup stays out of this test.
        MmkvStore.remove("new_user_cash_activity_config")
        // Held short of resumed: the first tab's page colours its unselected sub-tabs from a hidden string, blank here.
        val mainController = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).visible()
        val main = mainController.get()
        val tabs = main.binding.rvTabList
        assertTrue(StartSupport.waitFor { (tabs.adapter?.itemCount ?: 0) > 0 })
        val root = main.window.decorView
        for (i in 0 until tabs.adapter!!.itemCount) {
            // Each pass lays the window out again so that the row at position i has a view holder
            // to click; without this, findViewHolderForAdapterPosition can return null.
            StartSupport.layOut(root)
            tabs.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<View>(R.id.ll_tab_activity)!!.performClick()
            // A condition that never holds makes waitFor run the looper for the whole second,
            // which lets the click's fragment change settle before visibility is read.
            StartSupport.waitFor(1_000) { false }
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(1, shown.size)
            assertTrue(shown[0].view!!.parent === main.binding.flMain)
        }
        main.onBackPressed()
        assertTrue(StartSupport.waitFor(3_000) { shadowOf(main.application).latestPopupWindow?.contentView?.findViewById<View>(R.id.tv_btn_exit)?.isShown == true })
        StartSupport.end(mainController)
    }

    /** Coming back to the foreground opens the hot-start splash ad screen, which goes on when no ad fills. */
    @Test
    fun returningToForegroundOpensSplashAdThatGoesOn() {
        RouteTable.load()
        // A fresh process starts with no screen started; earlier tests in this JVM leave theirs counted.
        AccountManager::class.java.getDeclaredField("startedCount").apply { isAccessible = true }.setInt(null, 0)
        val page = Robolectric.buildActivity(SettingActivity::class.java).setup()
        // Pausing and stopping the only screen, then running the looper for half a second, moves
        // the app to the background before restart and resume bring it back.
        page.pause().stop()
        StartSupport.waitFor(500) { false }
        page.restart().resume()
        val app = page.get().application
        assertTrue(StartSupport.waitFor(5_000) { shadowOf(app).peekNextStartedActivity() != null })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(SplashAdActivity::class.java.name, next.component!!.className)
        val adController = Robolectric.buildActivity(SplashAdActivity::class.java, next).setup()
        val ad = adController.get()
        // With no ad to fill, the splash ad screen finishes itself, and isFinishing turning true
        // within five seconds stands for it going on.
        assertTrue(StartSupport.waitFor(5_000) { ad.isFinishing })
        StartSupport.end(page, adController)
    }
}
