package unnamed;

import android.os.SystemClock;

import lombok.Data;

/*
 * Stand-in for the ad SDK's "M" track record (com.yao.guang, not served): what one ad worker's
 * prepare/get/show went through (position, strategy, times, price, result), read by the M_get,
 * M_prepare and M_show reports. Plain: it holds what is set on it.
 */
@Data
public class AdGetStatBean {
    public String posId;
    public String posName;
    public String vAdPosId;
    public String vadPosName;
    public int adPositionType;
    public String adPositionTypeName;
    public String adScene;
    public String sessionId;
    public String requestId;
    public String sourceRequestId;
    public String stgId;
    public String stgName;
    public String crowdId;
    public String placementId;
    public String currentPlacementId;
    public String positionStateKey;
    public int autoStrategyType;
    public int prepareType;
    public int state;
    public int stgLevel;
    public int loadLevel;
    public int requestingLevel;
    public int loadStatus;
    public int priority;
    public int cacheType;
    public boolean shown;
    public boolean loadedFromLoader;
    public Boolean fillFlag;
    public int resultCode;
    public int errorCode;
    public String errorMessage;
    public String errorType;
    public double ecpm;
    public double ecpmReveal;
    public double cachePrice;
    public String cacheSource;
    public String cacheSourceId;
    public long prepareTime;
    public long startTime;
    public Long firstRequestTime;
    public long showTime;
    public long unitTake;
    public String autoStg;
    public int feedIndex;
    public int fillFeed;
    public int stgFeed;
    public int fillStage;
    public double bidEcpm;

    public long getNowTime() {
        return SystemClock.uptimeMillis();
    }

    /** From the first get call to now. */
    public long getRealPreTake() {
        return firstRequestTime == null ? 0 : getNowTime() - firstRequestTime;
    }

    /** From the latest get call to now. */
    public long getPreTake() {
        return startTime > 0 ? getNowTime() - startTime : 0;
    }

    /** From the latest get call to the show. */
    public long getTake() {
        return startTime > 0 && showTime > 0 ? showTime - startTime : 0;
    }

    // The names the M_ reports read the same record by.

    public String getAdposId() {
        return posId;
    }

    public String getAdposName() {
        return posName;
    }

    public int getAdPosType() {
        return adPositionType;
    }

    public String getAdPosTypeName() {
        return adPositionTypeName;
    }

    public String getVAdposId() {
        return vAdPosId;
    }

    public String getVAdposName() {
        return vadPosName;
    }

    public String getCrowdPackId() {
        return crowdId;
    }

    public int getAutoStgType() {
        return autoStrategyType;
    }

    public double getAdEcpmNumber() {
        return ecpm;
    }

    public double getAdEcpmReal() {
        return ecpmReveal;
    }

    public boolean isSuccess() {
        return shown;
    }

    public boolean getIsFill() {
        return fillFlag != null && fillFlag;
    }

    public String getResultInfo() {
        return errorMessage;
    }

    public String getBidRange() {
        return cacheSource;
    }

    public String getBidSourceId() {
        return cacheSourceId;
    }

    public int getGetFeedIndex() {
        return feedIndex;
    }

    public int getGetFeed(int index) {
        return index;
    }
}
