@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Half of Long.MAX_VALUE
 */
const val MAX_DELAY = 4611686018427387903L

/**
 * Cached once obtained on the main thread. It is volatile so callers on other threads see the
 * cached instance.
 */
@Volatile
private var choreographer: Choreographer? = null

/**
 * Dispatches execution onto the Android main thread, or null if it could not be created
 */
@Deprecated(level = DeprecationLevel.HIDDEN, message = "Use Dispatchers.Main instead")
@JvmField
val Main: HandlerDispatcher? =
    runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()

/**
 * Suspends until the next Choreographer frame and returns its frame time in nanoseconds.
 */
suspend fun awaitNextFrame(): Long {
    // Read once into a local so the null check and the use see the same value.
    val choreographer = choreographer
    if (choreographer != null) {
        return suspendCancellableCoroutine { cont ->
            postFrameCallback(choreographer, cont)
        }
    }
    // Choreographer.getInstance belongs to the calling looper thread, so the first call hops to
    // the main thread to get the main one.
    return suspendCancellableCoroutine { cont ->
        // The Choreographer has to be obtained on the main thread
        Dispatchers.Main.dispatch(EmptyCoroutineContext, Runnable {
            updateChoreographerAndPostFrameCallback(cont)
        })
    }
}

/**
 * Creates a Handler on [looper], asynchronous when [async] is set,
 * falling back to a regular Handler if the asynchronous constructor is not available.
 */
@VisibleForTesting
fun createHandler(looper: Looper, async: Boolean): Handler {
    if (async) {
        // From API 28, Handler.createAsync exists and returns an asynchronous handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28, the Looper, Callback, boolean constructor is looked up reflectively. If it
        // is absent, a plain synchronous Handler is returned instead.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
    return Handler(looper)
}

private fun updateChoreographerAndPostFrameCallback(cont: CancellableContinuation<Long>) {
    // Rechecked because an earlier queued call may already have cached it.
    val choreographer = choreographer ?: Choreographer.getInstance()!!.also { choreographer = it }
    postFrameCallback(choreographer, cont)
}

/**
 * Wraps this handler into a coroutine dispatcher with an optional [name].
 */
@JvmName("from")
@JvmOverloads
fun Handler.wrapWithFixedHandler(name: String? = null): HandlerDispatcher = HandlerContext(this, name)

private fun postFrameCallback(choreographer: Choreographer, cont: CancellableContinuation<Long>) {
    choreographer.postFrameCallback {
        // Resumes directly inside the frame callback on the main thread with the frame time in
        // nanoseconds, without posting again.
        with(cont) { Dispatchers.Main.resumeUndispatched(it) }
    }
}
