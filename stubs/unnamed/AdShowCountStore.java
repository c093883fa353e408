package unnamed;

/**
 * Stand-in for the ad SDK's per-code-position show counter: plain, fills no ad. It reads the
 * counts AdPositionConfigs keeps (getPositionShowCount); a position never counted has 0.
 */
public final class AdShowCountStore {

    private static final AdShowCountStore INSTANCE = new AdShowCountStore();

    public static AdShowCountStore getInstance() {
        return INSTANCE;
    }

    public int getShowCount(String recordKey) {
        Integer count = recordKey == null ? null : AdPositionConfigs.getPositionShowCount().positionShowCounts.get(recordKey);
        return count == null ? 0 : count;
    }
}
