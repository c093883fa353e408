/*
 * Feeds ABValueResponse objects straight into AbValueCallback and checks which flags
 * AdFeatureSwitch ends up holding. deliver wraps a bare Continuation that records the value it is
 * resumed with, so the outcome can be seen without running a coroutine.
 */
package com.quaronia.finevideo.module.splash.vm

import com.quaronia.finevideo.module.splash.bean.ABValueResponse
import com.quaronia.finevideo.mvp.model.bean.HttpResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AdFeatureSwitch
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class AbValueCallbackTest {

    private fun deliver(response: ABValueResponse): Boolean? {
        var resumed: Boolean? = null
        // getOrNull turns an exceptional resume into null, so a null return means either a failure
        // or no resume at all.
        val continuation = Continuation<Boolean>(EmptyCoroutineContext) { resumed = it.getOrNull() }
        // The response is wrapped with code 0 and an empty message. resumed is read straight
        // after, so only a resume made inside onSuccess itself is seen.
        AbValueCallback(continuation).onSuccess(HttpResult(response, 0, 0, ""))
        return resumed
    }

    @Test
    fun abResponseTurnsOnTheAdSwitchesItCarries() {
        val resumed = deliver(ABValueResponse(1, eid0000465 = 1, adAddAbValue = 1, eid0000514 = 0, iconAbValue = 1))
        assertEquals(true, resumed)
        assertTrue(AdFeatureSwitch.isSpecifyUserAddAdScene)
        assertTrue(AdFeatureSwitch.isEid465Enabled)
        assertFalse(AdFeatureSwitch.isEid514Enabled)
        assertTrue(AdFeatureSwitch.isIconAdEnabled)
    }

    @Test
    fun missingAbValuesLeaveTheSwitchesOff() {
        // eid0000514 is null too, but its switch is not checked in this case.
        deliver(ABValueResponse(0, eid0000465 = null, adAddAbValue = null, eid0000514 = null, iconAbValue = null))
        assertFalse(AdFeatureSwitch.isSpecifyUserAddAdScene)
        assertFalse(AdFeatureSwitch.isEid465Enabled)
        assertFalse(AdFeatureSwitch.isIconAdEnabled)
    }
}
