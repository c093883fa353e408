/*
 * Process-wide access point that hands ad listeners to the high-ecpm pool manager and reads cached
 * ads by position without keeping any state of its own.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class AdListenerRegistry {

    public final List<ResultCallback4<CacheAdInfo>> listeners = new ArrayList<>();

    public static AdListenerRegistry getInstance() {
        return SingletonHolder.getInstance();
    }

    public void addListener(ResultCallback4<CacheAdInfo> cs) {
        HighEcpmPoolManager.getInstance().registerListener(cs);
    }

    public List<CacheAdInfo> getAdsByPosition(@NonNull String index, int i) {
        return AdCacheUtils.getCacheAds(index, i);
    }

    /**
     * Passes the manager's boolean result through unchanged.
     */
    public boolean removeListener(ResultCallback4<CacheAdInfo> cs) {
        return HighEcpmPoolManager.getInstance().unregisterListener(cs);
    }

    /**
     * Holder class, so INSTANCE is created on first access through getInstance.
     */
    public static final class SingletonHolder {

        public static final AdListenerRegistry INSTANCE = new AdListenerRegistry();

        public static AdListenerRegistry getInstance() {
            return INSTANCE;
        }
    }
}
