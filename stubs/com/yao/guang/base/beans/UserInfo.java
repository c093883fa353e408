package com.yao.guang.base.beans;

/*
 * Stand-in for the ad SDK's user bean (com.yao.guang, not served): the account the SDK's own
 * server knows the device by. Nothing here is filled by a server; it holds what is set on it.
 */
public class UserInfo {
    public String userId;
    public String aliUserId;
    public int mustangUserNum;
    public String currentCity;
    public String currentIp;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public int getMustangUserNum() {
        return mustangUserNum;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public String getCurrentIp() {
        return currentIp;
    }

    @Override
    public String toString() {
        return "UserInfo{userId=" + userId + ", aliUserId=" + aliUserId + ", mustangUserNum=" + mustangUserNum + "}";
    }
}
