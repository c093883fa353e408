package com.kwad.sdk.core.parser;

import com.kwad.components.ad.interstitial.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InterstitialExtraInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialReportInfo.InterstitialExtraInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((InterstitialReportInfo.InterstitialExtraInfo) model, jSONObject);
    }

    private static void parseFields(final InterstitialReportInfo.InterstitialExtraInfo interstitialExtraInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialExtraInfo.startTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialExtraInfo.showType = jSONObject.optInt(StringCipher.decrypt("", ""));
        interstitialExtraInfo.closeType = jSONObject.optInt(StringCipher.decrypt("", ""));
    }
    
    private static JSONObject buildJson(final InterstitialReportInfo.InterstitialExtraInfo interstitialExtraInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialExtraInfo.startTime != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialExtraInfo.startTime);
        }
        if (interstitialExtraInfo.showType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialExtraInfo.showType);
        }
        if (interstitialExtraInfo.closeType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialExtraInfo.closeType);
        }
        return jSONObject;
    }
}
