package com.quaronia.finevideo.module.adfocuseduser.wheel.ui

import com.quaronia.finevideo.StartSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * J31 (parked): the lucky-wheel page loads the user's wheel config and offers a draw while draws remain.
 * Parked: the wheel's requests (AdFocusedUserManager.fetchWheelConfig, AdFocusedUserWheelVM.requestReward) go
 * to hidden (blank) paths with bare BaseRequestData bodies, which the backend stand-in can't tell apart from
 * each other or from the other bare requests, and the answer can't be handed in through the app's code (the
 * fetch's callback is an anonymous object inside it). Nothing in the tree starts the page either.
 */
@RunWith(RobolectricTestRunner::class)
class AdFocusedUserWheelActivityTest {

    @Test
    fun wheelPageOffersADrawWhileDrawsRemain() {
        StartSupport.startBackend()
        val activity = Robolectric.buildActivity(AdFocusedUserWheelActivity::class.java).setup().get()
        assertTrue(StartSupport.waitFor { activity.viewModel.config != null })
        val config = activity.viewModel.config!!
        assertEquals(3, config.remainDraw) // the stand-in's wheel config for a new user
        assertTrue(activity.viewModel.hasDrawChances(config))
    }
}
