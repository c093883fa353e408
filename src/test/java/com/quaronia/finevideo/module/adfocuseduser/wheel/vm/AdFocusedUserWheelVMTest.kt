/*
 * Queues three backend answers in the order the view model sends its requests: a config with one
 * draw left, the draw's reward, then a config with none left. After each step the test checks both
 * the view model's config and AdFocusedUserManager's cache. The work runs in the view model's own
 * scope, and the test polls with StartSupport.waitFor until each value lands.
 */
package com.quaronia.finevideo.module.adfocuseduser.wheel.vm

import androidx.lifecycle.viewModelScope
import com.quaronia.finevideo.StartSupport
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelNextRewardConfig
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserWheelReward
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer
import unnamed.AdFocusedUserManager

/**
 * The lucky wheel's model loads the user's wheel config from the backend as the wheel page does on opening
 * (AdFocusedUserManager.fetchWheelConfig, which also caches it for the screens that read getCachedWheelConfig),
 * offers a draw while draws remain, and after a draw reloads the config, which then refuses one.
 * The wheel's requests are bare bodies on hidden paths that the backend stand-in can't tell apart, so the test
 * queues its answers in order. Nothing in the tree starts AdFocusedUserWheelActivity, and the page can't be made
 * on this host: its wheel's inner pan paints its text in a hidden (blank) colour, which Color.parseColor rejects.
 */
@RunWith(RobolectricTestRunner::class)
class AdFocusedUserWheelVMTest {

    /**
     * Only remainDraw differs between the two configs, so the draw decision in these checks rests
     * on that count alone.
     */
    private fun config(remainDraw: Int) =
        AdFocusedUserActivityWheelConfig(0, 2, 3, null, remainDraw, 3, 2, AdFocusedUserWheelNextRewardConfig(2, name = "单次卡", position = 1), 0)

    @Test
    fun wheelOffersADrawUntilTheDrawsAreUsedUp() {
        StartSupport.startBackend()
        // Answers are consumed in queue order, so these three lines must follow the order of
        // fetchConfigs, then requestReward, then the reload that comes after the draw.
        BackendServer.answerNextBareRequest(config(remainDraw = 1))
        BackendServer.answerNextBareRequest(AdFocusedUserWheelReward(1, 0, 0, 0, 2, 1))
        BackendServer.answerNextBareRequest(config(remainDraw = 0))

        val vm = AdFocusedUserWheelVM()
        vm.viewModelScope.launch { vm.fetchConfigs() }
        assertTrue(StartSupport.waitFor { vm.config != null })
        assertTrue(vm.hasDrawChances(vm.config!!))
        assertEquals(1, AdFocusedUserManager.getCachedWheelConfig()?.remainDraw)

        var reward: AdFocusedUserWheelReward? = null
        // The coroutine writes reward and the test thread polls it. A non-null reward of type 2
        // shows that the queued reward was the one returned.
        vm.viewModelScope.launch { reward = vm.requestReward(isDouble = false) }
        assertTrue(StartSupport.waitFor { reward != null })
        assertEquals(2, reward!!.type)
        assertFalse(vm.hasDrawChances(vm.config!!))
        assertEquals(0, AdFocusedUserManager.getCachedWheelConfig()?.remainDraw)
    }
}
