/*
 * Lets a plain thread block until a coroutine completes. resumeWith stores the result and wakes
 * waiters under this object's monitor, and awaitResult waits until a result exists, then returns
 * or rethrows it.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class BlockingCoroutineLoop : Continuation<Unit> {
  override val context: CoroutineContext
    get() = EmptyCoroutineContext
  var result: Result<Unit>? = null

  fun awaitResult() {
    synchronized(this) {
      while (true) {
        val r = result
        if (r != null) return r.getOrThrow() // result is here -- return it
        (this as Object).wait() // otherwise wait
      }
    }
  }

  override fun resumeWith(result: Result<Unit>) {
    synchronized(this) {
      this.result = result // store result
      (this as Object).notifyAll() // and notify
    }
  }
}
