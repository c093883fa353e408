/*
 * Static accessors over one MMKV store named by CACHE_NAME, fetched anew through MmkvStore on
 * every call. Each saved blackbox or box id is written with System.currentTimeMillis() under a
 * paired time key, so callers can judge its age against the stored timeout. Reads of missing keys
 * return "" for strings and 0 for longs. A second group of methods forwards to the blackbox
 * members under other names, so both name sets read and write the same keys.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class BlackBoxCache {
    public static final String CACHE_NAME = "cache_attribution";
    public static final String SHUMEI_BOXID_KEY = "key_shumei_boxid";
    public static final String SHUMEI_BOXID_TIME_KEY = "key_shumei_boxid_time";
    public static final String TONGDUN_BLACKBOX_KEY = "key_tongdun_blackbox";
    public static final String TONGDUN_BLACKBOX_TIME_KEY = "key_tongdun_blackbox_time";
    public static final String TONGDUN_BLACKBOX_TIMEOUT_KEY = "key_tongdun_blackbox_timeout";
    public static final String BLACK_PKG_KEY = "key_black_pkg";

    /**
     * 获取缓存设备指纹id
     */
    public static String getShumeiBoxId() {
        // Gives an empty string, not null, when nothing has been saved, so callers should test for
        // emptiness.
        return getStorage().getString(SHUMEI_BOXID_KEY, "");
    }

    /**
     * 获取设备指纹id的保存时间
     */
    public static long getShumeiBoxIdTime() {
        // A result of 0 means no id has been saved yet, because saveShumeiBoxId writes this time
        // key alongside the id.
        return getStorage().getLong(SHUMEI_BOXID_TIME_KEY, 0L);
    }

    /**
     * 获取缓存的同盾黑盒数据
     */
    public static String getTongdunBlackbox() {
        return getStorage().getString(TONGDUN_BLACKBOX_KEY, "");
    }

    /**
     * 获取黑盒数据生成时间
     */
    public static long getTongdunBlackboxTime() {
        return getStorage().getLong(TONGDUN_BLACKBOX_TIME_KEY, 0L);
    }

    /**
     * 获取黑盒超时时间
     */
    public static long getTongdunBlackboxTimeout() {
        // The timeout is only stored and returned here; this class compares it with nothing, so
        // its unit is whatever the caller writes.
        return getStorage().getLong(TONGDUN_BLACKBOX_TIMEOUT_KEY, 0L);
    }

    /**
     * 设置同盾黑盒超时时间
     */
    public static void setTongdunBlackboxTimeout(long timeout) {
        getStorage().encode(TONGDUN_BLACKBOX_TIMEOUT_KEY, timeout);
    }

    /**
     * 保存设备ID指纹
     */
    public static void saveShumeiBoxId(String boxId) {
        getStorage().encode(SHUMEI_BOXID_KEY, boxId);
        // The time is written by a separate encode after the value, so the id and its time are two
        // independent writes.
        getStorage().encode(SHUMEI_BOXID_TIME_KEY, System.currentTimeMillis());
    }

    public static void saveTongdunBlackbox(String blackbox) {
        getStorage().encode(TONGDUN_BLACKBOX_KEY, blackbox);
        // Same pairing as saveShumeiBoxId: the blackbox is written first, then the current time
        // under its own key.
        getStorage().encode(TONGDUN_BLACKBOX_TIME_KEY, System.currentTimeMillis());
    }

    /**
     * 获取缓存的包名
     */
    public static String getBlackPkg() {
        return getStorage().getString(BLACK_PKG_KEY, "");
    }

    /**
     * 设置缓存的包名
     */
    public static void setBlackPkg(String blackPkg) {
        getStorage().encode(BLACK_PKG_KEY, blackPkg);
    }

    /**
     * Looked up on each access instead of being kept in a field, so every method goes through
     * MmkvStore with the same name.
     */
    public static MMKV getStorage() {
        return MmkvStore.getStore(CACHE_NAME);
    }

    // BlackBoxManager names the TongDun blackbox members differently; these point at them.

    public static String getCachedBlackBox() {
        return getTongdunBlackbox();
    }

    public static long getCacheTime() {
        return getTongdunBlackboxTime();
    }

    public static long getTimeout() {
        return getTongdunBlackboxTimeout();
    }

    public static void saveBlackBox(String blackbox) {
        saveTongdunBlackbox(blackbox);
    }

    public static void saveTimeout(long timeout) {
        setTongdunBlackboxTimeout(timeout);
    }
}
