package unnamed;

/**
 * Stand-in for the ad SDK's record of shown ads kept for the ad server's frequency rules: plain,
 * fills no ad. No ad is ever shown, so it keeps nothing.
 */
public final class ShowRecordManager {

    private static final ShowRecordManager INSTANCE = new ShowRecordManager();

    public static ShowRecordManager getInstance() {
        return INSTANCE;
    }

    public void record(boolean isUnit, String globalPosId, String sourceType, String physicalPosId, String positionId,
                       String requestId, int cacheType, String sourceName, boolean isClick, long time) {
    }
}
