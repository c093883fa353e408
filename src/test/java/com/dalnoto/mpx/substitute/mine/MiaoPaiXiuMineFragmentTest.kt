/*
 * Reaches MiaoPaiXiuSubstituteMainActivity through the app's own routing: it loads the routes,
 * navigates for the build's app id, and builds the activity from the intent that the navigation
 * recorded. It then switches to the second tab, clicks the view with id g, and checks the started
 * YGSdkWebActivity intent's htmlUrl.
 */
package com.dalnoto.mpx.substitute.mine

import com.quaronia.finevideo.StartSupport
import android.os.Looper
import android.view.View
import com.dalnoto.mpx.substitute.R
import com.dalnoto.mpx.substitute.main.page.MiaoPaiXiuSubstituteMainActivity
import com.yao.guang.pack.activity.YGSdkWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfig
import unnamed.RouteTable
import unnamed.SubstituteRouter

@RunWith(RobolectricTestRunner::class)
class MiaoPaiXiuMineFragmentTest {

    /** On the substitute page that SubstituteRouter opens for this build, the mine page's user agreement row opens the agreement page. */
    @Test
    fun agreementRowOpensTheAgreement() {
        RouteTable.load()
        SubstituteRouter.navigateToSubstitute(AppConfig.getAppId())
        // The navigation starts from the application context, so its intent is read from the
        // application's shadow, not an activity's.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activityController = Robolectric.buildActivity(MiaoPaiXiuSubstituteMainActivity::class.java, intent).setup()
        val activity = activityController.get()
        activity.binding.tabLayout.getTabAt(1)!!.select()
        // Idling lets the tab switch show its page before the click.
        shadowOf(Looper.getMainLooper()).idle()

        activity.findViewById<View>(R.id.g).performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(YGSdkWebActivity::class.java.name, started.component!!.className)
        assertTrue(started.getStringExtra("htmlUrl")!!.contains("agreement?type=2"))
        StartSupport.end(activityController)
    }
}
