package unnamed

import android.os.Handler

interface HandlerExecutor {
    /**
     * Handler associated with this executor.
     */
    val handler: Handler

    /**
     * Executor's name.
     */
    val name: String

    fun post(runnable: Runnable)

    fun postDelayed(runnable: Runnable, delayMillis: Long)

    fun isDispatchNeeded(): Boolean

    fun flush()
}
