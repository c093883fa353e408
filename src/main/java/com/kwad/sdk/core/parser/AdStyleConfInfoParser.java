package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdStyleConfInfoParser implements JsonParser2 {
    private static void parseFrom(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStyleConfInfo.fullScreenSkipShowTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adStyleConfInfo.rewardSkipConfirmSwitch = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adStyleConfInfo.closeDelaySeconds = json.optLong(StringCipher.decrypt("", ""));
        adStyleConfInfo.playableCloseSeconds = json.optLong(StringCipher.decrypt("", ""));
        adStyleConfInfo.rewardVideoInteractSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        adStyleConfInfo.adShowVideoH5Info = new AdInfo.AdShowVideoH5Info();
        adStyleConfInfo.adShowVideoH5Info.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleConfInfo.adPushSwitch = json.optBoolean(StringCipher.decrypt("", ""));
        adStyleConfInfo.adPushShowAfterTime = json.optInt(StringCipher.decrypt("", ""));
        adStyleConfInfo.adPushIntervalTime = json.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adStyleConfInfo.nativeAdInfo = new AdInfo.NativeAdInfo();
        adStyleConfInfo.nativeAdInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleConfInfo.useNativeForOuterLiveAd = json.optBoolean(StringCipher.decrypt("", ""));
        adStyleConfInfo.adPushDownloadJumpType = json.optInt(StringCipher.decrypt("", ""));
        adStyleConfInfo.actionBarType = json.optInt(StringCipher.decrypt("", ""));
        adStyleConfInfo.endCardType = json.optInt(StringCipher.decrypt("", ""));
        adStyleConfInfo.confirmCardType = json.optInt(StringCipher.decrypt("", ""));
        adStyleConfInfo.innerAdType = json.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeTo(AdInfo.AdStyleConfInfo adStyleConfInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adStyleConfInfo.fullScreenSkipShowTime);
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adStyleConfInfo.rewardSkipConfirmSwitch);
        long closeDelaySeconds = adStyleConfInfo.closeDelaySeconds;
        if (closeDelaySeconds != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), closeDelaySeconds);
        }
        long playableCloseSeconds = adStyleConfInfo.playableCloseSeconds;
        if (playableCloseSeconds != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), playableCloseSeconds);
        }
        boolean rewardVideoInteractSwitch = adStyleConfInfo.rewardVideoInteractSwitch;
        if (rewardVideoInteractSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), rewardVideoInteractSwitch);
        }
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleConfInfo.adShowVideoH5Info);
        boolean adPushSwitch = adStyleConfInfo.adPushSwitch;
        if (adPushSwitch) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adPushSwitch);
        }
        int adPushShowAfterTime = adStyleConfInfo.adPushShowAfterTime;
        if (adPushShowAfterTime != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adPushShowAfterTime);
        }
        JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adStyleConfInfo.adPushIntervalTime);
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleConfInfo.nativeAdInfo);
        boolean useNativeForOuterLiveAd = adStyleConfInfo.useNativeForOuterLiveAd;
        if (useNativeForOuterLiveAd) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), useNativeForOuterLiveAd);
        }
        int adPushDownloadJumpType = adStyleConfInfo.adPushDownloadJumpType;
        if (adPushDownloadJumpType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adPushDownloadJumpType);
        }
        int actionBarType = adStyleConfInfo.actionBarType;
        if (actionBarType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), actionBarType);
        }
        int endCardType = adStyleConfInfo.endCardType;
        if (endCardType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), endCardType);
        }
        int confirmCardType = adStyleConfInfo.confirmCardType;
        if (confirmCardType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), confirmCardType);
        }
        int innerAdType = adStyleConfInfo.innerAdType;
        if (innerAdType != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), innerAdType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFrom((AdInfo.AdStyleConfInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTo((AdInfo.AdStyleConfInfo) jsonModel, json);
    }
}
