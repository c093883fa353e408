/*
 * Carries one user's session and profile as plain fields, each with a getter and a setter and no
 * logic between them. It is Serializable, so a whole user can be passed in an Intent or Bundle or
 * stored at once. Unset strings stay null and unset numbers stay 0, so a reader cannot tell an
 * absent value from a real zero.
 */
package com.quaronia.finevideo.http.bean;

import java.io.Serializable;

/**
 * The user as api/login, api/user/detail and api/app/user/bind_account answer it.
 */
public class LoginResponse implements Serializable {

    private String userId;
    /**
     * The session token lives in the same object as the profile, so every serialised copy of a
     * user also carries the token.
     */
    private String accessToken;
    private String nickname;
    private String avatarUrl;
    private String phone;
    private int gender;
    private String province;
    private String city;
    private String describe;
    private int registerType;
    private int vip;
    /**
     * The VIP expiry is kept three ways: a raw time, a display string and a day count. Setting one
     * does not change the others, so an update must set all three together.
     */
    private String vipExpireTime;
    private String vipExpireTimeStr;
    private long vipExpireDay;
    /**
     * This flag and vip are ints, not booleans, so callers compare them with numbers. The getter
     * keeps the "Is" prefix of the field.
     */
    private int isAutoRenewal;
    private String vipContext;
    private int collectCount;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getRegisterType() {
        return registerType;
    }

    public void setRegisterType(int registerType) {
        this.registerType = registerType;
    }

    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public String getVipExpireTimeStr() {
        return vipExpireTimeStr;
    }

    public void setVipExpireTimeStr(String vipExpireTimeStr) {
        this.vipExpireTimeStr = vipExpireTimeStr;
    }

    public long getVipExpireDay() {
        return vipExpireDay;
    }

    public void setVipExpireDay(long vipExpireDay) {
        this.vipExpireDay = vipExpireDay;
    }

    public int getIsAutoRenewal() {
        return isAutoRenewal;
    }

    public void setIsAutoRenewal(int isAutoRenewal) {
        this.isAutoRenewal = isAutoRenewal;
    }

    public String getVipContext() {
        return vipContext;
    }

    public void setVipContext(String vipContext) {
        this.vipContext = vipContext;
    }

    public int getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(int collectCount) {
        this.collectCount = collectCount;
    }
}
