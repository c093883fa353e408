package com.qq.e.comm.util;

/*
 * Stand-in for the GDT (Tencent Ads, com.qq.e) SDK, which no registry serves. It is an ad service:
 * it fills no ad. Loads report "no ad" through the listener the loader gave, and nothing is shown.
 */
public class AdError {
    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
