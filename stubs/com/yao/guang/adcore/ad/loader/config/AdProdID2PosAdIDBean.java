package com.yao.guang.adcore.ad.loader.config;

/*
 * Stand-in for the ad SDK's product-to-position mapping entry (com.yao.guang, not served): which
 * physical ad position a product position id loads. Plain: it holds what is parsed.
 */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
