package unnamed;

/**
 * Stand-in for the ad SDK's show callback type (com.yao.guang, not served). SceneAdSdk only hands
 * it on to the show service; no ad is ever shown, so nothing calls it.
 */
public interface AdShowCallback {
}
