/*
 * Shared cache that maps string keys to StatisticsAdBean objects and is reached through a lazily
 * created singleton.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.internal.LinkedTreeMap;

public class KeyedStore {

    public LinkedTreeMap<String, StatisticsAdBean> cache = new LinkedTreeMap<>();
    public static volatile KeyedStore instance;

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the lock makes sure only one instance is created.
     */
    public static KeyedStore getInstance() {
        if (instance == null) {
            synchronized (KeyedStore.class) {
                if (instance == null) {
                    instance = new KeyedStore();
                }
            }
        }
        return instance;
    }

    public StatisticsAdBean get(String key) {
        // Null or empty keys return null without looking in the map.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return cache.get(key);
    }

    public void put(String key, StatisticsAdBean result) {
        cache.put(key, result);
    }


}
