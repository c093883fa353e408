/*
 * Single-method callback that yields a boolean on demand, taking no input.
 */
package unnamed;

public interface BooleanSupplier {
    boolean getAsBoolean();
}
