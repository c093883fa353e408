/*
 * Returns an immutable empty Guava list; the source argument is ignored.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class EmptyListUtil {
    public static List emptyList(ListSource source) {
        return ImmutableList.of();
    }
}
