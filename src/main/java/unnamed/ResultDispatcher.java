/*
 * Declares dispatching a LoadOptions result and answering with a boolean through a callback.
 */
package unnamed;

/**
 *分发结果接口
 *
 */
public interface ResultDispatcher {
    void dispatchResult(LoadOptions result, BoolResultCallback callback);

    /**
     * bool的回调接口
     */
    public interface BoolResultCallback {
        void onResult(boolean result);
    }
}
