package unnamed;

/**
 * The state AdWorker keeps per position key (AdWorker.getPositionState): request times and counts,
 * the unit's report bean and whether it was reported. Plain holder.
 */
public class AdSlotState {
    public long requestStartTime;
    public long strategyStartTime;
    public boolean unitReported;
    public boolean groupReportPending;
    public int showCount;
    public int loadCount;
    public int requestCount;
    public String requestId;
    public StatisticsAdBean unitData;
    public boolean uploadEnabled;
    public boolean cacheShowing;
    public int showIndex;
    public String execMode;
    public boolean reported;

    public long getRequestStartTime() {
        return requestStartTime;
    }

    public void setRequestStartTime(long requestStartTime) {
        this.requestStartTime = requestStartTime;
    }

    public long getStrategyStartTime() {
        return strategyStartTime;
    }

    public void setStrategyStartTime(long strategyStartTime) {
        this.strategyStartTime = strategyStartTime;
    }

    public boolean isUnitReported() {
        return unitReported;
    }

    public void setUnitReported(boolean unitReported) {
        this.unitReported = unitReported;
    }

    public boolean isGroupReportPending() {
        return groupReportPending;
    }

    public void setGroupReportPending(boolean groupReportPending) {
        this.groupReportPending = groupReportPending;
    }

    public int getShowCount() {
        return showCount;
    }

    public void setShowCount(int showCount) {
        this.showCount = showCount;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public int getRequestCount() {
        return requestCount;
    }

    public void setRequestCount(int requestCount) {
        this.requestCount = requestCount;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public StatisticsAdBean getUnitData() {
        return unitData;
    }

    public void setUnitData(StatisticsAdBean unitData) {
        this.unitData = unitData;
    }

    public boolean isUploadEnabled() {
        return uploadEnabled;
    }

    public void setUploadEnabled(boolean uploadEnabled) {
        this.uploadEnabled = uploadEnabled;
    }

    public boolean isCacheShowing() {
        return cacheShowing;
    }

    public void setCacheShowing(boolean cacheShowing) {
        this.cacheShowing = cacheShowing;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public String getExecMode() {
        return execMode;
    }

    public void setExecMode(String execMode) {
        this.execMode = execMode;
    }

    public boolean isReported() {
        return reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }
}
