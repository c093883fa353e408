package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.JsStatusHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsBridgeStatusInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((JsStatusHandler.JsBridgeStatusInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((JsStatusHandler.JsBridgeStatusInfo) jsonModel, jSONObject);
    }

    private static void parse(JsStatusHandler.JsBridgeStatusInfo jsBridgeStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsBridgeStatusInfo.status = jSONObject.optInt(StringCipher.decrypt("", ""));
    }

    private static JSONObject toJson(JsStatusHandler.JsBridgeStatusInfo jsBridgeStatusInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsBridgeStatusInfo.status != 0) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), jsBridgeStatusInfo.status);
            return jSONObject;
        }
        return jSONObject;
    }
}
