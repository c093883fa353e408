/*
 * Declares a generic callback that gets one result of type T.
 */
package unnamed;

public interface ResultCallback9<T> {
    void onResult(T result);
}
