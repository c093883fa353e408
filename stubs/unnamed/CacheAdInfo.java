package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/*
 * Stand-in for the ad SDK's cached-ad notice (com.yao.guang, not served): an ad that sits in a
 * cache pool (its loader), or what a pool fill ended with (state, source, ad type). Plain.
 */
public class CacheAdInfo {
    public AdLoader loader;
    public RewardState state;
    public int source;
    public int adType;

    public CacheAdInfo(AdLoader loader) {
        this.loader = loader;
    }

    public CacheAdInfo(RewardState state, int source, int adType) {
        this.state = state;
        this.source = source;
        this.adType = adType;
    }
}
