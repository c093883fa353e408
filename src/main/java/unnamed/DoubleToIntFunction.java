/*
 * Declares a single-method callback that maps a double to an int.
 */
package unnamed;

public interface DoubleToIntFunction {

    /**
     * convert
     */
    int convert(double value);
}
