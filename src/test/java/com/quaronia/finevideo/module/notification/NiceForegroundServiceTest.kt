/*
 * Checks that bringing MainActivity up starts NiceForegroundService and that the service then
 * posts its banner notification. The test drains the application shadow's queue of started
 * services until one targets the service. It then builds that service from the captured intent and
 * runs its start command. The banner titles come from NotificationHelper.bannerConfigs, which the
 * main screen fills from the backend. The notification's layout and tap target are read back
 * through the service and PendingIntent shadows.
 */
package com.quaronia.finevideo.module.notification

import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.splash.SplashActivity
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MmkvStore
import unnamed.NotificationHelper

@RunWith(RobolectricTestRunner::class)
class NiceForegroundServiceTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /** The main screen fetches the backend's notification banners and starts the resident notification, which opens the splash screen. */
    @Test
    fun mainScreenStartsTheResidentBannerNotification() {
        MmkvStore.remove("new_user_cash_activity_config") // the new-user cash popup stays out, as in StartTest
        // Held short of resumed, as StartTest holds it.
        val mainController = Robolectric.buildActivity(MainActivity::class.java).create().start().postCreate(null).visible()
        val main = mainController.get()
        val app = shadowOf(main.application)
        var started: android.content.Intent? = null
        StartSupport.waitFor {
            // generateSequence stops at the first null from nextStartedService, so each poll
            // consumes every service started so far. The elvis keeps a match from an earlier poll,
            // because a consumed intent is not offered again.
            started = started ?: generateSequence { app.nextStartedService }
                .firstOrNull { it.component?.className == NiceForegroundService::class.java.name }
            started != null
        }
        assertNotNull(started)
        assertEquals(listOf("宝宝长相预测", "AI发型", "古风写真", "海边漫步"), NotificationHelper.bannerConfigs.map { it.title })

        // startCommand(0, 1) passes flags 0 and start id 1; the foreground notification exists
        // only after this call.
        val service = Robolectric.buildService(NiceForegroundService::class.java, started).create().startCommand(0, 1).get()
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals(R.layout.notification_banner_list, notification.contentView.layoutId)
        // The notification's tap must lead to SplashActivity, not back to the main screen.
        assertEquals(SplashActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        StartSupport.end(mainController)
    }
}
