/*
 * A generic callback: onFail takes a message, and onSuccess takes a typed result.
 */
package unnamed;

/**
 * Called with either a failure message or a result of type T.
 */
public interface RequestCallback<T> {
    void onFail(String message);

    void onSuccess(T result);
}
