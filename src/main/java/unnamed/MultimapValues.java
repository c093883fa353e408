/*
 * Exposes the values_2 collection of a zzK8 map through one static call.
 */
package unnamed;

import java.util.Collection;

public final class MultimapValues<K, V> {
    public static Collection getValues(com.google.common.collect.zzK8 map) {
        return map.values_2();
    }
}
