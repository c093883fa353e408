/*
 * A single-method callback, onComplete, with no arguments or result.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
