@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import java.util.Collections
import java.util.Comparator
import java.util.Properties
import java.util.SortedMap
import java.util.TreeMap
import java.util.concurrent.ConcurrentMap

import kotlin.collections.builders.MapBuilder

/**
 * 2^30, the largest power of two an Int can hold; mapCapacity stops scaling at this size.
 */
const val INT_MAX_POWER_OF_TWO: Int = 1073741824

/**
 * Another thread may store a value between get and putIfAbsent. In that case its value is returned
 * and ours is discarded, so defaultValue can run more than once for a key.
 */
fun <K, V> ConcurrentMap<K, V>.getOrPutConcurrent(key: K, defaultValue: () -> V): V {
    val value = get(key)
    return if (value == null) {
        val answer = defaultValue()
        // putIfAbsent returns the value already stored, or null if ours went in.
        putIfAbsent(key, answer) ?: answer
    } else {
        value
    }
}

@kotlin.internal.InlineOnly
inline fun Map<String, String>.toProperties(): Properties = Properties().also { it.putAll(this) }

// Wraps the first entry of this map in a singleton map.
@kotlin.internal.InlineOnly
inline fun <K, V> Map<K, V>.singletonCopy(): Map<K, V> = this.toSingletonMap()

/**
 * Returns a new [SortedMap] with the given [comparator] containing all key-value pairs from the original map.
 */
public fun <K, V> Map<out K, V>.toSortedMap(comparator: Comparator<in K>): SortedMap<K, V> =
    TreeMap<K, V>(comparator).apply { putAll(this@toSortedMap) }

/**
 * Returns a new [SortedMap] with the natural order containing all key-value pairs from the original map.
 */
public fun <K : Comparable<K>, V> Map<out K, V>.toSortedMapNatural(): SortedMap<K, V> =
    TreeMap<K, V>(this)

@PublishedApi
@SinceKotlin("1.3")
@kotlin.internal.InlineOnly
internal inline fun <K, V> buildMap(
        capacity: Int,
        builderAction: MutableMap<K, V>.() -> Unit
): Map<K, V> {
    // The builder is filled by builderAction, then frozen into a read-only map by buildFrom.
    val map = createMapBuilderWithCapacity<K, V>(capacity).apply(builderAction)
    return buildFrom(map)
}

@PublishedApi
@SinceKotlin("1.3")
internal fun <K, V> createMapBuilder(): MutableMap<K, V> = MapBuilder()

/**
 * Throws ClassCastException for any map not made by createMapBuilder or
 * createMapBuilderWithCapacity.
 */
@PublishedApi
@SinceKotlin("1.3")
internal fun <K, V> buildFrom(builder: MutableMap<K, V>): Map<K, V> =
    (builder as MapBuilder<K, V>).build()

@PublishedApi
@SinceKotlin("1.3")
internal fun <K, V> createMapBuilderWithCapacity(capacity: Int): MutableMap<K, V> =
    MapBuilder(capacity)

/**
 * Returns a minimal capacity for a hash-based map to contain the specified [expectedSize] elements without rehashing.
 */
@PublishedApi
internal fun mapCapacity(expectedSize: Int): Int = when {
    // Negative sizes pass through unchanged for the map constructor to reject.
    expectedSize < 0 -> expectedSize
    // Small sizes get one spare slot: 0→1, 2→3.
    expectedSize < 3 -> expectedSize + 1
    // Sizes the table for the 0.75 load factor, e.g. 12 → 12/0.75+1 = 17.
    expectedSize < INT_MAX_POWER_OF_TWO -> ((expectedSize / 0.75F) + 1.0F).toInt()
    else -> Int.MAX_VALUE // any large value
}

/**
 * A later pair with an equal key overwrites an earlier one.
 */
public fun <K : Comparable<K>, V> sortedMapOfPairs(vararg pairs: Pair<K, V>): SortedMap<K, V> = TreeMap<K, V>().apply { putAll(pairs) }

@SinceKotlin("1.4")
public fun <K, V> sortedMapOfComparator(comparator: Comparator<in K>, vararg pairs: Pair<K, V>): SortedMap<K, V> = TreeMap<K, V>(comparator).apply { putAll(pairs) }

@PublishedApi
@SinceKotlin("1.3")
@kotlin.internal.InlineOnly
internal inline fun <K, V> buildMapDefault(builderAction: MutableMap<K, V>.() -> Unit): Map<K, V> {
    val map = createMapBuilder<K, V>().apply(builderAction)
    return buildFrom(map)
}

/**
 * Throws NoSuchElementException on an empty map; only the first entry in iteration order is kept.
 */
fun <K, V> Map<out K, V>.toSingletonMap(): Map<K, V> = with(entries.iterator().next()) { Collections.singletonMap(key, value) }

public fun <K, V> singletonMapOf(pair: Pair<out K, V>): Map<K, V> = Collections.singletonMap(pair.first, pair.second)
