/*
 * Wraps an ad loader so loaders can be sorted by priority, highest first, with ties broken by the
 * order the wrappers were created.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicLong;

public class PrioritizedAdLoader implements Comparable<PrioritizedAdLoader> {

    /**
     * Shared by every instance and atomic, so wrappers created on different threads still get
     * distinct order values.
     */
    private static final AtomicLong NEXT_ORDER = new AtomicLong();

    public final AdLoader loader;
    private final long order = NEXT_ORDER.getAndIncrement();

    public PrioritizedAdLoader(AdLoader loader) {
        this.loader = loader;
    }

    /**
     * Higher priority sorts first: a loader at priority 5 returns -1 against one at 3, so it comes
     * earlier in ascending order.
     */
    @Override
    public int compareTo(PrioritizedAdLoader other) {
        // Same loader instance compares equal; different loaders with equal priority keep the
        // order they were wrapped in, so the one added first sorts first.
        if (loader == other.loader) {
            return 0;
        }
        if (loader.getPriority() > other.loader.getPriority()) {
            return -1;
        }
        if (loader.getPriority() < other.loader.getPriority()) {
            return 1;
        }
        return Long.compare(order, other.order);
    }

    @Override
    public String toString() {
        return "{level="
                + loader.getLevel()
                + "\uff0c"
                + "index="
                + loader.getIndex()
                + "\uff0c"
                + "positionId="
                + loader.getPositionId()
                + "\uff0c"
                + "adSource="
                + loader.getAdSource().getSourceName()
                + "\uff0c"
                + "ecpm="
                + loader.getEcpm()
                + "}";
    }
}
