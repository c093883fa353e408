/*
 * Orders cache entries by their loader's eCPM, highest first: 5.0 sorts before 3.0.
 */
package unnamed;

import java.util.Comparator;

public class ScoreDescComparator implements Comparator<AdCacheEntry> {
    @Override
    public int compare(AdCacheEntry cacheEntry, AdCacheEntry cacheEntry1) {
        return Double.compare(cacheEntry1.loader.getEcpm(), cacheEntry.loader.getEcpm());
    }
}
