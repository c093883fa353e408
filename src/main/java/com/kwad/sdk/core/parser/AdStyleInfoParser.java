package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdStyleInfoParser implements JsonParser2 {
    private static void parseFrom(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        adStyleInfo.playDetailInfo = new AdStyleInfo.PlayDetailInfo();
        adStyleInfo.playDetailInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleInfo.playEndInfo = new AdStyleInfo.PlayEndInfo();
        adStyleInfo.playEndInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleInfo.feedAdInfo = new AdStyleInfo.FeedAdInfo();
        adStyleInfo.feedAdInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleInfo.adBrowseInfo = new AdStyleInfo.AdBrowseInfo();
        adStyleInfo.adBrowseInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleInfo.extraDisplayInfo = new AdStyleInfo.ExtraDisplayInfo();
        adStyleInfo.extraDisplayInfo.parseJson(json.optJSONObject(StringCipher.decrypt("", "")));
        adStyleInfo.playableExtraData = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(adStyleInfo.playableExtraData)) {
            adStyleInfo.playableExtraData = "";
        }
        adStyleInfo.slideClick = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeTo(AdStyleInfo adStyleInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleInfo.playDetailInfo);
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleInfo.playEndInfo);
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleInfo.feedAdInfo);
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleInfo.adBrowseInfo);
        JsonUtils2.putJsonModel(json, StringCipher.decrypt("", ""), adStyleInfo.extraDisplayInfo);
        String playableExtraData = adStyleInfo.playableExtraData;
        if (playableExtraData != null && !playableExtraData.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), adStyleInfo.playableExtraData);
        }
        boolean slideClick = adStyleInfo.slideClick;
        if (slideClick) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), slideClick);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFrom((AdStyleInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeTo((AdStyleInfo) jsonModel, json);
    }
}
