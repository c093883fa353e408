/*
 * Declares a pool of AdLoader objects grouped by string key, with operations to add, put, poll,
 * choose, list, count and clear loaders, several of them also taking a highEcpm flag.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoaderPool extends AdPoolConfig {
    String HIGH_ECPM_POOL_PREFIX = "AD_POOL_HIGH_ECPM_";

    void addLoader(String key, AdLoader loader);

    void clearPool(String key);

    AdLoader chooseLoader(String key, @Nullable AdLoader current, boolean highEcpm, boolean poll);

    AdLoader getLoader(String key, boolean highEcpm);

    AdLoader[] getLoaders(String key, @Nullable AdLoader current, boolean highEcpm);

    int getPoolSize(String key, boolean highEcpm);

    boolean isPoolEmpty(String key);

    AdLoader pollLoader(String key);

    void putLoader(String key, AdLoader loader);
}
