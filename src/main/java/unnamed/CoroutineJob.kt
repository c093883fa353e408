/*
 * Declares a Job subtype, deprecated at error level so code cannot use it, whose one extra method
 * returns a CancellationException.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.DeprecationLevel
import kotlinx.coroutines.InternalCoroutinesApi

@Deprecated(
    message = "This is internal API and may be removed in the future releases",
    level = DeprecationLevel.ERROR
)
@InternalCoroutinesApi
public interface CoroutineJob : Job {
    @InternalCoroutinesApi
    public fun getCancellationException(): CancellationException
}
