package unnamed;

/**
 * Stand-in for the ad SDK's cache-bidding request (com.yao.guang, not served): the cached ad a new
 * fill has to beat. AdPreLoader sets it from the cached loader and AdWorker reads it back for its
 * bid floor and reports; the setters and getters under their two names share one field.
 */
public class CacheBiddingRequest {

    public String positionId;
    public String source;
    public double bidEcpm;
    public int adType;
    public long startTime;
    public String sessionId;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSource() {
        return source;
    }

    public void setAdSource(String source) {
        this.source = source;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public void setEcpm(double ecpm) {
        this.bidEcpm = ecpm;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCacheTime(long cacheTime) {
        this.startTime = cacheTime;
    }

    public String getSessionId() {
        return sessionId;
    }
}
