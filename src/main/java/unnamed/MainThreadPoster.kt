package unnamed

import android.os.Handler
import android.os.Looper
import android.os.MessageQueue

object MainThreadPoster {

    val mainHandler = Handler(Looper.getMainLooper())

    private fun postOnIdle(runnable: Runnable) {

        val idleHandler = MessageQueue.IdleHandler {
            runnable.run()
            return@IdleHandler false
        }
        Looper.myQueue().addIdleHandler(idleHandler)
    }

    fun postDelayedOnIdle(runnable: Runnable, timeOffset: Long = 0L) {
        mainHandler.postDelayed({
            postOnIdle(runnable)
        }, timeOffset)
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
    }

}
