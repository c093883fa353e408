package unnamed;

/**
 * Stand-in for the ad SDK's attribution result listener (com.yao.guang, not served): receives the
 * attribution result once AttributionManager has one.
 */
public interface ResultListener {

    void onResult(LoadOptions loadOptions);
}
