package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdConversionInfoParser implements JsonParser2 {
    @Override
    public final void parseJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        parseJson((AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(final JsonModel jsonModel, final JSONObject jsonObject) {
        return toJson((AdInfo.AdConversionInfo) jsonModel, jsonObject);
    }

    private static void parseJson(final AdInfo.AdConversionInfo adConversionInfo, final JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adConversionInfo.h5Url = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.h5Url)) {
            adConversionInfo.h5Url = "";
        }
        adConversionInfo.h5Type = jsonObject.optInt(StringCipher.decrypt("", ""));
        adConversionInfo.deeplinkUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkUrl)) {
            adConversionInfo.deeplinkUrl = "";
        }
        adConversionInfo.deeplinkConf = new ArrayList<>();
        final JSONArray deeplinkConfArray = jsonObject.optJSONArray(StringCipher.decrypt("", ""));
        if (deeplinkConfArray != null) {
            for (int i = 0; i < deeplinkConfArray.length(); ++i) {
                final AdInfo.AdConversionInfo.DeeplinkItemInfo deeplinkItemInfo = new AdInfo.AdConversionInfo.DeeplinkItemInfo();
                deeplinkItemInfo.parseJson(deeplinkConfArray.optJSONObject(i));
                adConversionInfo.deeplinkConf.add(deeplinkItemInfo);
            }
        }
        adConversionInfo.deeplinkExtra = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.deeplinkExtra)) {
            adConversionInfo.deeplinkExtra = "";
        }
        adConversionInfo.appSecondConfirmationSwitch = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        adConversionInfo.h5SecondConfirmationSwitch = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        adConversionInfo.appDownloadUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.appDownloadUrl)) {
            adConversionInfo.appDownloadUrl = "";
        }
        adConversionInfo.marketUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.marketUrl)) {
            adConversionInfo.marketUrl = "";
        }
        adConversionInfo.supportThirdDownload = jsonObject.optInt(StringCipher.decrypt("", ""));
        adConversionInfo.retryH5TimeStep = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adConversionInfo.playableUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.playableUrl)) {
            adConversionInfo.playableUrl = "";
        }
        adConversionInfo.playableStyleInfo = new AdInfo.PlayableStyleInfo();
        adConversionInfo.playableStyleInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adConversionInfo.liveServiceToken = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.liveServiceToken)) {
            adConversionInfo.liveServiceToken = "";
        }
        adConversionInfo.liveVisitorId = jsonObject.optLong(StringCipher.decrypt("", ""));
        adConversionInfo.smallAppJumpInfo = new AdInfo.SmallAppJumpInfo();
        adConversionInfo.smallAppJumpInfo.parseJson(jsonObject.optJSONObject(StringCipher.decrypt("", "")));
        adConversionInfo.webUriSourceType = jsonObject.optInt(StringCipher.decrypt("", ""));
        adConversionInfo.callbackUrl = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrl)) {
            adConversionInfo.callbackUrl = "";
        }
        adConversionInfo.callbackUrlInfo = jsonObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adConversionInfo.callbackUrlInfo)) {
            adConversionInfo.callbackUrlInfo = "";
        }
        adConversionInfo.blockCallbackIfSpam = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        adConversionInfo.needDeeplinkReplaceAdapta = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        adConversionInfo.interceptH5JumpAppMkt = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        adConversionInfo.interceptH5JumpTimeOut = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adConversionInfo.h5DeeplinkLimitedTimeMs = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adConversionInfo.playableDeeplinkLimitedTimeMs = jsonObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adConversionInfo.isSupportKeepPlaying = jsonObject.optBoolean(StringCipher.decrypt("", ""));
        adConversionInfo.keepPlayingBackOffTime = jsonObject.optLong(StringCipher.decrypt("", ""), new Long(StringCipher.decrypt("", "")).longValue());
    }

    private static JSONObject toJson(final AdInfo.AdConversionInfo adConversionInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (adConversionInfo.h5Url != null && !adConversionInfo.h5Url.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String h5Url = adConversionInfo.h5Url;
            JsonUtils2.putValue(target, key, h5Url);
        }
        if (adConversionInfo.h5Type != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.h5Type);
        }
        if (adConversionInfo.deeplinkUrl != null && !adConversionInfo.deeplinkUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String deeplinkUrl = adConversionInfo.deeplinkUrl;
            JsonUtils2.putValue(target, key, deeplinkUrl);
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.deeplinkConf);
        if (adConversionInfo.deeplinkExtra != null && !adConversionInfo.deeplinkExtra.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String deeplinkExtra = adConversionInfo.deeplinkExtra;
            JsonUtils2.putValue(target, key, deeplinkExtra);
        }
        if (adConversionInfo.appSecondConfirmationSwitch) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.appSecondConfirmationSwitch);
        }
        if (adConversionInfo.h5SecondConfirmationSwitch) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.h5SecondConfirmationSwitch);
        }
        if (adConversionInfo.appDownloadUrl != null && !adConversionInfo.appDownloadUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String appDownloadUrl = adConversionInfo.appDownloadUrl;
            JsonUtils2.putValue(target, key, appDownloadUrl);
        }
        if (adConversionInfo.marketUrl != null && !adConversionInfo.marketUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String marketUrl = adConversionInfo.marketUrl;
            JsonUtils2.putValue(target, key, marketUrl);
        }
        if (adConversionInfo.supportThirdDownload != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.supportThirdDownload);
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.retryH5TimeStep);
        if (adConversionInfo.playableUrl != null && !adConversionInfo.playableUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String playableUrl = adConversionInfo.playableUrl;
            JsonUtils2.putValue(target, key, playableUrl);
        }
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.playableStyleInfo);
        if (adConversionInfo.liveServiceToken != null && !adConversionInfo.liveServiceToken.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String liveServiceToken = adConversionInfo.liveServiceToken;
            JsonUtils2.putValue(target, key, liveServiceToken);
        }
        if (adConversionInfo.liveVisitorId != 0L) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.liveVisitorId);
        }
        JsonUtils2.putModel(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.smallAppJumpInfo);
        if (adConversionInfo.webUriSourceType != 0) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.webUriSourceType);
        }
        if (adConversionInfo.callbackUrl != null && !adConversionInfo.callbackUrl.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String callbackUrl = adConversionInfo.callbackUrl;
            JsonUtils2.putValue(target, key, callbackUrl);
        }
        if (adConversionInfo.callbackUrlInfo != null && !adConversionInfo.callbackUrlInfo.equals("")) {
            final JSONObject target = jsonObject;
            final String key = StringCipher.decrypt("", "");
            final String callbackUrlInfo = adConversionInfo.callbackUrlInfo;
            JsonUtils2.putValue(target, key, callbackUrlInfo);
        }
        if (adConversionInfo.blockCallbackIfSpam) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.blockCallbackIfSpam);
        }
        if (adConversionInfo.needDeeplinkReplaceAdapta) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.needDeeplinkReplaceAdapta);
        }
        if (adConversionInfo.interceptH5JumpAppMkt) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.interceptH5JumpAppMkt);
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.interceptH5JumpTimeOut);
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.h5DeeplinkLimitedTimeMs);
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.playableDeeplinkLimitedTimeMs);
        if (adConversionInfo.isSupportKeepPlaying) {
            JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.isSupportKeepPlaying);
        }
        JsonUtils2.putValue(jsonObject, StringCipher.decrypt("", ""), adConversionInfo.keepPlayingBackOffTime);
        return jsonObject;
    }
}
