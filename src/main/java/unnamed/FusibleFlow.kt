/*
 * Declares a Flow that can merge a new coroutine context, buffer capacity and overflow policy into
 * itself through fuse, yielding the combined Flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow

@InternalCoroutinesApi
public interface FusibleFlow<T : Any?> : Flow<T> {

  public fun fuse(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = -3,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND
  ): Flow<T>
}
