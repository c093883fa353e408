package unnamed;

/**
 * Stand-in for the ad SDK's "app unusable" handler passed to SceneAdSdk.checkAppUsable; it receives
 * the usable state the check ends with (see AppUsableState).
 */
public interface UnusableHandle {

    void onResult(int state);
}
