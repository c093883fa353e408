/*
 * Callback that reports an outcome as a success flag plus a message.
 */
package unnamed;

public interface CompletionListener {
    void onStatus(boolean isSuccess, String message);
}
