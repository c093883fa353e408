/*
 * Two static wrappers, each passing a node to one method of the given awV graph (CJA_5 or Y7Bw_4)
 * and returning the result as a raw Iterable.
 */
package unnamed;

import com.google.common.graph.awV;

/**
 * Graph iterables
 */
public final class GraphIterables<N> {
    public static Iterable successorsOf(awV graph, Object node) {
        return graph.CJA_5(node);
    }


    public static Iterable predecessorsOf(awV graph, Object node) {
        return graph.Y7Bw_4(node);
    }

}
