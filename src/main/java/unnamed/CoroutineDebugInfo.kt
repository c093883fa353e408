@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

/**
 * Snapshot of diagnostic information about a coroutine, copied from a [DebugCoroutineInfoImpl].
 */
@PublishedApi
internal class CoroutineDebugInfo(source: DebugCoroutineInfoImpl, val context: CoroutineContext) {
    /**
     * Bottom frame of the coroutine's creation stack.
     */
    public val callerFrame: CoroutineStackFrame? = source.creationStackBottom

    /**
     * Sequence number of the coroutine.
     */
    public val sequenceNumber: Long = source.sequenceNumber

    /**
     * Creation stacktrace of the coroutine.
     */
    val creationStackTrace: List<StackTraceElement> = source.creationStackTrace

    /**
     * State of the coroutine at the moment of snapshot.
     */
    public val state: String = source.state

    /**
     * Last observed thread of the coroutine.
     */
    public val lastObservedThread: Thread? = source.lastObservedThread

    /**
     * Last observed stackframe of the coroutine.
     */
    val lastObservedFrame: CoroutineStackFrame? = source.lastObservedFrame

    /**
     * Last observed stacktrace of the coroutine.
     */
    @get:JvmName("lastObservedStackTrace")
    val lastObservedStackTrace: List<StackTraceElement> = source.lastObservedStackTrace()
}
