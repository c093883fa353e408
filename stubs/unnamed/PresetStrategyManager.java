package unnamed;

/**
 * Stand-in for the ad SDK's preset (bundled) position strategies: plain, fills no ad. The app
 * bundles no preset strategy, so no position uses one and none is found.
 */
public final class PresetStrategyManager {

    private static final PresetStrategyManager INSTANCE = new PresetStrategyManager();

    public static PresetStrategyManager getInstance() {
        return INSTANCE;
    }

    public PresetResult checkPreset(String posId, int scene) {
        return new PresetResult();
    }

    public PresetResult getPreset(String posId, int scene) {
        return new PresetResult();
    }
}
