package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Stand-in for the ad SDK's base of the strategy-driven layers (auto strategy, Bid algorithm):
 * plain, fills no ad. A waterfall layer (CompareGroup) built from the whole position config that
 * also holds the segment placement info the first layer hands down.
 */
public class StrategyLoaderGroup extends CompareGroup {

    public final PositionConfigBean positionConfigBean;
    public AdPlacementHolder.PlacementInfo placementInfo;

    public StrategyLoaderGroup(AdGroupParams params, PositionConfigBean positionConfigBean) {
        super(params);
        this.positionConfigBean = positionConfigBean;
    }
}
