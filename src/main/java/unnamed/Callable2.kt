package unnamed

/**
 * Common supertype of the function interfaces (ValueProducer, FunctionWithArity, Function7, ...):
 * a function whose result is of type R.
 */
interface Callable2<out R> : Function<R>
