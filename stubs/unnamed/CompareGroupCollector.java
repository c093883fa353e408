package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's collector of one position's waterfall loaders for the comparison
 * report: plain, fills no ad. It keeps the loaders; the report goes nowhere.
 */
public class CompareGroupCollector {

    public final String posId;
    public final List<AdLoader> loaders = new ArrayList<>();

    public CompareGroupCollector(String posId) {
        this.posId = posId;
    }

    public void addLoader(AdLoader loader) {
        loaders.add(loader);
    }

    public void reportResult(CompareAdGroup biddingGroup, String posId) {
    }
}
