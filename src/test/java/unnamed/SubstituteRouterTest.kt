/*
 * Routes to the substitute page by this build's app id through ARouter, then checks both the
 * intent that was started and the page built from it. The start does not happen at once, so the
 * test polls for up to ten seconds before reading the started activity.
 */
package unnamed

import com.quaronia.finevideo.StartSupport
import android.os.Looper
import com.dalnoto.mpx.substitute.main.page.MiaoPaiXiuSubstituteMainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SubstituteRouterTest {

    /** The audit path: this build's product id opens the MiaoPaiXiu main page by its route, which shows its tabs. */
    @Test
    fun productIdOpensMiaoPaiXiuMainPage() {
        // Must run first; without the registered routes and a fresh init, the navigation finds no
        // route.
        RouteTable.load()
        SubstituteRouter.navigateToSubstitute(AppConfig.getAppId())
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val end = System.currentTimeMillis() + 10_000
        // Idling runs the queued main-looper work, and the sleep gives other threads time to
        // finish. If ten seconds pass with nothing started, nextStartedActivity is null and the
        // component read below fails.
        while (app.peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val next = app.nextStartedActivity
        assertEquals(MiaoPaiXiuSubstituteMainActivity::class.java.name, next.component!!.className)
        assertEquals(AppConfig.getAppId(), next.getStringExtra("productId"))
        val pageController = Robolectric.buildActivity(MiaoPaiXiuSubstituteMainActivity::class.java, next).setup()
        val page = pageController.get()
        // The tab layout has one tab for each page the fragment adapter holds.
        assertEquals(page.fragmentAdapter.itemCount, page.binding.tabLayout.tabCount)
        StartSupport.end(pageController)
    }
}
