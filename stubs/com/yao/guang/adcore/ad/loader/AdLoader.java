package com.yao.guang.adcore.ad.loader;

import unnamed.AdContext;

/**
 * Stand-in for the ad SDK's loader base class (com.yao.guang, not served): it holds the code
 * position, ad type, eCPM and source that the mediation code reads. It loads nothing, so no ad
 * ever fills, and the bidding reports go nowhere.
 */
public class AdLoader {

    public String positionId;
    public String codeId;
    public int adType;
    public double ecpm;
    public boolean bidding;
    public boolean serverBidding;
    public AdContext adSource;

    public String getPositionId() {
        return positionId;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getAdType() {
        return adType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isBidding() {
        return bidding;
    }

    public boolean isBiddingType() {
        return bidding;
    }

    public boolean isServerBidding() {
        return serverBidding;
    }

    public AdContext getAdSource() {
        return adSource;
    }

    public AdContext getSource() {
        return adSource;
    }

    public void reportBiddingResultBeforeShow(AdLoader compared) {
    }

    public void reportBiddingResultOnShow(AdLoader compared) {
    }
}
