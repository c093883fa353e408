package unnamed

import kotlinx.coroutines.MainCoroutineDispatcher

import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * Implementations must opt in to the internal coroutines API annotation.
 */
@InternalCoroutinesApi
public interface ComponentFactory {
    /**
     * Name of this factory, `null` by default.
     */
    public val name: String?
        get() = null

    /**
     * Priority of this factory.
     */
    public val priority: Int

    /**
     * Creates the dispatcher from the list of all factories.
     */
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Receives the whole factory list so that one implementation can take the others into account;
     * reflection exceptions are declared for Java callers.
     */
    public fun create(allFactories: List<ComponentFactory>): MainCoroutineDispatcher
}
