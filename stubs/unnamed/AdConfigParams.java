package unnamed;

import java.util.Map;

/**
 * What AdNetController.requestAdConfig puts into the position config request: the position, the
 * session, the bidding and strategy types, the cache price and the highest bid ecpm per source.
 */
public class AdConfigParams {
    public String position;
    public String sessionId;
    public int realTimeBidType;
    public int stgType;
    public Double cachePrice;
    public Map<String, Double> maxBidEcpmMap;
    public int firstPosType;

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public int getRealTimeBidType() {
        return realTimeBidType;
    }

    public void setRealTimeBidType(int realTimeBidType) {
        this.realTimeBidType = realTimeBidType;
    }

    public int getStgType() {
        return stgType;
    }

    public void setStgType(int stgType) {
        this.stgType = stgType;
    }

    public Double getCachePrice() {
        return cachePrice;
    }

    public void setCachePrice(Double cachePrice) {
        this.cachePrice = cachePrice;
    }

    public Map<String, Double> getMaxBidEcpmMap() {
        return maxBidEcpmMap;
    }

    public void setMaxBidEcpmMap(Map<String, Double> maxBidEcpmMap) {
        this.maxBidEcpmMap = maxBidEcpmMap;
    }

    public int getFirstPosType() {
        return firstPosType;
    }

    public void setFirstPosType(int firstPosType) {
        this.firstPosType = firstPosType;
    }
}
