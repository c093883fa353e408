/*
 * Runs Runnables in order on one HandlerThread that is started when the pipeline is built. post
 * and postDelayed wrap each task in a Message that EventHandler unwraps and runs on that thread.
 * flush shuts the thread down once; after that, posts are logged and dropped, and isDispatchNeeded
 * returns false.
 */
package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

/**
 * An event pipeline backed by Handler(Looper).
 */
class EventPipeline private constructor(name: String) : HandlerExecutor {

    private val handlerThread: HandlerThread
    override val handler: Handler
    private var active: Boolean

    override val name: String
        get() = handlerThread.name

    init {

        handlerThread = HandlerThread(name)
        handlerThread.start()
        handler = EventHandler(handlerThread.looper)
        active = true
    }

    override fun post(event: Runnable) {
        if (!active) {
            logError("EventPipeline has quited")
            return
        }

        // The Runnable travels as msg.obj with what = 0 and is run by EventHandler.handleMessage.
        handler.sendMessage(handler.obtainMessage(0, event))
    }

    override fun postDelayed(event: Runnable, delayMillis: Long) {
        if (!active) {
            logError("EventPipeline has quited")
            return
        }

        handler.sendMessageDelayed(handler.obtainMessage(0, event), delayMillis)
    }

    override fun flush() {
        if (!active) {
            logError("EventPipeline has quited")
            return
        }

        // active is cleared first, so every later post, postDelayed or flush is rejected.
        // quitSafely lets messages that are already due run, but discards delayed ones that are
        // not yet due.
        active = false
        handlerThread.interrupt()

        handlerThread.quitSafely()
    }

    fun logError(error: String) {
        Logger.e(error)
    }

    override fun isDispatchNeeded(): Boolean {
        return active
    }

    private class EventHandler internal constructor(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {

            // A message whose obj is not a Runnable is ignored.
            val task = msg.obj as? Runnable
            task?.run()
        }

    }

    companion object {

        fun create(name: String): EventPipeline {
            return EventPipeline(name)
        }
    }

}
