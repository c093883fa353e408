package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class InterstitialCardInfoJsonAdapter implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject jSONObject) {
        parseFields((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jSONObject) {
        return buildJson((AdMatrixInfo.InterstitialCardInfo) model, jSONObject);
    }

    private static void parseFields(final AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, final JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        interstitialCardInfo.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        interstitialCardInfo.interactionInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        interstitialCardInfo.cycleAggregateInfo = new AdMatrixInfo.CycleAggregateInfo();
        interstitialCardInfo.cycleAggregateInfo.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
        interstitialCardInfo.closeAfterClick = jSONObject.optBoolean(StringCipher.decrypt("", ""), new Boolean(StringCipher.decrypt("", "")).booleanValue());
    }
    
    private static JSONObject buildJson(final AdMatrixInfo.InterstitialCardInfo interstitialCardInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        JsonUtils.putJsonModel(jSONObject, StringCipher.decrypt("", ""), interstitialCardInfo.interactionInfo);
        JsonUtils.putJsonModel(jSONObject, StringCipher.decrypt("", ""), interstitialCardInfo.cycleAggregateInfo);
        JsonUtils.putValue(jSONObject, StringCipher.decrypt("", ""), interstitialCardInfo.closeAfterClick);
        return jSONObject;
    }
}
