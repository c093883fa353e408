package unnamed

/**
 * Base for mutable maps built on [java.util.AbstractMap]; subclasses supply [entries] and [put].
 */
@SinceKotlin("1.1")
internal abstract class AbstractMapView<K, V> : java.util.AbstractMap<K, V>(), MutableMap<K, V> {

    /**
     * Redeclared abstract so subclasses must store entries; java.util.AbstractMap.put would throw
     * UnsupportedOperationException.
     */
    abstract override fun put(key: K, value: V): V?
}
