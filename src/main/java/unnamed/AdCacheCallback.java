package unnamed;

/**
 * What the app registers for one kind of cached-ad event (SceneAdSdk.setAdCacheCallback). The
 * notice service (AdCacheMonitor) is a stand-in that never has an ad to tell of, so nothing calls
 * it.
 */
public interface AdCacheCallback {
}
