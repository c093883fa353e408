package com.yao.guang.adcore.ad.loader.config;

/*
 * Stand-in for the ad SDK's ad-platform id config (com.yao.guang, not served): the app id, key and
 * secret one ad platform was set up with, and its bid type. Plain: it holds what is parsed.
 */
public class AdSourceIDConfig {
    public String platform;
    public String appId;
    public String appKey;
    public String appSecret;
    public Integer bidType;
}
