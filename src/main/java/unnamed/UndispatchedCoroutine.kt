@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion

/**
 * Coroutine that resumes its continuation without dispatching and keeps the thread state
 * that has to be restored once it resumes.
 */
public class UndispatchedCoroutine<in T>(
    context: CoroutineContext,
    uCont: Continuation<T>
) : ContinuationBase<T>(if (context[UndispatchedMarker] == null) context + UndispatchedMarker else context, uCont) {

    /**
     * Per-thread slot holding the context and the thread state to restore; null means nothing is
     * pending.
     */
    @JvmField
    val savedThreadContext: ThreadLocal<Pair<CoroutineContext, Any?>?> = ThreadLocal()

    init {
        // Without a dispatcher the thread state of the context is captured here and kept for afterResume
        if (uCont.context[ContinuationInterceptor] !is CoroutineDispatcher) {
            // Applying and then at once restoring the context yields the thread's previous values
            // without leaving them set. They are saved so afterResume can put them back.
            val values = updateThreadContext(context, null)
            restoreThreadContext(context, values)
            saveThreadContext(context, values)
        }
    }

    /**
     * Clears ThreadLocals for state on undispatched coroutine completion, see [saveThreadContext]
     */
    fun clearThreadContext(): Boolean =
        (savedThreadContext.get() != null).also { needToClear ->
            if (needToClear) savedThreadContext.set(null)
        }

    /**
     * Remembers the context and its previous thread state so they can be restored when the coroutine resumes.
     */
    fun saveThreadContext(context: CoroutineContext, oldValue: Any?) {
        savedThreadContext.set(context to oldValue)
    }

    override fun afterResume(state: Any?) {
        // Saved state is restored first and then cleared, so it is applied at most once.
        savedThreadContext.get()?.let {
            restoreThreadContext(it.first, it.second)
            savedThreadContext.set(null)
        }
        // resume undispatched -- update context but stay on the same dispatcher
        val result = recoverResult(state, uCont)
        val context = uCont.context
        val oldValue = updateThreadContext(context, null)
        // NO_THREAD_ELEMENTS means the context changed no thread state, so there is no completion
        // to track.
        val undispatchedCompletedResult = if (oldValue !== NO_THREAD_ELEMENTS) {
            uCont.updateUndispatchedCompletion(context, oldValue)
        } else null
        try {
            uCont.resumeWith(result)
        } finally {
            // Restores only if no undispatched completion was found, or if that one still held
            // saved state. clearThreadContext drops that state so it is not restored twice.
            if (undispatchedCompletedResult == null || undispatchedCompletedResult.clearThreadContext())
                restoreThreadContext(context, oldValue)
        }
    }
}
