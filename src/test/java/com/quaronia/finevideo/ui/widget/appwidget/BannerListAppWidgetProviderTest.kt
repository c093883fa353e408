/*
 * Places a banner widget through Robolectric's AppWidgetManager shadow and inspects the views the
 * provider produced. With no stored banners, the fourth slot shows its default image. Clicking the
 * list area fires the widget's intent, which is checked to open SplashActivity with the
 * fromAppWidget flag set.
 */
package com.quaronia.finevideo.ui.widget.appwidget

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.ImageView
import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A placed banner widget shows the default banners while none are stored, and a tap opens the splash from the widget. */
@RunWith(RobolectricTestRunner::class)
class BannerListAppWidgetProviderTest {

    /**
     * Needs no backend; with nothing stored, the widget falls back to its default banners.
     */
    @Test
    fun placedWidgetShowsDefaultsAndOpensSplash() {
        val app = RuntimeEnvironment.getApplication()
        val manager = shadowOf(AppWidgetManager.getInstance(app))
        // createWidget runs the provider's update for a new widget id, and getViewFor turns the
        // resulting RemoteViews into real views to inspect.
        val view = manager.getViewFor(manager.createWidget(BannerListAppWidgetProvider::class.java, R.layout.appwidget_banner_list))

        val banner4 = view.findViewById<ImageView>(R.id.iv_banner4)
        // createdFromResId shows which resource the image was loaded from.
        assertEquals(R.mipmap.ic_appwidget_default_banner4, shadowOf(banner4.drawable).createdFromResId)
        // The click fires the widget's intent, and the application shadow records the activity it
        // starts.
        view.findViewById<View>(R.id.ll_banner_list).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, started.component!!.className)
        // The default false means the check fails if the flag is missing.
        assertTrue(started.getBooleanExtra("fromAppWidget", false))
    }
}
