/*
 * Robolectric shadow that answers MMKV's native methods from plain Java maps. Opening an id
 * through any of the get methods returns a handle, which is a 1-based index into the stores list.
 * The instance methods MMKV calls with that handle read and write the map it names; the few
 * methods that take no handle find it through the real object's nativeHandle field. reset empties
 * both tables.
 */
package unnamed;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for MMKV's native library on the Robolectric host: the AAR ships libmmkv.so for Android only. MMKV's own
 * Java class runs as published; its native calls land here, and each MMKV id keeps its values in memory for the
 * test's life. Registered in robolectric.properties.
 */
@Implements(value = MMKV.class, isInAndroidSdk = false)
public class ShadowMMKV {

    /**
     * One map per opened id. The map for a handle sits at index handle minus one, and entries are
     * only ever appended, never removed except by reset.
     */
    private static final List<Map<String, Object>> stores = new ArrayList<>();
    /**
     * Maps an id to its handle, so opening the same id twice, in any mode or with any key, reaches
     * the same map.
     */
    private static final Map<String, Long> handles = new HashMap<>();

    @RealObject
    private MMKV realMmkv;

    @Resetter
    public static synchronized void reset() {
        stores.clear();
        handles.clear();
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel) {
        // Skips loading the native library and keeps only the rootDir assignment, which MMKV needs
        // before it opens any instance.
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getMMKVWithID(String mmapID, int mode, String cryptKey, String rootPath) {
        // The mode, cryptKey and rootPath arguments are ignored; the id alone picks the map.
        return handle(mmapID);
    }

    @Implementation
    protected static long getMMKVWithIDAndSize(String mmapID, int size, int mode, String cryptKey) {
        return handle(mmapID);
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        // The default instance is filed under a fixed id, so opening "mmkv.default" by name would
        // share its map.
        return handle("mmkv.default");
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Reports every instance as matching the process mode.
        return true;
    }

    /**
     * Synchronized, so two threads opening the same id get one map. The handle is the list size
     * after the add: the first id opened gets 1, the second gets 2, and opening the first id again
     * returns 1.
     */
    private static synchronized long handle(String mmapID) {
        Long handle = handles.get(mmapID);
        if (handle == null) {
            stores.add(new ConcurrentHashMap<>());
            handle = (long) stores.size();
            handles.put(mmapID, handle);
        }
        return handle;
    }

    private static synchronized Map<String, Object> store(long handle) {
        // Handle 1 reads index 0; a handle larger than the number of maps opened throws
        // IndexOutOfBoundsException.
        return stores.get((int) handle - 1);
    }

    private static boolean put(long handle, String key, Object value) {
        // A null value removes the key, because ConcurrentHashMap takes no null values; as a
        // result, encoding null and then decoding returns the default.
        if (value == null) store(handle).remove(key);
        else store(handle).put(key, value);
        return true;
    }

    private static Number number(long handle, String key, Number defaultValue) {
        Object value = store(handle).get(key);
        // A stored number of any boxed type converts through the caller's intValue or longValue,
        // so a long read as an int truncates. A boolean reads as 1 or 0. A string or a missing key
        // gives the default; for example, encodeBool(true) followed by decodeInt gives 1.
        return value instanceof Number ? (Number) value : value instanceof Boolean ? ((Boolean) value ? 1 : 0) : defaultValue;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = store(handle).get(key);
        // A stored number reads as true when its int value is non-zero: 2 is true, while 0.5
        // truncates to 0 and reads false. The default is turned into 1 or 0 and then compared the
        // same way.
        return value instanceof Boolean ? (Boolean) value : number(handle, key, defaultValue ? 1 : 0).intValue() != 0;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return number(handle, key, defaultValue).intValue();
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return number(handle, key, defaultValue).longValue();
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return number(handle, key, defaultValue).floatValue();
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return number(handle, key, defaultValue).doubleValue();
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = store(handle).get(key);
        // Only a stored String is returned; a number stored under the key gives the default, not
        // its text.
        return value instanceof String ? (String) value : defaultValue;
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        // Stored as a HashSet, so duplicates collapse and order is lost: ["a", "a", "b"] reads
        // back as two strings.
        return put(handle, key, value == null ? null : new HashSet<>(Arrays.asList(value)));
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        Object value = store(handle).get(key);
        // A missing key, or a value of another type, gives null rather than an empty array.
        return value instanceof HashSet ? ((HashSet<?>) value).toArray(new String[0]) : null;
    }

    @Implementation
    protected boolean encodeBytes(long handle, String key, byte[] value) {
        // The array is copied on the way in and on the way out, so a caller changing its array
        // afterwards never changes what is stored.
        return put(handle, key, value == null ? null : value.clone());
    }

    @Implementation
    protected byte[] decodeBytes(long handle, String key) {
        Object value = store(handle).get(key);
        return value instanceof byte[] ? ((byte[]) value).clone() : null;
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected long count(long handle) {
        return store(handle).size();
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    private Map<String, Object> ownStore() {
        // nativeHandle holds the value the get methods returned when this MMKV was opened. The
        // methods below take no handle argument, so the map is found through it.
        return store(ReflectionHelpers.<Long>getField(realMmkv, "nativeHandle"));
    }

    @Implementation
    protected String[] allKeys() {
        return ownStore().keySet().toArray(new String[0]);
    }

    @Implementation
    protected void removeValuesForKeys(String[] keys) {
        for (String key : keys) ownStore().remove(key);
    }

    @Implementation
    protected void clearAll() {
        ownStore().clear();
    }
}
