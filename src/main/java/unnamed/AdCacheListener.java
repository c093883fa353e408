package unnamed;

/**
 * What the app registers for the SDK's notice of high-price cached ads left unshown
 * (SceneAdSdk.addAdCacheListener / bindAdCache). The notice service (AdCacheMonitor) is a
 * stand-in that never has an ad to tell of, so nothing calls it.
 */
public interface AdCacheListener {
}
