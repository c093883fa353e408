package unnamed;

/*
 * Stand-in for the ad SDK's waterfall-segment matcher (com.yao.guang, not served): which eCPM
 * segment of an automatic strategy a bid falls in. Plain: it matches no segment (null), which the
 * caller handles by using its default segment.
 */
public class AdPlacementHolder {

    public static PlacementInfo matchPlacement(int bidType, String strategyId, int sceneType, double bidEcpm, String sourceName) {
        return null;
    }

    /** Whether the strategy has a segment for the group's bids; none is known. */
    public static boolean evaluate(int bidType, String strategyId, int sceneType) {
        return false;
    }

    /** One matched segment and the bid figures reported with it. */
    public static class PlacementInfo {
        public String strategyId;
        public String placementId;
        public double maxEcpm;
        public double avgEcpm;
        public String maxSource;
        public String fallbackSource;
        public String winnerId;
        public String winnerName;
        public double winnerEcpm;
        public double bidEcpm;
        public double secondEcpm;
        public AuctionInfo.Result auctionResult;

        /** The segment used when none matched: the strategy itself, with the top and mean bids. */
        public static PlacementInfo createDefault(String strategyId, double maxEcpm, double avgEcpm, String maxSource) {
            PlacementInfo info = new PlacementInfo();
            info.strategyId = strategyId;
            info.placementId = strategyId;
            info.maxEcpm = maxEcpm;
            info.avgEcpm = avgEcpm;
            info.maxSource = maxSource;
            return info;
        }

        public String toLogString() {
            return "placementId=" + placementId + ", maxEcpm=" + maxEcpm + ", avgEcpm=" + avgEcpm
                    + ", maxSource=" + maxSource + ", fallbackSource=" + fallbackSource;
        }
    }
}
