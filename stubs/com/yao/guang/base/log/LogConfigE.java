package com.yao.guang.base.log;

/*
 * Stand-in for the ad SDK's log-category enum (com.yao.guang, not served): the categories whose
 * logs the app asks the SDK to print.
 */
public enum LogConfigE {
    AD_LOAD,
    AD_SOURCE
}
