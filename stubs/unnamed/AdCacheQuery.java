package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's cache-pool query (com.yao.guang, not served): which pool key to look
 * in, the scene and virtual position to prefer, the caller's own loader, whether the show-interval
 * limit applies, whether the lookup only looks (force out) rather than takes, and whether bidding
 * ads may be returned even when all bidding ads go to the pool.
 */
public class AdCacheQuery {

    public String activeScene;
    public String sceneId;
    public String vaPosId;
    public AdLoader adLoader;
    public boolean openAdShowInterval;
    public boolean operationForceOut;
    public boolean bypassBidding;

    public AdCacheQuery(String activeScene) {
        this.activeScene = activeScene;
    }

    public String getActiveScene() {
        return activeScene;
    }

    public String getSceneId() {
        return sceneId;
    }

    public AdCacheQuery setSceneId(String sceneId) {
        this.sceneId = sceneId;
        return this;
    }

    public String getVaPosId() {
        return vaPosId;
    }

    public AdCacheQuery setVaPosId(String vaPosId) {
        this.vaPosId = vaPosId;
        return this;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    public AdCacheQuery setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
        return this;
    }

    public boolean isOpenAdShowInterval() {
        return openAdShowInterval;
    }

    public AdCacheQuery setOpenAdShowInterval(boolean openAdShowInterval) {
        this.openAdShowInterval = openAdShowInterval;
        return this;
    }

    public boolean isOperationForceOut() {
        return operationForceOut;
    }

    public AdCacheQuery setOperationForceOut(boolean operationForceOut) {
        this.operationForceOut = operationForceOut;
        return this;
    }

    public boolean isBypassBidding() {
        return bypassBidding;
    }

    public AdCacheQuery setBypassBidding(boolean bypassBidding) {
        this.bypassBidding = bypassBidding;
        return this;
    }
}
