package com.yao.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/*
 * Stand-in for the ad SDK's preload list (com.yao.guang, not served): the physical positions the
 * SDK's server asks to load ahead, and how many load at once. Plain: it holds what is parsed.
 */
@Data
public class PreLoadBean {
    public int adLoadQueueSize;
    public List<AdConfigBean> positionList = new ArrayList<>();

    /** One position to preload: its physical and virtual position ids. */
    @Data
    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;
    }
}
