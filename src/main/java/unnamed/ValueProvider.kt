package unnamed

/**
 * A DataStream whose current data can also be read directly through value.
 */
interface ValueProvider<T> : DataStream<T> {
    /**
     * Return the current data
     */
    val value: T
}
