package com.kwad.sdk.core.parser;

import com.kwad.components.ad.interstitial.InterstitialPageReport;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InterstitialPageInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialPageReport.InterstitialPageInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((InterstitialPageReport.InterstitialPageInfo) model, jSONObject);
    }

    private static void parseFields(final InterstitialPageReport.InterstitialPageInfo interstitialPageInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialPageInfo.pageTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialPageInfo.pageType = jSONObject.optInt(StringCipher.decrypt("", ""));
    }
    
    private static JSONObject buildJson(final InterstitialPageReport.InterstitialPageInfo interstitialPageInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialPageInfo.pageTime != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialPageInfo.pageTime);
        }
        if (interstitialPageInfo.pageType != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialPageInfo.pageType);
        }
        return jSONObject;
    }
}
