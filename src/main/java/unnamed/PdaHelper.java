/*
 * Converts the given value to PDAs through its CJA_5 method.
 */
package unnamed;

import com.google.common.collect.PDAs;
import com.google.common.collect.fa82X;

public final class PdaHelper<K, V> {
    public static PDAs toPdas(fa82X x) {
        return x.CJA_5();
    }
}
