package unnamed

import java.util.concurrent.locks.LockSupport

internal abstract class ThreadBoundEventLoop : EventLoop() {
    abstract val thread: Thread

    // Wakes the loop's thread unless called from it; an installed hook takes over the wake-up.
    fun unpark() {
        // The abstract property is read once, so the check and the wake-up use the same thread.
        val thread = thread
        if (Thread.currentThread() != thread) {
            val hook = SchedulerHooks.hook
            if (hook != null) {
                hook.onUnpark(thread)
            } else {
                LockSupport.unpark(thread)
            }
        }
    }

    open fun scheduleResumeAfterDelay(timeMillis: Long, continuation: kotlinx.coroutines.U9J.FKavd) {
        kotlinx.coroutines.Y7Bw.f.khg(timeMillis, continuation)
    }
}
