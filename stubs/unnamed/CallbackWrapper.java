package unnamed;

/**
 * Stand-in for the ad SDK's callback holder of a scheduled task (com.yao.guang, not served): hands
 * the task's result on to the wrapped callback.
 */
public class CallbackWrapper<T> implements ResultCallback4<T> {

    public final ResultCallback4<T> callback;

    public CallbackWrapper(ResultCallback4<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(T result) {
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
