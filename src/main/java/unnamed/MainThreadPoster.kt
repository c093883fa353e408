package unnamed

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue
import androidx.core.os.HandlerCompat
import java.util.concurrent.ConcurrentHashMap

object MainThreadPoster {

    val mainHandler = Handler(Looper.getMainLooper())

    // The runnable each queued idle handler is to run; removeCallbacks takes it out to cancel it.
    private val idleRunnables = ConcurrentHashMap<MessageQueue.IdleHandler, Runnable>()

    private fun postOnIdle(runnable: Runnable) {

        val idleHandler = object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                if (idleRunnables.remove(this) != null) runnable.run()
                return false
            }
        }
        idleRunnables[idleHandler] = runnable
        Looper.myQueue().addIdleHandler(idleHandler)
    }

    fun postDelayedOnIdle(runnable: Runnable, timeOffset: Long = 0L) {
        HandlerCompat.postDelayed(mainHandler, {
            postOnIdle(runnable)
        }, runnable, timeOffset)
    }

    fun post(runnable: Runnable) {
        postDelayedOnIdle(runnable)
    }

    fun postImmediate(runnable: Runnable?) {
        postDelayedDirect(runnable)
    }

    fun postDelayedDirect(runnable: Runnable?, timeOffset: Long = 0L) {
        mainHandler.postDelayed(runnable!!, timeOffset)
    }

    fun removeCallbacks(runnable: Runnable?) {
        mainHandler.removeCallbacks(runnable!!)
        mainHandler.removeCallbacksAndMessages(runnable)
        idleRunnables.values.removeAll { it === runnable }
    }

}
