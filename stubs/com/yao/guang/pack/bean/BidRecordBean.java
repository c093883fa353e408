package com.yao.guang.pack.bean;

/*
 * Stand-in for the ad SDK's bid record (com.yao.guang, not served): the best bid one ad position
 * type saw in a session, and whether it was shown. Plain: it holds what is set or parsed.
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String adPosId;
    public String adPositionId;
    public int adPosType;
    public double ecpm;
    public String sourceType;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    public BidRecordBean(String sessionId, String sourceSessionId, String adPosId, String adPositionId, int adPosType,
                         double ecpm, String sourceType, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adPosId = adPosId;
        this.adPositionId = adPositionId;
        this.adPosType = adPosType;
        this.ecpm = ecpm;
        this.sourceType = sourceType;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
