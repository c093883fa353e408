package com.kwad.sdk.core.parser;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonParser2;
import com.kwad.sdk.utils.JsonUtils2;

import org.json.JSONObject;

import unnamed.StringCipher;

public final class JsStringFieldParser implements JsonParser2 {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fromJson((com.kwad.components.core.webview.jshandler.JsFieldHandler.StringParams) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((com.kwad.components.core.webview.jshandler.JsFieldHandler.StringParams) jsonModel, json);
    }

    private static void fromJson(com.kwad.components.core.webview.jshandler.JsFieldHandler.StringParams params, JSONObject json) {
        if (json == null) {
            return;
        }
        params.stringValue = json.optString(StringCipher.decrypt("", ""));
        if (JSONObject.NULL.toString().equals(params.stringValue)) {
            params.stringValue = "";
        }
    }

    private static JSONObject toJson(com.kwad.components.core.webview.jshandler.JsFieldHandler.StringParams params, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (params.stringValue != null && !params.stringValue.equals("")) {
            JsonUtils2.putValue(json, StringCipher.decrypt("", ""), params.stringValue);
        }
        return json;
    }
}
