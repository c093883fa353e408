package unnamed;

import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's cache-pool entry (com.yao.guang, not served; also named PoolEntry): one
 * cached loader and when it entered the pool. The pools keep entries in ConcurrentSkipListSets, so
 * entries order themselves: highest eCPM first, then the earlier cached, and an entry for the same
 * loader counts as equal, which is what lets a fresh probe for a loader find and remove its entry.
 */
public class AdCacheEntry implements Comparable<AdCacheEntry> {

    public final AdLoader loader;
    public final long cachedAtMillis;

    public AdCacheEntry(AdLoader loader, long cachedAtMillis) {
        this.loader = loader;
        this.cachedAtMillis = cachedAtMillis;
    }

    /** An entry for the loader, cached now (elapsed realtime). */
    public static AdCacheEntry createNow(AdLoader loader) {
        return new AdCacheEntry(loader, SystemClock.elapsedRealtime());
    }

    /** Whether the loader's ad may no longer be shown; the loader itself knows its validity. */
    public static boolean isLoaderExpired(AdLoader loader) {
        return loader != null && loader.isExpired();
    }

    public static boolean isExpired(AdLoader loader) {
        return isLoaderExpired(loader);
    }

    public boolean isExpired() {
        return isLoaderExpired(loader);
    }

    public long getCachedAtMillis() {
        return cachedAtMillis;
    }

    @Override
    public int compareTo(AdCacheEntry o) {
        if (loader == o.loader) {
            return 0;
        }
        int result = Double.compare(o.loader.getEcpm(), loader.getEcpm());
        if (result != 0) {
            return result;
        }
        result = Long.compare(cachedAtMillis, o.cachedAtMillis);
        if (result != 0) {
            return result;
        }
        return Integer.compare(System.identityHashCode(loader), System.identityHashCode(o.loader));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AdCacheEntry && ((AdCacheEntry) o).loader == loader;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(loader);
    }

    @Override
    public String toString() {
        return loader == null ? "null" : loader.getPositionId() + "(" + loader.getEcpm() + ")";
    }
}
