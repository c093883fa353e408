package unnamed

import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext

/**
 * An abstract implementation of [CoroutineContext.Element] with a fixed [key].
 *
 * @param key Element key to return in a [key] property.
 */
@SinceKotlin("1.3")
public abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>
) : CoroutineContext.Element
