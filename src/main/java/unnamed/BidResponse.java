package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BidResponse {

    /**
     * 无竞价原因
     */
    @JSONField(name = "nbr")
    public String noBidReason;

    @JSONField(name = "seatbid")
    public List<SeatBid> seatBids;

    @JSONField(name = "token")
    public String token;


    public static class SeatBid {

        /**
         * 各渠道平台给出的广告
         */
        @JSONField(name = "bid")
        public List<Bid> bids;

        public static class Bid {

            /**
             * 竞价成功上报地址
             */
            @JSONField(name = "nurl")
            public String winUrl;

            /**
             * 竞价失败上报地址
             */
            @JSONField(name = "lurl")
            public String lossUrl;

            /**
             * 出价
             */
            @JSONField(name = "price")
            public String price;

        }
    }

}
