/*
 * Static helpers that expose a sorted multiset's set of distinct elements, typed either as a plain
 * Set or as a SortedSet.
 */
package unnamed;

import com.google.common.collect.SortedMultiset;

import java.util.Set;
import java.util.SortedSet;

public final class MultisetViews<E> {

    public static Set elementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

    public static SortedSet sortedElementSet(SortedMultiset multiset) {
        return multiset.elementSet();
    }

}
