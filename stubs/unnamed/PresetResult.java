package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

/*
 * Stand-in for the ad SDK's preset-strategy answer (com.yao.guang, not served): whether a position
 * is to load with its preset (local) config, and that config. Plain: it holds what is set on it.
 */
public class PresetResult {
    public boolean usePreset;
    public PositionConfigBean config;

    public PositionConfigBean getConfig() {
        return config;
    }
}
