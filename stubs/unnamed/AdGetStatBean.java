package unnamed;

import android.os.SystemClock;

/*
 * Stand-in for the ad SDK's "M" track record (com.yao.guang, not served): what one ad worker's
 * prepare/get/show went through (position, strategy, times, price, result), read by the M_get,
 * M_prepare and M_show reports. Plain: it holds what is set on it.
 */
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

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public String getPosName() {
        return posName;
    }

    public void setPosName(String posName) {
        this.posName = posName;
    }

    public String getVAdPosId() {
        return vAdPosId;
    }

    public void setVAdPosId(String vAdPosId) {
        this.vAdPosId = vAdPosId;
    }

    public String getVadPosName() {
        return vadPosName;
    }

    public void setVadPosName(String vadPosName) {
        this.vadPosName = vadPosName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public void setAdPositionTypeName(String adPositionTypeName) {
        this.adPositionTypeName = adPositionTypeName;
    }

    public String getAdScene() {
        return adScene;
    }

    public void setAdScene(String adScene) {
        this.adScene = adScene;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSourceRequestId() {
        return sourceRequestId;
    }

    public void setSourceRequestId(String sourceRequestId) {
        this.sourceRequestId = sourceRequestId;
    }

    public String getStgId() {
        return stgId;
    }

    public void setStgId(String stgId) {
        this.stgId = stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public void setStgName(String stgName) {
        this.stgName = stgName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public void setCrowdId(String crowdId) {
        this.crowdId = crowdId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public void setCurrentPlacementId(String currentPlacementId) {
        this.currentPlacementId = currentPlacementId;
    }

    public String getPositionStateKey() {
        return positionStateKey;
    }

    public void setPositionStateKey(String positionStateKey) {
        this.positionStateKey = positionStateKey;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public void setAutoStrategyType(int autoStrategyType) {
        this.autoStrategyType = autoStrategyType;
    }

    public int getPrepareType() {
        return prepareType;
    }

    public void setPrepareType(int prepareType) {
        this.prepareType = prepareType;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getStgLevel() {
        return stgLevel;
    }

    public void setStgLevel(int stgLevel) {
        this.stgLevel = stgLevel;
    }

    public int getLoadLevel() {
        return loadLevel;
    }

    public void setLoadLevel(int loadLevel) {
        this.loadLevel = loadLevel;
    }

    public int getRequestingLevel() {
        return requestingLevel;
    }

    public void setRequestingLevel(int requestingLevel) {
        this.requestingLevel = requestingLevel;
    }

    public int getLoadStatus() {
        return loadStatus;
    }

    public void setLoadStatus(int loadStatus) {
        this.loadStatus = loadStatus;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCacheType() {
        return cacheType;
    }

    public void setCacheType(int cacheType) {
        this.cacheType = cacheType;
    }

    public boolean isShown() {
        return shown;
    }

    public void setShown(boolean shown) {
        this.shown = shown;
    }

    public boolean isLoadedFromLoader() {
        return loadedFromLoader;
    }

    public void setLoadedFromLoader(boolean loadedFromLoader) {
        this.loadedFromLoader = loadedFromLoader;
    }

    public Boolean getFillFlag() {
        return fillFlag;
    }

    public void setFillFlag(Boolean fillFlag) {
        this.fillFlag = fillFlag;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorType() {
        return errorType;
    }

    public void setErrorType(String errorType) {
        this.errorType = errorType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public double getEcpmReveal() {
        return ecpmReveal;
    }

    public void setEcpmReveal(double ecpmReveal) {
        this.ecpmReveal = ecpmReveal;
    }

    public double getCachePrice() {
        return cachePrice;
    }

    public void setCachePrice(double cachePrice) {
        this.cachePrice = cachePrice;
    }

    public String getCacheSource() {
        return cacheSource;
    }

    public void setCacheSource(String cacheSource) {
        this.cacheSource = cacheSource;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public void setCacheSourceId(String cacheSourceId) {
        this.cacheSourceId = cacheSourceId;
    }

    public long getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(long prepareTime) {
        this.prepareTime = prepareTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public Long getFirstRequestTime() {
        return firstRequestTime;
    }

    public void setFirstRequestTime(Long firstRequestTime) {
        this.firstRequestTime = firstRequestTime;
    }

    public long getShowTime() {
        return showTime;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    public long getUnitTake() {
        return unitTake;
    }

    public void setUnitTake(long unitTake) {
        this.unitTake = unitTake;
    }

    public String getAutoStg() {
        return autoStg;
    }

    public void setAutoStg(String autoStg) {
        this.autoStg = autoStg;
    }

    public int getFeedIndex() {
        return feedIndex;
    }

    public void setFeedIndex(int feedIndex) {
        this.feedIndex = feedIndex;
    }

    public int getFillFeed() {
        return fillFeed;
    }

    public void setFillFeed(int fillFeed) {
        this.fillFeed = fillFeed;
    }

    public int getStgFeed() {
        return stgFeed;
    }

    public void setStgFeed(int stgFeed) {
        this.stgFeed = stgFeed;
    }

    public int getFillStage() {
        return fillStage;
    }

    public void setFillStage(int fillStage) {
        this.fillStage = fillStage;
    }

    public double getBidEcpm() {
        return bidEcpm;
    }

    public void setBidEcpm(double bidEcpm) {
        this.bidEcpm = bidEcpm;
    }
}
