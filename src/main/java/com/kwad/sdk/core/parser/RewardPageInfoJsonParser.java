package com.kwad.sdk.core.parser;

import com.kwad.components.ad.reward.RewardPage.RewardPageInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class RewardPageInfoJsonParser implements JsonParser2 {
    private static void parseRewardPage(RewardPageInfo rewardPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        rewardPageInfo.style = jSONObject.optInt(StringCipher.decrypt("", ""));
        rewardPageInfo.title = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.title)) {
            rewardPageInfo.title = "";
        }
        rewardPageInfo.subtitle = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.subtitle)) {
            rewardPageInfo.subtitle = "";
        }
        rewardPageInfo.description = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.description)) {
            rewardPageInfo.description = "";
        }
        rewardPageInfo.buttonText = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.buttonText)) {
            rewardPageInfo.buttonText = "";
        }
        rewardPageInfo.tipText = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.tipText)) {
            rewardPageInfo.tipText = "";
        }
        rewardPageInfo.coverUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.coverUrl)) {
            rewardPageInfo.coverUrl = "";
        }
        rewardPageInfo.logoUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.logoUrl)) {
            rewardPageInfo.logoUrl = "";
        }
        rewardPageInfo.appName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.appName)) {
            rewardPageInfo.appName = "";
        }
        rewardPageInfo.appDescription = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(rewardPageInfo.appDescription)) {
            rewardPageInfo.appDescription = "";
        }
    }

    private static JSONObject toJsonRewardPage(RewardPageInfo rewardPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        int i = rewardPageInfo.style;
        if (i != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), i);
        }
        String str = rewardPageInfo.title;
        if (str != null && !str.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.title);
        }
        String str2 = rewardPageInfo.subtitle;
        if (str2 != null && !str2.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.subtitle);
        }
        String str3 = rewardPageInfo.description;
        if (str3 != null && !str3.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.description);
        }
        String str4 = rewardPageInfo.buttonText;
        if (str4 != null && !str4.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.buttonText);
        }
        String str5 = rewardPageInfo.tipText;
        if (str5 != null && !str5.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.tipText);
        }
        String str6 = rewardPageInfo.coverUrl;
        if (str6 != null && !str6.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.coverUrl);
        }
        String str7 = rewardPageInfo.logoUrl;
        if (str7 != null && !str7.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.logoUrl);
        }
        String str8 = rewardPageInfo.appName;
        if (str8 != null && !str8.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.appName);
        }
        String str9 = rewardPageInfo.appDescription;
        if (str9 != null && !str9.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), rewardPageInfo.appDescription);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseRewardPage((RewardPageInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonParser2
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonRewardPage((RewardPageInfo) jsonModel, jSONObject);
    }
}
