/*
 * Runs the VIP page's purchase flow against a locally started backend, with native graphics so
 * drawing the page actually renders. The test first runs the SDK setup, then brings the page up to
 * resume and waits for the backend's plans to select one. It draws the window once, presses buy,
 * and waits for a toast. It then checks that the payment failure leaves the page open, with no OK
 * result and no VIP status.
 */
package com.quaronia.finevideo.ui.activity

import android.app.Activity
import android.view.View
import androidx.core.view.drawToBitmap
import com.quaronia.finevideo.R
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.launch.LaunchHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import unnamed.ShadowBlankColor
import unnamed.VipManager

/**
 * NATIVE graphics mode makes drawToBitmap below run real drawing code rather than a no-op canvas.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ShadowBlankColor::class])
class VipPurchaseTest {

    /**
     * The backend is started once for the class, before any test.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() = StartSupport.startBackend()
    }

    /**
     * The VIP page shows the backend's plans, and its buy button sends the chosen plan
     * through the SDK's inner-buy service (OrderManager and the pay-channel stand-ins), which ends unpaid.
     */
    @Test
    fun purchaseEndsUnpaid() {
        LaunchHandler.initAllSdks() // what agreeing to the privacy dialog runs
        // Drawn once the plans are in, as a device draws it (the agreement link's colour is a blank hidden string).
        val activityController = Robolectric.buildActivity(VipActivity::class.java).create().start().postCreate(null).resume()
        val activity = activityController.get()
        // A plan is selected only after the backend's plan list arrives.
        StartSupport.waitFor { activity.viewModel.selectedPlan != null }
        // The first plan from the backend, "月度会员", is the one selected by default.
        assertEquals("月度会员", activity.viewModel.selectedPlan?.commodityName)
        StartSupport.layOut(activity.window.decorView)
        // Drawing the laid-out window once runs the page's draw path, as a device would once the
        // plans are in.
        activity.window.decorView.drawToBitmap()

        activity.findViewById<View>(R.id.tv_buy).performClick()
        // Waits for any toast at all; the purchase ends asynchronously.
        StartSupport.waitFor { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // The page has not reported a successful purchase to its caller.
        assertNotEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The failed payment does not grant VIP status.
        assertFalse(VipManager.isVipNow())
        StartSupport.end(activityController)
    }
}
