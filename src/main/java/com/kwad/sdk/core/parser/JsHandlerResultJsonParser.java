package com.kwad.sdk.core.parser;

import com.kwad.components.core.webview.jshandler.model.JsHandlerResult;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsHandlerResultJsonParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        readJson((JsHandlerResult) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return writeJson((JsHandlerResult) model, json);
    }

    private static void readJson(JsHandlerResult result, JSONObject json) {
        if (json == null) {
            return;
        }
        result.errorCode = json.optInt(StringCipher.decrypt("", ""));
        result.resultCode = json.optInt(StringCipher.decrypt("", ""));
        result.timestamp = json.optLong(StringCipher.decrypt("", ""));
        result.cancelled = json.optBoolean(StringCipher.decrypt("", ""));
    }

    private static JSONObject writeJson(JsHandlerResult result, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (result.errorCode != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), result.errorCode);
        }
        if (result.resultCode != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), result.resultCode);
        }
        if (result.timestamp != 0) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), result.timestamp);
        }
        if (result.cancelled) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), result.cancelled);
        }
        return json;
    }
}
