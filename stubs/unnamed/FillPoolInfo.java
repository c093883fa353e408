package unnamed;

import com.yao.guang.adcore.ad.data.BottomAdPoolConfig;

/*
 * Stand-in for the ad SDK's fallback-pool fill order (com.yao.guang, not served): the fallback pool
 * an AdWorker is to fill, given as its config. Plain.
 */
public class FillPoolInfo {
    public final BottomAdPoolConfig.BottomAdPoolConfigItem config;

    public FillPoolInfo(BottomAdPoolConfig.BottomAdPoolConfigItem config) {
        this.config = config;
    }

    public BottomAdPoolConfig.BottomAdPoolConfigItem getConfig() {
        return config;
    }
}
