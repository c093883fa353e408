package unnamed;

import java.util.List;
import java.util.Map;

/*
 * Stand-in for the ad SDK's position-config request (com.yao.guang, not served): what an AdWorker
 * asks the config loader for (product and physical position, position type, session, the cached
 * bid eCPM, request type and bid strategy) and the callback the config goes back to. Plain: it
 * holds what the builder set.
 */
public class ConfigRequest {
    public String productPosId;
    public String physicalPosId;
    public int positionType;
    public String sessionId;
    public Double bidEcpm;
    public int requestType;
    public int bidStrategyType;
    public int scene;
    public int stgType;
    public boolean waitAnimation;
    public List<String> bidList;
    public Map<String, Double> maxBidEcpmMap;
    public PositionConfigCallback callback;

    public static Builder builder() {
        return new Builder();
    }

    /** How a bid strategy type is named in the log. */
    public static String describeStrategy(int bidStrategyType) {
        return "bidStrategyType=" + bidStrategyType;
    }

    /** Whether a bid strategy type answers from the local config alone. */
    public static boolean isLocalOnly(int bidStrategyType) {
        return false;
    }

    public String getProductId() {
        return productPosId;
    }

    public String getPosId() {
        return physicalPosId;
    }

    public String getPosition() {
        return physicalPosId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getScene() {
        return scene;
    }

    public PositionConfigCallback getCallback() {
        return callback;
    }

    public List<String> getBidList() {
        return bidList;
    }

    /** The second stage of a real-time bid is the request that carries the first stage's bid list. */
    public boolean isBidSecondStage() {
        return bidList != null && !bidList.isEmpty();
    }

    public int getRealTimeBidType() {
        return bidStrategyType;
    }

    public int getStgType() {
        return stgType;
    }

    public Double getCachePrice() {
        return bidEcpm;
    }

    public Map<String, Double> getMaxBidEcpmMap() {
        return maxBidEcpmMap;
    }

    public int getFirstPosType() {
        return positionType;
    }

    public boolean isWaitAnimation() {
        return waitAnimation;
    }

    public static class Builder {
        public final ConfigRequest request = new ConfigRequest();

        public Builder productPosId(String productPosId) {
            request.productPosId = productPosId;
            return this;
        }

        public Builder physicalPosId(String physicalPosId) {
            request.physicalPosId = physicalPosId;
            return this;
        }

        public Builder positionType(int positionType) {
            request.positionType = positionType;
            return this;
        }

        public Builder sessionId(String sessionId) {
            request.sessionId = sessionId;
            return this;
        }

        public Builder bidEcpm(Double bidEcpm) {
            request.bidEcpm = bidEcpm;
            return this;
        }

        public Builder requestType(int requestType) {
            request.requestType = requestType;
            return this;
        }

        public Builder bidStrategyType(int bidStrategyType) {
            request.bidStrategyType = bidStrategyType;
            return this;
        }

        public Builder callback(PositionConfigCallback callback) {
            request.callback = callback;
            return this;
        }

        public Builder waitAnimation(boolean waitAnimation) {
            request.waitAnimation = waitAnimation;
            return this;
        }

        public ConfigRequest build() {
            return request;
        }
    }
}
