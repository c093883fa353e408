/*
 * Callback with a single no-argument method; onFinished passes no data to implementers.
 */
package unnamed;

public interface TaskCallback {
    void onFinished();
}
