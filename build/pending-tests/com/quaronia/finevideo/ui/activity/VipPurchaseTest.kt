package com.quaronia.finevideo.ui.activity

import android.os.Looper
import android.view.View
import android.widget.CheckBox
import com.quaronia.finevideo.AppContext
import com.quaronia.finevideo.R
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendServer
import com.quaronia.finevideo.launch.LaunchHandler
import unnamed.SceneAdSdk
import unnamed.ServerEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = AppContext::class)
class VipPurchaseTest {

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A plan bought on the VIP page goes through the SDK's inner-buy service and ends unpaid. */
    @Test
    fun purchaseEndsUnpaid() {
        val dir = Files.createTempDirectory("backend").toFile()
        File("stubs/stubs/backend/data").listFiles()!!.forEach { it.copyTo(File(dir, it.name)) }
        val server = BackendServer(dir).start(0)
        ServerEnvironment.baseUrl = "http://127.0.0.1:" + server.port() + "/"
        LaunchHandler.initAllSdks() // what agreeing to the privacy dialog runs
        assertNotNull(SceneAdSdk.getInnerBuyService())

        val activity = Robolectric.buildActivity(VipActivity::class.java).setup().get()
        waitFor { activity.viewModel.selectedPlan != null }
        activity.findViewById<CheckBox>(R.id.cb_payment_agreement).isChecked = true
        activity.findViewById<View>(R.id.tv_buy).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        server.stop()
    }
}
