package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/**
 * Stand-in for the ad SDK's auto strategy layer for a live (not preloaded) request: plain, fills
 * no ad.
 */
public class AutoChainNode extends BaseGroupStrategy {

    public AutoChainNode(AdGroupParams params, PositionConfigBean positionConfigBean) {
        super(params, positionConfigBean);
    }
}
