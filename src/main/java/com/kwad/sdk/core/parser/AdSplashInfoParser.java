package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdSplashInfoParser implements JsonParser2 {
    private static void parseFrom(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adSplashInfo.logoPosition = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adSplashInfo.mute = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adSplashInfo.skipType = json.optInt(StringCipher.decrypt("", ""));
        adSplashInfo.skipTips = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.skipTips)) {
            adSplashInfo.skipTips = "";
        }
        adSplashInfo.speakerMuteIconUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerMuteIconUrl)) {
            adSplashInfo.speakerMuteIconUrl = "";
        }
        adSplashInfo.speakerIconUrl = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adSplashInfo.speakerIconUrl)) {
            adSplashInfo.speakerIconUrl = "";
        }
        adSplashInfo.imageDisplaySecond = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adSplashInfo.videoDisplaySecond = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adSplashInfo.countdownShow = json.optInt(StringCipher.decrypt("", ""));
        adSplashInfo.fullScreenClickSwitch = json.optInt(StringCipher.decrypt("", ""));
        adSplashInfo.skipButtonPosition = json.optInt(StringCipher.decrypt("", ""));
        adSplashInfo.splashShowClickButtonSwitch = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adSplashInfo.skipSecond = json.optInt(StringCipher.decrypt("", ""));
        adSplashInfo.impressionStatisticalChangeSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        adSplashInfo.impressionLimitSize = json.optDouble(StringCipher.decrypt("", ""));
        adSplashInfo.cutRuleInfo = new AdInfo.CutRuleInfo();
        adSplashInfo.cutRuleInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject writeTo(AdInfo.AdSplashInfo adSplashInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.logoPosition);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.mute);
        if (adSplashInfo.skipType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.skipType);
        }
        String skipTips = adSplashInfo.skipTips;
        if (skipTips != null && !skipTips.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.skipTips);
        }
        String speakerMuteIconUrl = adSplashInfo.speakerMuteIconUrl;
        if (speakerMuteIconUrl != null && !speakerMuteIconUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.speakerMuteIconUrl);
        }
        String speakerIconUrl = adSplashInfo.speakerIconUrl;
        if (speakerIconUrl != null && !speakerIconUrl.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.speakerIconUrl);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.imageDisplaySecond);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.videoDisplaySecond);
        if (adSplashInfo.countdownShow != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.countdownShow);
        }
        if (adSplashInfo.fullScreenClickSwitch != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.fullScreenClickSwitch);
        }
        if (adSplashInfo.skipButtonPosition != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.skipButtonPosition);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.splashShowClickButtonSwitch);
        if (adSplashInfo.skipSecond != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.skipSecond);
        }
        if (adSplashInfo.impressionStatisticalChangeSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.impressionStatisticalChangeSwitch);
        }
        if (adSplashInfo.impressionLimitSize != 0.0d) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adSplashInfo.impressionLimitSize);
        }
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adSplashInfo.cutRuleInfo);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFrom((AdInfo.AdSplashInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTo((AdInfo.AdSplashInfo) jsonModel, json);
    }
}
