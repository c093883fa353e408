/*
 * Loads an ad for one position with a listener that records each callback by name, then waits for
 * the first event to arrive.
 */
package unnamed

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** An ad load for a position ends on the app's no-ad path, and no ad is ever shown. */
@RunWith(RobolectricTestRunner::class)
class AdWorkerNoAdTest {

    @Test
    fun loadForAPositionTellsTheListenerThatNoAdFilled() {
        val app = RuntimeEnvironment.getApplication()
        val events = mutableListOf<String>()
        val worker = AdWorker(app, AdEventListener("select_material_flow"), NotificationParams(), object : NoOpAdListener() {
            override fun onAdLoaded() { events += "loaded" }
            override fun onAdFailed(placementId: String?) { events += "failed" }
            override fun onAdShown() { events += "shown" }
        })
        worker.load()
        // Runs up to 50 passes, each sleeping 100 ms and advancing the main looper by one second,
        // which comes to about 5 s of real time and 50 s of looper time. The loop stops at the
        // first event.
        for (i in 0 until 50) {
            if (events.isNotEmpty()) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        }
        assertEquals(listOf("failed"), events)
    }
}
