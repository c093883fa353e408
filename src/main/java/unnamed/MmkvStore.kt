/*
 * A process-wide key-value store over one SharedPreferences file. Its typed getters fall back to a
 * default, its putters use apply(), byte arrays are kept as Base64, and objects are kept as a
 * class name plus JSON. Every typed read goes through read, which turns a type mismatch into the
 * default. The named-store methods at the end do not use this file: they return MMKV instances
 * instead.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

/**
 * The app's key-value store (the code calls it MmkvStore and MmkvStore).
 *
 * Backed by the framework's SharedPreferences rather than MMKV: MMKV's AAR ships only Android
 * native libraries (libmmkv.so), which cannot be loaded on the JVM that runs the app under
 * Robolectric. Objects are kept as their class name plus Gson JSON, so a read hands back an object
 * of the class that was stored; byte arrays are kept as Base64.
 */
object MmkvStore {

    private const val NAME = "mmkv_store"
    private val gson = Gson()

    /** The same store, for callers that reach it as `MmkvStore.Prefs`. */
    @JvmField
    val Prefs = this

    /**
     * Looked up again on every access through Utils.getApp(), so the app must be registered with
     * Utils before the first read or write.
     */
    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    /**
     * The trailing elvis covers a null returned by the platform getString, so this getter never
     * returns null.
     */
    @JvmStatic
    @JvmOverloads
    fun getString(key: String, defaultValue: String = ""): String = read(defaultValue) { prefs.getString(key, defaultValue) } ?: defaultValue

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean = read(defaultValue) { prefs.getBoolean(key, defaultValue) }

    @JvmStatic
    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)

    @JvmStatic
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getInt(key: String, defaultValue: Int = 0): Int = read(defaultValue) { prefs.getInt(key, defaultValue) }

    @JvmStatic
    fun getIntOrDefault(key: String, defaultValue: Int): Int = getInt(key, defaultValue)

    @JvmStatic
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    @JvmStatic
    @JvmOverloads
    fun getLong(key: String, defaultValue: Long = 0L): Long = read(defaultValue) { prefs.getLong(key, defaultValue) }

    @JvmStatic
    fun getLongOrDefault(key: String, defaultValue: Long): Long = getLong(key, defaultValue)

    /**
     * NO_WRAP keeps the Base64 on a single line. A null array goes through putString(null), which
     * SharedPreferences treats as removing the key.
     */
    @JvmStatic
    fun putBytes(key: String, value: ByteArray?) =
        putString(key, if (value == null) null else Base64.encodeToString(value, Base64.NO_WRAP))

    /**
     * Decodes with the same NO_WRAP flag. A missing key, or a key holding a non-String value,
     * gives defaultValue.
     */
    @JvmStatic
    fun getBytesOrDefault(key: String, defaultValue: ByteArray?): ByteArray? =
        read(null) { prefs.getString(key, null) }?.let { Base64.decode(it, Base64.NO_WRAP) } ?: defaultValue

    /**
     * The stored text is the class name, a newline, then the JSON; for example, a value of class
     * a.b.User is stored as "a.b.User\n" followed by its JSON. A null value removes the key.
     */
    @JvmStatic
    fun putObject(key: String, value: Any?) {
        if (value == null) remove(key) else putString(key, value.javaClass.name + "\n" + gson.toJson(value))
    }

    @JvmStatic
    fun getObject(key: String): Any? {
        val stored = read(null) { prefs.getString(key, null) } ?: return null
        // The first newline separates the two parts, since a class name contains no newline. Text
        // with no newline, such as a plain string written by putString, reads as null.
        val split = stored.indexOf('\n')
        if (split < 0) return null
        return try {
            // Class.forName resolves the name with this class's loader. An unknown class or JSON
            // that does not fit the class throws, and the catch turns any Exception into null.
            gson.fromJson(stored.substring(split + 1), Class.forName(stored.substring(0, split)))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Like MMKV, a read of a key that holds another type gives the default instead of throwing
     * (SharedPreferences would throw ClassCastException).
     */
    private inline fun <T> read(defaultValue: T, get: () -> T): T =
        try {
            get()
        } catch (e: ClassCastException) {
            // Only ClassCastException becomes the default; any other exception reaches the caller.
            defaultValue
        }

    /**
     * Uses apply(), like the putters, so the removal shows in memory at once and reaches disk
     * later.
     */
    @JvmStatic
    fun remove(key: String) = prefs.edit().remove(key).apply()

    /**
     * The ad SDK's own named stores, which it reads and writes through MMKV's API. Each name is its
     * own MMKV instance (MMKV.initialize must have run, as on a device).
     */
    @JvmStatic
    fun getStore(name: String): MMKV = MMKV.mmkvWithID(name)

    /**
     * Alias of getStore, as is get below; both return the instance that mmkvWithID gives for that
     * name.
     */
    @JvmStatic
    fun getMmkv(name: String): MMKV = getStore(name)

    @JvmStatic
    fun get(name: String): MMKV = getStore(name)
}
