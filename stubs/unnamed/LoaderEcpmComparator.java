package unnamed;

import java.util.Comparator;

/**
 * Stand-in for the ad SDK's order of listed cache ads: plain, fills no ad. Orders them by their
 * loaders as EcpmComparator does.
 */
public class LoaderEcpmComparator implements Comparator<CacheAdInfo> {

    private final EcpmComparator ecpmComparator = new EcpmComparator();

    @Override
    public int compare(CacheAdInfo o1, CacheAdInfo o2) {
        return ecpmComparator.compare(o1 != null ? o1.loader : null, o2 != null ? o2.loader : null);
    }
}
