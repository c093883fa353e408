/*
 * Declares a single clear operation that takes one boolean argument.
 */
package unnamed;

public interface Clearable {
    void clear(boolean bytes);
}
