package unnamed;

/**
 * Stand-in for the ad SDK's callback of one ad source's asynchronous init (com.yao.guang, not
 * served): whether the source is ready, and why not.
 */
public interface AdSourceCallback {

    void onResult(boolean result, String msg);
}
