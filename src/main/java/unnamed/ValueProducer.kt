package unnamed

/** A producer for values.  */
fun interface ValueProducer<R> : Function<R> {
    /**
     * Single abstract method, so a lambda can implement this producer.
     */
    fun invoke(): R
}
