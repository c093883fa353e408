/*
 * Holds a bid response parsed by fastjson, with JSONField names matching the JSON keys. The top
 * level carries the request id and a nested origin response. That response holds status strings
 * and a list of bids, each with a creative id, ecpm values and win and loss notice URLs.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class KsBidResponse {
    @JSONField(name = "requestId")
    public String requestId;
    @JSONField(name = "ksOriginResponse")
    public KsOriginResponse ksOriginResponse;


    /**
     * Declared as a static nested class so fastjson can create it without an outer KsBidResponse
     * instance.
     */
    public static class KsOriginResponse {
        @JSONField(name = "llsid")
        public String llsid;
        @JSONField(name = "result")
        public String result;
        @JSONField(name = "egid")
        public String egid;
        @JSONField(name = "adBids")
        public List<AdBid2> adBids;
        @JSONField(name = "impAdInfo")
        public String impAdInfo;
        @JSONField(name = "errorMsg")
        public String errorMsg;
        @JSONField(name = "extra")
        public String extra;
        @JSONField(name = "cookie")
        public String cookie;

        /**
         * Every bid field, including bidEcpm and ecpm, is mapped as a String, so callers must
         * parse the numbers themselves.
         */
        public static class AdBid2 {
            @JSONField(name = "creativeId")
            public String creativeId;
            /**
             * Kept apart from ecpm below; both are read from separate JSON keys.
             */
            @JSONField(name = "bidEcpm")
            public String bidEcpm;
            @JSONField(name = "lossNoticeUrl")
            public String lossNoticeUrl;
            @JSONField(name = "winNoticeUrl")
            public String winNoticeUrl;
            @JSONField(name = "ecpm")
            public String ecpm;
        }
    }
}
