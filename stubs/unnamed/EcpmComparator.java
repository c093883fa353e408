package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * Stand-in for the ad SDK's loader order by eCPM: plain, fills no ad. Real loaders come before
 * nulls, a higher eCPM first; on equal eCPM the lower AdCacheUtils.getPriority ranks first.
 */
public class EcpmComparator implements Comparator<AdLoader> {

    @Override
    public int compare(AdLoader o1, AdLoader o2) {
        if (o1 == o2) {
            return 0;
        }
        if (o1 == null) {
            return 1;
        }
        if (o2 == null) {
            return -1;
        }
        int byEcpm = Double.compare(o2.getCompareEcpm(), o1.getCompareEcpm());
        if (byEcpm != 0) {
            return byEcpm;
        }
        return Integer.compare(AdCacheUtils.getPriority(o1), AdCacheUtils.getPriority(o2));
    }
}
