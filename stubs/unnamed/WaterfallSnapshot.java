package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * Stand-in for the ad SDK's view of a waterfall's progress: plain, fills no ad. The candidate is
 * the top finished loader, next the loader after it.
 */
public class WaterfallSnapshot {
    public AdLoader candidate;
    public AdLoader next;
}
