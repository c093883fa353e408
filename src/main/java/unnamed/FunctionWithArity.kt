package unnamed

/**
 * A function type that exposes its number of parameters.
 */
public interface FunctionWithArity<out R> : Function<R> {
  /**
   * Arity of the function type.
   */
  public val arity: Int
}
