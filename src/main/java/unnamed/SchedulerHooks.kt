/*
 * Routes clock reads, thread parking, work and poll notifications, and task wrapping through the
 * optional global hook. When hook is null, the calls fall back to the system clock and
 * LockSupport, or do nothing. Assigning hook changes this behaviour for every caller.
 */
@file:JvmName("SchedulerHooks")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.concurrent.locks.LockSupport

var hook: SchedulerHook? = null

@kotlin.internal.InlineOnly
inline fun nowMillis(): Long = hook?.nowMillis() ?: System.currentTimeMillis()

@kotlin.internal.InlineOnly
inline fun nowNanos(): Long = hook?.nowNanos() ?: System.nanoTime()

@kotlin.internal.InlineOnly
inline fun notifyWorkStart() {
    hook?.notifyWorkStart()
}

@kotlin.internal.InlineOnly
inline fun notifyWorkEnd() {
    hook?.notifyWorkEnd()
}

@kotlin.internal.InlineOnly
inline fun parkWithHook(blocker: Any, nanos: Long) {
    hook?.parkWithHook(blocker, nanos) ?: LockSupport.parkNanos(blocker, nanos)
}

@kotlin.internal.InlineOnly
inline fun unparkWithHook(thread: Thread) {
    hook?.unparkWithHook(thread) ?: LockSupport.unpark(thread)
}

@kotlin.internal.InlineOnly
inline fun notifyPollStart() {
    hook?.notifyPollStart()
}

@kotlin.internal.InlineOnly
inline fun notifyPollEnd() {
    hook?.notifyPollEnd()
}

@kotlin.internal.InlineOnly
inline fun wrapTask(block: Runnable): Runnable {
    // If hook is null, or its wrapTask returns null, the original block is returned unchanged.
    return hook?.wrapTask(block) ?: block
}
