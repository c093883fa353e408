package com.kwad.sdk.core.parser;

import com.kwad.components.ad.interstitial.InterstitialReportInfo;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InterstitialCardConfigJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((InterstitialReportInfo.InterstitialCardConfig) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((InterstitialReportInfo.InterstitialCardConfig) model, jSONObject);
    }

    private static void parseFields(final InterstitialReportInfo.InterstitialCardConfig interstitialCardConfig, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialCardConfig.showTime = jSONObject.optLong(StringCipher.decrypt("", ""));
        interstitialCardConfig.delay = jSONObject.optInt(StringCipher.decrypt("", ""));
    }
    
    private static JSONObject buildJson(final InterstitialReportInfo.InterstitialCardConfig interstitialCardConfig, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (interstitialCardConfig.showTime != 0L) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialCardConfig.showTime);
        }
        if (interstitialCardConfig.delay != 0) {
            JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialCardConfig.delay);
        }
        return jSONObject;
    }
}
