/*
 * Callback that delivers one int result code to its caller.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(int code);
}
