package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Orders loaders by descending priority: a loader with priority 5 sorts before one with priority
 * 3.
 */
public class PrioritizedAdLoader implements Comparable<PrioritizedAdLoader> {

    public final AdLoader loader;

    public PrioritizedAdLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(PrioritizedAdLoader other) {
        // Same loader instance compares equal; different loaders with equal priority never return
        // 0.
        if (loader == other.loader) {
            return 0;
        }
        if (loader.getPriority() > other.loader.getPriority()) {
            return -1;
        }
        return 1;
    }

    @Override
    public String toString() {
        // Fields are separated by a full-width comma character.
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
