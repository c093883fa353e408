package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Stand-in for the ad SDK's Bid algorithm layer for a preload: plain, fills no ad. It is the
 * preload layer (PreloadChainNode) of the position.
 */
public class BidPreloadChainNode extends PreloadChainNode {

    public final PositionConfigBean positionConfigBean;

    public BidPreloadChainNode(AdGroupParams params, PositionConfigBean positionConfigBean) {
        super(params);
        this.positionConfigBean = positionConfigBean;
    }
}
