package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.DownloadProgressHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsBridgeStringInfoJson implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parse((DownloadProgressHandler.JsBridgeStringInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJson((DownloadProgressHandler.JsBridgeStringInfo) jsonModel, jSONObject);
    }

    private static void parse(DownloadProgressHandler.JsBridgeStringInfo jsBridgeStringInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        jsBridgeStringInfo.value = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(jsBridgeStringInfo.value)) {
            jsBridgeStringInfo.value = "";
        }
    }

    private static JSONObject toJson(DownloadProgressHandler.JsBridgeStringInfo jsBridgeStringInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (jsBridgeStringInfo.value != null && !jsBridgeStringInfo.value.equals("")) {
            com.kwad.sdk.utils.JsonHelper.putValue(jSONObject, StringCipher.decrypt("", ""), jsBridgeStringInfo.value);
            return jSONObject;
        }
        return jSONObject;
    }
}
