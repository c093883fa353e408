package com.yao.guang.adcore.global;

/**
 * Stand-in for the ad SDK's ad format enum (com.yao.guang, not served): the formats a network's
 * code type maps to (AdSourceMapping); loaders compare their own against it.
 */
public enum AdSourceType {
    FEED,
    INTERACTION,
    REWARD_VIDEO,
    SPLASH,
    FULL_VIDEO,
    BANNER,
    OTHER
}
