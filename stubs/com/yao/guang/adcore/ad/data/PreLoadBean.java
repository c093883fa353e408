package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the ad SDK's preload list (com.yao.guang, not served): the physical positions the
 * SDK's server asks to load ahead, and how many load at once. Plain: it holds what is parsed.
 */
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList = new ArrayList<>();

    /** One position to preload: its physical and virtual position ids. */
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        public String getAdPosId() {
            return adPosId;
        }

        public void setAdPosId(String adPosId) {
            this.adPosId = adPosId;
        }

        public String getVAdPosId() {
            return vAdPosId;
        }

        public void setVAdPosId(String vAdPosId) {
            this.vAdPosId = vAdPosId;
        }
    }

    public int getAdLoadQueueSize() {
        return adLoadQueueSize;
    }

    public void setAdLoadQueueSize(int adLoadQueueSize) {
        this.adLoadQueueSize = adLoadQueueSize;
    }

    public List<AdConfigBean> getPositionList() {
        return positionList;
    }

    public void setPositionList(List<AdConfigBean> positionList) {
        this.positionList = positionList;
    }
}
