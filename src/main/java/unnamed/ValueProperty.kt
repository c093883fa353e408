package unnamed

/**
 * A property that can also be written through its [setter].
 */
interface ValueProperty<V> : ReadableProperty<V> {
    val setter: Setter<V>

    interface Setter<V> : ReadableProperty.Accessor<V>, FunctionModifiers<UnitValue>
}
