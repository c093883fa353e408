/*
 * Keeps a fallback pool of ad loaders inside AdCachePool's shared cache by prefixing every
 * caller's pool name with AD_POOL_BOTTOM_, so its entries sit apart from other pools in the same
 * pools map. Adding, polling, peeking, counting and listing all forward to superclass methods
 * under that key. Loaders enter either through putAdLoader as they are, or through addAdLoader and
 * recycleAdLoader, which call prepareForCache on them first. When a pool empties, onPoolEmpty asks
 * BottomAdPoolManager to refresh its config.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentSkipListSet;

public final class BottomAdPool extends AdCachePool implements AdPool {
    public BottomAdPool() {
        super();
        // Only the no-argument constructor appends the pool's label to logTag; the string
        // constructor keeps whatever tag the superclass builds.
        this.logTag += "$兜底广告池";
    }

    public BottomAdPool(String str) {
        super(str);
    }

    @Override
    public void clearPool3(String poolName) {
        super.clearPool("AD_POOL_BOTTOM_" + poolName);
    }

    @Override
    public boolean hasLoaders(String poolName, boolean bidding) {
        return super.hasLoader("AD_POOL_BOTTOM_" + poolName, bidding);
    }

    @Override
    public void addAdLoader(String poolName, AdLoader loader) {
        // Goes through recycleAdLoader rather than putAdLoader, so added loaders also get
        // prepareForCache.
        recycleAdLoader(poolName, loader);
    }

    @Override
    public String describePool(String poolName) {
        String key = "AD_POOL_BOTTOM_" + poolName;
        StringBuilder sb = new StringBuilder("兜底广告池");
        // Reads the map directly, so a missing set leaves only the header text. Example: loaders
        // labelled A and B under name x give the header, then key:AD_POOL_BOTTOM_x,A,B, with a
        // trailing comma, in the set's sort order.
        ConcurrentSkipListSet<AdCacheEntry> pool = this.pools.get(key);
        if (pool != null) {
            sb.append("key:").append(key).append(",");
            for (AdCacheEntry v : pool) {
                sb.append(v.loader.getLabel()).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public AdLoader pollAdLoader(String poolName, @Nullable AdLoader excludeLoader, boolean bidding) {
        // Passes true to setSkippable, the excluded loader, and the bidding flag as the preload
        // setting; peekAdLoader builds the same key with false and sets neither of the others.
        return searchHighPriorityLoader(((AdConfig.Builder) null).create("AD_POOL_BOTTOM_" + poolName).setSkippable(true).setLoader(excludeLoader).setPreload(bidding).build());
    }

    @Override
    public AdLoader[] pollAdLoaders(String poolName, @Nullable AdLoader excludeLoader, boolean bidding) {
        return pollLoaders(((AdConfig.Builder) null).create("AD_POOL_BOTTOM_" + poolName).setSkippable(true).setTag(null).setTitle(null).setLoader(excludeLoader).setPreload(bidding).setEnabled(true).build());
    }

    @Override
    public Collection<? extends SortedSet<AdCacheEntry>> getAllPools3() {
        // No key prefix is applied here, so the superclass result is passed on as it is.
        return super.getAllPools();
    }

    @Override
    public AdLoader getAdLoaderWithKey(String poolName, String sessionId, int priority) {
        return super.findLoaderBySessionId("AD_POOL_BOTTOM_" + poolName, sessionId, priority);
    }

    @Override
    public Set<AdCacheEntry> getAllLoaders(String poolName) {
        return super.getPoolWithoutEviction("AD_POOL_BOTTOM_" + poolName);
    }

    @Override
    public Set<AdCacheEntry> getLoaders(String poolName, boolean bidding) {
        return super.getPool("AD_POOL_BOTTOM_" + poolName, bidding);
    }

    @Override
    public AdLoader getAdLoader(String poolName) {
        // Same as polling with no loader excluded and bidding off.
        return pollAdLoader(poolName, null, false);
    }

    @Override
    public void fillPool(String poolName, AdPoolConfig adPoolConfig) {
        transferToPublic("AD_POOL_BOTTOM_" + poolName, adPoolConfig.getAllLoaders(poolName));
    }

    @Override
    public int getCount(String poolName, boolean bidding) {
        return super.countCached("AD_POOL_BOTTOM_" + poolName, bidding);
    }

    @Override
    public boolean isBiddingCacheEnabled() {
        return false;
    }

    @Override
    public AdLoader peekAdLoader(String poolName) {
        return searchHighPriorityLoader(((AdConfig.Builder) null).create("AD_POOL_BOTTOM_" + poolName).setSkippable(false).build());
    }

    @Override
    public void putAdLoader(String poolName, AdLoader loader) {
        addLoader("AD_POOL_BOTTOM_" + poolName, loader);
    }

    @Override
    public void recycleAdLoader(String poolName, AdLoader loader) {
        loader.prepareForCache();
        addLoader("AD_POOL_BOTTOM_" + poolName, loader);
    }

    @Override
    public void onPoolEmpty(int i) {
        AdLog.log(this.logTag, "缓存过期后，对应类型的池子为空，补充兜底池填充时机");
        BottomAdPoolManager.getInstance().refreshConfig();
    }
}
