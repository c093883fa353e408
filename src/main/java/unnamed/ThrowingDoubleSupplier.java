/*
 * Supplies a double from a getAsDouble call that may throw E.
 */
package unnamed;

public interface ThrowingDoubleSupplier<E extends Throwable> {
  double getAsDouble() throws E;
}
