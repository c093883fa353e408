/*
 * Forwards to the graph's own CJA_5 and Y7Bw_4 methods and returns their Iterable results
 * directly.
 */
package unnamed;

import com.google.common.graph.KJP;

/**
 * Static utility methods pertaining to graph neighbors.
 */
public final class GraphNeighbors<N, E> {
    public static Iterable successors(final KJP graph, final Object node) {
        return graph.CJA_5(node);
    }

    public static Iterable predecessors(
            final KJP graph, final Object node) {
        return graph.Y7Bw_4(node);
    }
}
