/*
 * Creates GAcceptService with Robolectric and calls its click handler directly with
 * GTNotificationMessage payloads, then reads the application's queue of started activities. The
 * service itself is passed as the context argument.
 */
package com.quaronia.finevideo.service

import com.igexin.sdk.message.GTNotificationMessage
import com.quaronia.finevideo.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A clicked Getui notification whose payload asks for action 1 opens the main screen with the push's title;
 * one whose payload is not JSON opens nothing.
 */
@RunWith(RobolectricTestRunner::class)
class GAcceptServiceTest {

    @Test
    fun clickedNotificationOpensMainWithThePush() {
        val service = Robolectric.buildService(GAcceptService::class.java).create().get()
        // The third argument is the JSON payload; the service reads its actionType and title.
        service.onNotificationMessageClicked(service, GTNotificationMessage("t1", "m1", """{"title":"新模板上线","actionType":1}"""))

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The push title travels as the pushTitle string extra.
        assertEquals("新模板上线", started.getStringExtra("pushTitle"))
    }

    @Test
    fun clickedNotificationWithAMalformedPayloadOpensNothing() {
        val service = Robolectric.buildService(GAcceptService::class.java).create().get()
        // The payload fails to parse, and the handler must not throw, since an exception would
        // fail the test.
        service.onNotificationMessageClicked(service, GTNotificationMessage("t1", "m1", "{bad"))

        // null means no activity start reached the application.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
