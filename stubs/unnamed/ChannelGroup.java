package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Stand-in for the ad SDK's channel layer of the Bid algorithm strategy: plain, fills no ad.
 */
public class ChannelGroup extends StrategyLoaderGroup {

    public ChannelGroup(AdGroupParams params, PositionConfigBean positionConfigBean) {
        super(params, positionConfigBean);
    }

    public boolean isBiddingEnabled() {
        return false;
    }
}
