package com.kwad.sdk.core.parser;

import com.kwad.components.ad.interstitial.report.realtime.model.InterstitialRealTimeInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InterstitialRealTimeInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialRealTimeInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((InterstitialRealTimeInfo) model, jSONObject);
    }

    private static void parseFields(final InterstitialRealTimeInfo interstitialRealTimeInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialRealTimeInfo.renderType = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialRealTimeInfo.monitorIndex = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialRealTimeInfo.materialUrl = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(interstitialRealTimeInfo.materialUrl)) {
            interstitialRealTimeInfo.materialUrl = "";
        }
    }
    
    private static JSONObject buildJson(final InterstitialRealTimeInfo interstitialRealTimeInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialRealTimeInfo.renderType != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialRealTimeInfo.renderType);
        }
        if (interstitialRealTimeInfo.monitorIndex != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialRealTimeInfo.monitorIndex);
        }
        if (interstitialRealTimeInfo.materialUrl != null && !interstitialRealTimeInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialRealTimeInfo.materialUrl);
        }
        return jSONObject;
    }
}
