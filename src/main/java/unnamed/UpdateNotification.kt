package unnamed

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message

class UpdateNotification(
    name: String
) {
    companion object {
        fun create(name: String) = UpdateNotification(name)
    }

    private val thread = HandlerThread(name).apply { start() }
    val threadName: String get() = thread.name

    val isRunning: Boolean get() = running

    private var running = true

    val handler: Handler = RunnableHandler(thread.looper)

    fun postDelayed(runnable: Runnable, delay: Long) {
        if (running) handler.sendMessageDelayed(handler.obtainMessage(0, runnable), delay)
        else reportRejected(StringCipher.decode("", ""))
    }

    fun post(runnable: Runnable) {
        if (running) handler.sendMessage(handler.obtainMessage(0, runnable))
        else reportRejected(StringCipher.decode("", ""))
    }

    fun quit() {
        if (running) {
            running = false
            thread.interrupt()
            thread.quitSafely()
        } else reportRejected(StringCipher.decode("", ""))
    }

    fun reportRejected(msg: String) {
        Logger.log(msg)
    }

    class RunnableHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            (msg.obj as? Runnable)?.run()
        }
    }
}
