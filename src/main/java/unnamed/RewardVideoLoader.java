/*
 * Reuses the GdtRewardVideoLoader logic unchanged, only reporting its ad source type as
 * REWARD_VIDEO and passing every constructor argument to the parent.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.global.AdSourceType;

public class RewardVideoLoader extends GdtRewardVideoLoader {
    public RewardVideoLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, NotificationParams notificationParams, String UID) {
        super(context, adContext, configItem, adListener, notificationParams, UID);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }
}
