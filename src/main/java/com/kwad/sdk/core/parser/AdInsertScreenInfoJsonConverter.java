package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class AdInsertScreenInfoJsonConverter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdInsertScreenInfo((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildAdInsertScreenInfoJson((AdInfo.AdInsertScreenInfo) jsonModel, jSONObject);
    }

    private static void parseAdInsertScreenInfo(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInsertScreenInfo.cycleAggregateSwitch = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        adInsertScreenInfo.cycleAggregateDailyShowCount = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adInsertScreenInfo.cycleAggregateStyle = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInsertScreenInfo.cycleAggregateInterval = jSONObject.optInt(StringCipher.decrypt("", ""), new Integer(StringCipher.decrypt("", "")).intValue());
        adInsertScreenInfo.autoCloseTime = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInsertScreenInfo.retainWindowStyle = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInsertScreenInfo.retainWindowText = jSONObject.optString(StringCipher.decrypt("", ""));
        if ("null".equals(adInsertScreenInfo.retainWindowText)) {
                adInsertScreenInfo.retainWindowText = "";
                }
        adInsertScreenInfo.retainWindowBasedAdShowCount = jSONObject.optInt(StringCipher.decrypt("", ""));
        adInsertScreenInfo.retainWindowDailyShowCount = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject buildAdInsertScreenInfoJson(AdInfo.AdInsertScreenInfo adInsertScreenInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (adInsertScreenInfo.cycleAggregateSwitch) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.cycleAggregateSwitch);
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.cycleAggregateDailyShowCount);
        if (adInsertScreenInfo.cycleAggregateStyle != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.cycleAggregateStyle);
        }
        JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.cycleAggregateInterval);
        if (adInsertScreenInfo.autoCloseTime != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.autoCloseTime);
        }
        if (adInsertScreenInfo.retainWindowStyle != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.retainWindowStyle);
        }
        if (adInsertScreenInfo.retainWindowText != null && !adInsertScreenInfo.retainWindowText.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.retainWindowText);
        }
        if (adInsertScreenInfo.retainWindowBasedAdShowCount != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.retainWindowBasedAdShowCount);
        }
        if (adInsertScreenInfo.retainWindowDailyShowCount != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), adInsertScreenInfo.retainWindowDailyShowCount);
        }
        return jSONObject;
    }
}
