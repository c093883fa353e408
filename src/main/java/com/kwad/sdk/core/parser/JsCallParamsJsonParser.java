package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.JsCallHandler;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.core.webview.bridge.model.CallPayload;

import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsCallParamsJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel s, JSONObject jsonObject) {
        parseFields((JsCallHandler.JsCallParams) s, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel s, JSONObject jsonObject) {
        return buildJson((JsCallHandler.JsCallParams) s, jsonObject);
    }

    private static void parseFields(JsCallHandler.JsCallParams params, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        params.needCallback = jSONObject.optBoolean(StringCipher.decrypt("", ""));
        params.callbackName = jSONObject.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.callbackName)) {
            params.callbackName = "";
        }
        params.callbackId = jSONObject.optInt(StringCipher.decrypt("", ""));
        params.payload = new CallPayload();
        params.payload.parseJson(jSONObject.optJSONObject(StringCipher.decrypt("", "")));
    }

    private static JSONObject buildJson(JsCallHandler.JsCallParams params, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        if (params.needCallback) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), params.needCallback);
        }
        if (params.callbackName != null && !params.callbackName.equals("")) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), params.callbackName);
        }
        if (params.callbackId != 0) {
            JsonUtils2.putValue(jSONObject, StringCipher.decrypt("", ""), params.callbackId);
        }
        JsonUtils2.putJsonModel(jSONObject, StringCipher.decrypt("", ""), params.payload);
        return jSONObject;
    }
}
