/*
 * Functional interface converting a double into a long value.
 */
package unnamed;

public interface DoubleToLong {
    long convert(double d);
}
